package unnamed;

import android.content.DialogInterface;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * After the saved servers were deleted and the sibling-app share is done: the delete question
 * closes, select mode ends and the list is read again.
 */
public final class ServerDeleteDone implements ShareDatabaseHelper.SyncDoneCallback {
    public final ServerManagerActivity activity;
    public final DialogInterface dialog;

    public ServerDeleteDone(ServerManagerActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void syncDone() {
        this.dialog.dismiss();
        this.activity.getListViewModel().selectMode = false;
        this.activity.updateBackPressCallback();
        this.activity.observeLoginInfo();
        this.activity.updateSelectionState("");
    }
}
