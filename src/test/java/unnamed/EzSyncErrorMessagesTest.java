package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The EzSync screens' errors: one dialog at a time (a second error on the main thread while one is
 * open is dropped; OK lets the next through), and the EzSync set-up codes go to the handler the
 * EzSync screens watch instead of a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncErrorMessagesTest {

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void errorsAreShownOneAtATimeAndSetUpCodesGoToTheHandler() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        EzSyncErrorMessages.INSTANCE.showError(activity, 5008, null, null);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(activity.getString(R.string.error_file_name_already_exists), message(first));

        EzSyncErrorMessages.INSTANCE.showError(activity, 5043, null, null);
        assertSame(first, ShadowDialog.getLatestDialog());

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        EzSyncErrorMessages.INSTANCE.showError(activity, 5043, null, null);
        AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(next != first && next.isShowing());
        assertEquals(activity.getString(R.string.error_destination_volume_is_full), message(next));
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // EzSync not set up: no dialog, the code goes to the handler, and the lock is free again.
        EzSyncErrorMessages.INSTANCE.showError(activity, 5015, null, null);
        assertSame(next, ShadowDialog.getLatestDialog());
        assertEquals(5015, EzSyncErrorMessages.handler.getValue());
        EzSyncErrorMessages.INSTANCE.showError(activity, 5008, null, null);
        assertTrue(ShadowDialog.getLatestDialog() != next);
    }
}
