/*
 * Cases of DispatchingCallback waiting for their host classes to come into the build; each goes back
 * into DispatchingCallback when its host comes in. Moved verbatim; not built (stays out).
 * The in-build class keeps onResult, onNodeSelected and onNavigationItemSelected (their interfaces are
 * in) throwing for the kinds that wait here; the other roles' interfaces (TaskCallback, FragmentHandler, StateHandler,
 * CameraCallback, Listener2, ItemHandler, ListHandler, EventHandler, ValueHandler, StatusHandler,
 * LifecycleHandler) are not in the tree yet, and ValueCallback2's accept was never written here.
 * - onResult: kind 0 waits on ValueHolder2 (ConfirmDownloadAction); kind 7 (LocalFileFullscreenActivity) is back.
 * - onNodeSelected: 25/default LocalUploadActivity (kind 16, the EzSync picker, is back in the class).
 * - onNavigationItemSelected: kind 26, MainActivity's bottom bar, is back in the class.
 * - (onDismiss, kind 17, the EzSync search row menu's dismiss, is back in DispatchingCallback as its
 *   PopupMenu.OnDismissListener; onChanged and onFailure, kinds 1-5, Block Store's answers, are
 *   back as its OnSuccessListener/OnFailureListener.)
 * - call: ContinuationAction; apply: MultiActionFunction (onAppSelected and the kind-6 constructor
 *   of LocalFileFullscreenActivity's share sheet are back);
 *   onShutdown (kind 18, FutureUtils), onImageAvailable, onRequest: CameraX/future roles whose types
 *   (FutureCompleter, ImageProxyHolder, Target, PendingRequest, RequestDispatcher) are not in the tree.
 *   (Kind 23, CameraFlowCollector's camera-bound callback, is in DispatchingCallback as onBound.)
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.google.android.material.navigation.NavigationBarView;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

final class DispatchingCallbackPendingCases {
    // public final class DispatchingCallback implements ResultHandler, ValueCallback2, TaskCallback, FragmentHandler, StateHandler, CameraCallback, Listener2, ItemHandler, NodeClickListener, ListHandler, EventHandler, ValueHandler, StatusHandler, LifecycleHandler, NavigationBarView.OnItemSelectedListener

    @Override
    public Object call(Object param) {
        return (Void) ((ContinuationAction) this.target).invoke(param);
    }

    @Override
    public void onResult(Object o) {
        // kind 0 passes the result to the function held by the ValueHolder2 (kind 7, the
        // fullscreen activity's ActivityResult, is back in DispatchingCallback).
        switch (kind) {
            case 0:
                ((Function1) ((ValueHolder2) target).getValue()).invoke(o);
                break;
        }
    }

    @Override
    public void onNodeSelected(BreadCrumbNode bcn) {
        // kind 16 works on the EzSync picker; every other kind works on the upload activity.
        switch (this.kind) {
            default: {
                LocalUploadActivity localUploadActivity = (LocalUploadActivity) this.target;
                if (bcn != localUploadActivity.getBinding().header.getLastNode()) {
                    BreadCrumbItem item = bcn.item;
                    ShareFolderFile shareFolderFile = item instanceof ShareFolderFile ? (ShareFolderFile) item : null;
                    if (shareFolderFile != null && localUploadActivity.getBinding().header.removeNodesAfter(bcn)) {
                        // This back stack is keyed by getFilePathHex, not by an id.
                        localUploadActivity.getNavigator().popTo(shareFolderFile.getFilePathHex());
                        ActivityHost fragment = localUploadActivity.getNavigator().findFragment(shareFolderFile.getFilePathHex());
                        LocalUploadFragment uploadFragment = fragment instanceof LocalUploadFragment ? (LocalUploadFragment) fragment : null;
                        // If the lookup fails, the previous currentFragment is kept; the toolbar
                        // and view mode are still refreshed.
                        if (uploadFragment != null) {
                            localUploadActivity.currentFragment = uploadFragment;
                        }
                        localUploadActivity.updateToolbar(shareFolderFile);
                        localUploadActivity.syncViewMode();
                    }
                }
                break;
            }
        }
    }

    @Override
    public Object onShutdown(FutureCompleter callback) {
        // The returned strings are descriptive tags for the future being completed.
        switch (this.kind) {
            default: {
                ListenableFuture future3 = (ListenableFuture) this.target;
                FutureUtils.addCallback(false, future3, callback, ExecutorProvider.get());
                return "nonCancellationPropagating[" + future3 + "]";
            }
        }
    }

    @Override
    public void onImageAvailable(ImageProxyHolder imageProxyHolder) {
        try {
            switch (this.kind) {
                default:
                    Target ad = (Target) this.target;
                    synchronized (ad.lock) {
                        // count is raised under the lock before handle runs, so it also counts
                        // frames still being handled.
                        ad.count++;
                    }
                    ad.handle(imageProxyHolder);
            }
        } catch (Throwable f) {
            // Any Throwable, checked ones included, is rethrown unwrapped through rethrow.
            throw rethrow(f);
        }
    }

    @Override
    public void onRequest(PendingRequest request) {
        ((RequestDispatcher) this.target).onRequest(request);
    }

    /**
     * The unchecked cast lets a checked Throwable escape without being declared. The return type
     * only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return (ListenableFuture) ((MultiActionFunction) target).invoke(obj);
    }



}
