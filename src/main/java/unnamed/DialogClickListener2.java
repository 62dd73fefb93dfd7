package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One listener class serves many dialogs; the variant passed to the constructor picks the
 * behaviour on click.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int value;

    public DialogClickListener2(int variant) {
        this.value = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Most variants only dismiss; unknown variants fall through to default and dismiss as
        // well.
        switch (this.value) {
            case 0: {
                // Releases the shared lock held while this dialog was up; the clicking thread must
                // be the one holding it, or unlock throws.
                LockHolder holder = LockHolder.INSTANCE;
                ((ReentrantLock) LockHolder.lock.getValue()).unlock();
                return;
            }
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6: {
                // Reads a static field only, forcing the activity class to initialise; the dialog
                // is left open.
                int marker = LockedSettingActivity.INIT_MARKER;
                return;
            }
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11: {
                int marker = MediaBackupFailedActivity.INIT_MARKER;
                return;
            }
            case 12: {
                int marker = MediaBackupRecordActivity.INIT_MARKER;
                return;
            }
            case 13: {
                int marker = MediaBackupSettingsActivity.INIT_MARKER;
                return;
            }
            case 14: {
                int marker = MediaFolderManagerActivity.INIT_MARKER;
                return;
            }
            case 15: {
                int marker = PasswordChangeActivity.MODE;
                return;
            }
            case 16: {
                // Touches the singleton only; the dialog is not dismissed here.
                DialogState state = DialogState.INSTANCE;
                return;
            }
            case 17: {
                int marker = RemotePathPickerActivity.INIT_MARKER;
                return;
            }
            case 18:
                dialogInterface.dismiss();
                return;
            case 19: {
                int marker = ShareFolderFullScreenActivity.INIT_MARKER;
                return;
            }
            case 20: {
                // Unlike the other marker cases, this one also dismisses the dialog.
                int marker = ShareReceiverActivity.INIT_MARKER;
                dialogInterface.dismiss();
                return;
            }
            case 21:
                dialogInterface.dismiss();
                return;
            case 22:
                dialogInterface.dismiss();
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            case 24:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
