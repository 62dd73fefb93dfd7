package unnamed;

import android.os.Bundle;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * ShareReceiverActivity's side of its login page (ShareLoginFragment.adapter): when a login goes
 * through, the shared files go to that NAS (ShareSession.loginInfo, which the import writes into
 * table_share; the folder list reads the app's login), and the page gives way to the NAS's share
 * folders (the root "index" crumb and list, as the folder picker starts).
 */
public final class ShareLoginCallback implements LoginSuccessListener {
    public final ShareReceiverActivity activity;

    public ShareLoginCallback(ShareReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginSuccess(NasLoginInfoEntity loginInfo) {
        ShareSession.loginInfo = loginInfo;
        AppConfig.loginInfo = loginInfo;
        AppConfig.instance.refresh();

        ShareFolderFile root = new ShareFolderFile();
        root.setFilename(this.activity.getString(R.string.title_folders));
        root.setFilePath("index");
        root.setFilePathHex("index");
        root.setShareFolderType("index");
        this.activity.getBinding().breadCrumbs.setRoot(root);

        // The root list gets the share action and no PATH, so it lists the share folders.
        Bundle args = new Bundle();
        args.putInt("ACTION", 5);
        ViewModelFragment rootFragment = new ViewModelFragment();
        rootFragment.setArguments(args);
        rootFragment.viewModeListener = this.activity;
        rootFragment.longClickListener = this.activity;
        rootFragment.selectionListener = this.activity;
        rootFragment.clickListener = this.activity;
        this.activity.switchFragment(rootFragment);
        this.activity.updateToolbarForFolder(root);
    }
}
