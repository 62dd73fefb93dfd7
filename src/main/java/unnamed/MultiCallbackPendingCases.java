/*
 * Cases of MultiCallback waiting for their host classes to come into the build; each goes back into
 * MultiCallback when its host comes in. Moved verbatim; not built (stays out).
 * - onRequestFocus (interface Reporter, kinds 4, 5, default=6; DispatchTask2's login/migration
 *   callbacks): waits on Reporter, LoginCallback, Notifier, MigrationCallback (not in the tree yet).
 * - onResult (interface Listener2; PendingAction, TaskResult): not in the tree yet.
 * - accept (ValueCallback2/ValueConsumer; kinds 1, 2 from MultiActionListener): waits on ValueReceiver.
 * - onNodeSelected (other kinds; kinds 8, the share-folder picker, and 3, the backup NAS folder
 *   picker, are back in MultiCallback): waits on ShareReceiverActivity, ViewModelFragment.
 * The in-build MultiCallback keeps those methods (the interfaces stay) and throws for them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import java.util.List;

final class MultiCallbackPendingCases {
    // class MultiCallback implements ValueCallback2, Reporter, NodeClickListener, ValueConsumer, OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener, Listener2

    @Override
    public void onRequestFocus() {
        switch (this.kind) {
            case 4: {
                LoginCallback castedSelf = (LoginCallback) this.target;
                // Each case posts its Notifier to the main looper, so the work runs on the UI
                // thread and not on the caller's.
                new Handler(Looper.getMainLooper()).post(new Notifier(10, castedSelf));

                return;
            }
            case 5: {
                final MigrationCallback Recorder2 = (MigrationCallback) this.target;
                new Handler(Looper.getMainLooper()).post(new Notifier(11, Recorder2));

                return;
            }
            default: {
                final MigrationCallback Recorder22 = (MigrationCallback) this.target;
                new Handler(Looper.getMainLooper()).post(new Notifier(12, Recorder22));

                return;
            }
        }
    }

    @Override
    public void onResult(TaskResult taskResult) {
        PendingAction action = (PendingAction) this.target;
        action.run();
    }

    public void accept(Object obj) {
        ((ValueReceiver) this.target).receive(obj);
    }

    public void onNodeSelected(BreadCrumbNode BreadCrumbNode) {
        ShareFolderFile shareFolderFile;
        ShareFolderPickerFolderFragment shareFolderFragment;
        int i = this.kind;
        {
            Object obj2 = this.target;
            ShareReceiverActivity castedSelf6 = (ShareReceiverActivity) obj2;
            int i3 = ShareReceiverActivity.DEFAULT_MODE;
            if (BreadCrumbNode != castedSelf6.getBinding().breadCrumbs.getLastNode()) {
                BreadCrumbItem BreadCrumbItem2 = BreadCrumbNode.item;
                if (BreadCrumbItem2 instanceof ShareFolderFile) {
                    shareFolderFile = (ShareFolderFile) BreadCrumbItem2;
                } else {
                    shareFolderFile = null;
                }
                if (shareFolderFile != null && castedSelf6.getBinding().breadCrumbs.removeNodesAfter(BreadCrumbNode)) {
                    castedSelf6.fragmentHost().popTo(shareFolderFile.getFilePathHex());
                    PageFragment fragment2 = castedSelf6.fragmentHost().findByTag(shareFolderFile.getFilePathHex());
                    if (fragment2 instanceof ViewModelFragment) {
                        shareFolderFragment = (ViewModelFragment) fragment2;
                    } else {
                        shareFolderFragment = null;
                    }
                    if (shareFolderFragment != null) {
                        castedSelf6.currentFragment = shareFolderFragment;
                    }
                    castedSelf6.updateToolbarForFolder(shareFolderFile);
                    castedSelf6.applyListModeFromSettings();
                }
            }
        }
    }
}
