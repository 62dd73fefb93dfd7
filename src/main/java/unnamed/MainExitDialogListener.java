package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Merged dialog button listener: kind selects the role and target keeps what it acts on (smallest
 * form: the start chain's case; kinds 5, 18, 19 and 21 are the EzSync picker's, the wake-on-LAN
 * confirmation's, the share-folder install's and the share login's, and come with their parts).
 */
public final class MainExitDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MainExitDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 13:
                // The main screen's "leave the app?" confirmed: the app's task closes.
                ((Activity) this.target).finishAndRemoveTask();
                return;
            default:
                throw new IllegalStateException("MainExitDialogListener kind " + this.kind + " has no case yet");
        }
    }
}
