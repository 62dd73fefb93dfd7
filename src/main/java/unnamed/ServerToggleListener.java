package unnamed;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * The saved servers screen's share switch, once the setting is stored: turning sharing on merges
 * the sibling apps' saved logins into this app and reloads the list before the loading dialog
 * closes; turning it off just closes the dialog.
 */
public final class ServerToggleListener implements ShareDatabaseHelper.UpdateSettingDoneCallback, ShareDatabaseHelper.MergeDoneCallback {
    public final boolean enabled;
    public final ServerManagerActivity activity;

    public ServerToggleListener(boolean enabled, ServerManagerActivity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public void updateDone() {
        if (this.enabled) {
            ShareDatabaseHelper.getInstance().mergeDatabase(this.activity.getApplicationContext(), this);
        } else {
            this.activity.dismissLoadingDialog();
        }
    }

    @Override
    public void mergeDone() {
        // The merge wrote into the older login database: its logins come into the one the list reads.
        new Thread(new DispatchRunnable(13, this.activity.getApplicationContext(), (Completion) () -> {
            this.activity.observeLoginInfo();
            this.activity.dismissLoadingDialog();
        })).start();
    }
}
