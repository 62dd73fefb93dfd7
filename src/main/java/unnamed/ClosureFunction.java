package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/**
 * Merged lazy initializers (one class, an int kind). Written here with the share-folder
 * information view model's kinds and the saved servers screen's adapter (18); the other kinds'
 * callers (ApiClientFactory 7, FolderScanViewModel 2, ShareFolderImageViewModel 27-29) add their cases when they
 * come in.
 */
public final class ClosureFunction implements Function0 {
    public final int kind;

    public ClosureFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // The information view model's observed values: the image information result (24), its
            // text (25) and the date source (26).
            case 24:
            case 25:
            case 26:
                return new MutableLiveData();
            // The saved servers screen's and the share login page's list adapter.
            case 18:
                return new LoginListAdapter();
            // The share login page's rows (the saved logins its adapter shows).
            case 19:
                return new ArrayList();
            default:
                throw new IllegalStateException("ClosureFunction kind " + this.kind + " is not in the build yet");
        }
    }
}
