/*
 * Click listener shared by many dialogs, whose behaviour is chosen once by the integer variant
 * given to its constructor. Each click runs a single switch on that variant. Most variants just
 * dismiss the dialog. A few read a static value from a screen class and return without dismissing.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import android.content.DialogInterface;

import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;


/**
 * One listener class serves many dialogs; the variant passed to the constructor picks the
 * behaviour on click. The variants whose hosts are out wait in DialogClickListener2PendingCases.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Variant chosen at construction and never changed; it alone decides what onClick does.
     */
    public final int value;

    public DialogClickListener2(int variant) {
        this.value = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only the variant is examined; the clicked button index is ignored, so every button of a
        // dialog behaves the same.
        switch (this.value) {
            // Variants 1 to 5 and 7 to 10 all do the same thing: dismiss the dialog and return.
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
            case 6: {
                // Variant 6 reads a static value and returns without calling dismiss.
                int marker = LockedSettingActivity.INIT_MARKER;
                return;
            }
            // The photo backup folder manager's delete question cancelled (the button closes it).
            case 14: {
                // Like variant 6, this branch does not call dismiss.
                int marker = MediaFolderManagerActivity.DEFAULT_FLAG;
                return;
            }
            case 15: {
                // Variant 15 reads a static value and returns; dismiss is not called.
                int marker = PasswordChangeActivity.MODE;
                return;
            }
            // The photo backup screens' dialogs (failed list, records, settings): the button closes them.
            case 11: {
                // Variants 11, 12 and 13 each read one static value and return without calling
                // dismiss.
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
            // Variants 18 and 21 to 24 dismiss, the same as the default branch.
            case 18:
                dialogInterface.dismiss();
                return;
            case 19: {
                // The share-folder full-screen viewer's image-loading question cancelled (the button closes it).
                int marker = ShareFolderFullScreenActivity.DEFAULT_POSITION;
                return;
            }
            // The share receiver's overwrite question cancelled.
            case 20: {
                // Unlike the other marker-reading variants, variant 20 also dismisses the dialog
                // after reading its value.
                int marker = ShareReceiverActivity.DEFAULT_MODE;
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
            // Any variant without its own case dismisses here, such as 16, 17, 0 or a negative
            // value.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
