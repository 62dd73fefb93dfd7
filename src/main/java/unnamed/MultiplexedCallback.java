package unnamed;

import android.app.Activity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class covering many callback roles; kind picks the behaviour and the type of target. Kind 8
 * (the saved servers screen's long press, ItemLongClickListener) asks before sending Wake-on-LAN to
 * the pressed server; kind 11 (Function0) is the share-folder full screen's "download to".
 * The roles whose hosts are out wait in MultiplexedCallbackPendingCases, the library copies in
 * MultiplexedCallbackLibraryCopies, with the interfaces they implement (e82,
 * MenuActionListener, cq3, im0, za6, Completion, hn4, do5, u66, ValueCallback2).
 */
public final class MultiplexedCallback implements ItemLongClickListener, Function0 {

    public final int kind;
    public Object target;

    public MultiplexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLongClick(NasLoginInfoEntity nasLoginInfoEntity) {
        Activity activity = (Activity) this.target;
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.confirmation), true, activity.getString(R.string.wake_on_lan), activity.getString(R.string.cancel), activity.getString(R.string.ok), new DialogClickListener2(18), new MainExitDialogListener(18, nasLoginInfoEntity));
    }

    // Kind 11: the share-folder full screen's "download to" goes on after the mobile-data sheet
    // (BaseShareFolderActivity.confirmMobileNetwork runs it).
    @Override
    public Object invoke() {
        ShareFolderFullScreenActivity shareFolderFullScreenActivity = (ShareFolderFullScreenActivity) this.target;
        int pageCount = ShareFolderFullScreenActivity.DEFAULT_POSITION;
        List folders = ShareFolderConfigs.entries;
        shareFolderFullScreenActivity.pickDownloadFolder(new ShareFolderActionHandler(shareFolderFullScreenActivity, 15));
        return Unit.INSTANCE;
    }
}
