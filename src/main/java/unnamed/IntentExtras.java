package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The shared files of a SEND / SEND_MULTIPLE intent (EXTRA_STREAM) read with the typed getters,
 * as ShareReceiverActivity does on API 34 and above.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static Uri getStream(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static ArrayList<Parcelable> getStreamList(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Parcelable.class);
    }
}
