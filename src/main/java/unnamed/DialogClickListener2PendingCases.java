/*
 * Cases of DialogClickListener2 waiting for their host classes to come into the build; each goes back into
 * DialogClickListener2's switch when its host comes in. Moved verbatim; not built (stays out).
 * Kinds 6 (LockedSettingActivity) and 20 (ShareReceiverActivity) are back. Kinds 11-13 read a marker field that the Kotlin
 * MediaBackupFailed/Record/SettingsActivity in the build do not have (their owner would add a
 * companion INIT_MARKER); 17 waits on RemotePathPickerActivity (not in the tree).
 */
package unnamed;

import android.content.DialogInterface;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import java.util.concurrent.locks.ReentrantLock;

final class DialogClickListener2PendingCases {
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.value) {
                        // kind 0: waits on LockHolder (not in the tree)
            case 0: {
                // Releases the shared lock held while this dialog was up; the clicking thread must
                // be the one holding it, or unlock throws.
                LockHolder holder = LockHolder.INSTANCE;
                ((ReentrantLock) LockHolder.lock.getValue()).unlock();
                return;
            }
            // kind 11: waits on MediaBackupFailedActivity
            case 11: {
                int marker = MediaBackupFailedActivity.INIT_MARKER;
                return;
            }
            // kind 12: waits on MediaBackupRecordActivity
            case 12: {
                int marker = MediaBackupRecordActivity.INIT_MARKER;
                return;
            }
            // kind 13: waits on MediaBackupSettingsActivity
            case 13: {
                int marker = MediaBackupSettingsActivity.INIT_MARKER;
                return;
            }
            // kind 16: waits on DialogState (not in the tree)
            case 16: {
                // Touches the singleton only; the dialog is not dismissed here.
                DialogState state = DialogState.INSTANCE;
                return;
            }
            // kind 17: waits on RemotePathPickerActivity
            case 17: {
                int marker = RemotePathPickerActivity.INIT_MARKER;
                return;
            }
            // @@CASES@@
        }
    }
}
