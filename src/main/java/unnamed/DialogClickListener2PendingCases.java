/*
 * Cases of DialogClickListener2 waiting for their host classes to come into the build; each goes back into
 * DialogClickListener2's switch when its host comes in. Moved verbatim; not built (stays out).
 * Kinds 6 (LockedSettingActivity), 11-13 (the photo backup screens' INIT_MARKER) and 20
 * (ShareReceiverActivity) are back; 17 waits on RemotePathPickerActivity (not in the tree).
 */
package unnamed;

import android.content.DialogInterface;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import java.util.concurrent.locks.ReentrantLock;

final class DialogClickListener2PendingCases {
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.value) {
                        // kind 0: waits on LockHolder (not in the tree; the lock is the one the first commit's
                        // LocalFileFragment.showPlayServicesError takes, ApiAvailability.lazyLock, which the
                        // built LocalFileFragment does not have)
            case 0: {
                // Releases the shared lock held while this dialog was up; the clicking thread must
                // be the one holding it, or unlock throws.
                LockHolder holder = LockHolder.INSTANCE;
                ((ReentrantLock) LockHolder.lock.getValue()).unlock();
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
