package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import android.app.Activity;
import android.content.DialogInterface;

/**
 * Merged dialog button listener: kind selects the role and target keeps what it acts on (smallest
 * form: the start chain's case, the EzSync picker's 5, the wake-on-LAN confirmation's 18 and the
 * share-folder APK page's 19; kind 21 is the share login's, and comes with its part).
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
            case 5:
                // The EzSync picker's "EzSync is not set up for this account" (5009, 5015, 5020):
                // there is no folder to pick, so OK closes the picker without a result.
                ((Activity) this.target).finish();
                return;
            case 18:
                // The saved servers screen's long-press question confirmed: the pressed server is
                // woken as the row's wake button does (DialogChoiceListener 23).
                LaunchLoginCallbacks.getInstance().sendWakeRequests((NasLoginInfoEntity) this.target);
                return;
            case 19: {
                // The share-folder APK page's fetch cancelled: a running fetch stops, and the
                // dialog closes either way.
                LaunchedCoroutineJob job = ((ShareFolderInstallFragment) this.target).getViewModel().installJob;
                if (job != null && job.isActive()) {
                    job.cancel(null);
                }
                dialog.dismiss();
                return;
            }
            case 13:
                // The main screen's "leave the app?" confirmed: the app's task closes.
                ((Activity) this.target).finishAndRemoveTask();
                return;
            default:
                throw new IllegalStateException("MainExitDialogListener kind " + this.kind + " has no case yet");
        }
    }
}
