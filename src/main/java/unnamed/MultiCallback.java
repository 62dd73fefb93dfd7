/*
 * Bundles several UI callbacks in one class, and target holds the object that each handler casts
 * to the type it needs. Window insets are stored on a RequestHolder and passed to a RecyclerView's
 * children. Breadcrumb taps are handled for the share-folder picker (kind 8) and the remote path
 * picker (kind 3). A toolbar codepage click opens a charset picker for a TextFileReaderActivity.
 * The insets and menu handlers ignore kind. accept, and onNodeSelected for any other kind, throw
 * IllegalArgumentException naming the kind.
 */
package unnamed;

import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;

import androidx.fragment.app.Fragment;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import android.view.MenuItem;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class MultiCallback implements ValueCallback2, NodeClickListener, ValueConsumer, OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {
    /**
     * Only onNodeSelected branches on it, on the values 3 and 8.
     */
    public final int kind;
    /**
     * A handler given a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        throw new IllegalArgumentException("MultiCallback kind " + this.kind + " waits in MultiCallbackPendingCases");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Stores the insets and hands them to each child of a RecyclerView, then consumes them so
        // they stop there.
        RequestHolder ShareFolderMainViewModel = (RequestHolder) this.target;
        // For any view other than a RecyclerView the insets are neither stored nor passed on, but
        // they are still consumed.
        if (view instanceof RecyclerView) {
            ShareFolderMainViewModel.insets = windowInsetsCompat;
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(i), windowInsetsCompat);
            }
        }
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onNodeSelected(BreadCrumbNode BreadCrumbNode) {
        // Kind 8: a crumb of the share-folder picker tapped: back to that folder's fragment.
        if (this.kind == 8) {
            ShareFolderFile shareFolderFile;
            ShareFolderPickerFolderFragment shareFolderFragment;
            Object obj3 = this.target;
            ShareFolderPickerActivity castedSelf5 = (ShareFolderPickerActivity) obj3;
            // An unset binding throws UninitializedPropertyAccessException through Intrinsics, so
            // the throw null after it is never reached.
            ShareFolderListBinding mainViewBreadCrumbContainerBinding4 = castedSelf5.mBinding;
            if (mainViewBreadCrumbContainerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Tapping the last crumb, which is the folder already shown, does nothing.
            if (BreadCrumbNode != mainViewBreadCrumbContainerBinding4.breadCrumbs.getLastNode()) {
                BreadCrumbItem BreadCrumbItem3 = BreadCrumbNode.item;
                // A crumb whose item is not a ShareFolderFile is ignored.
                if (BreadCrumbItem3 instanceof ShareFolderFile) {
                    shareFolderFile = (ShareFolderFile) BreadCrumbItem3;
                } else {
                    shareFolderFile = null;
                }
                if (shareFolderFile != null) {
                    ShareFolderListBinding mainViewBreadCrumbContainerBinding3 = castedSelf5.mBinding;
                    if (mainViewBreadCrumbContainerBinding3 != null) {
                        // The back stack is popped only when removeNodesAfter reports a change.
                        // Popping stops at the entry tagged with the folder's hex path, and flag 0
                        // keeps that entry itself on the stack.
                        if (mainViewBreadCrumbContainerBinding3.breadCrumbs.removeNodesAfter(BreadCrumbNode)) {
                            castedSelf5.getSupportFragmentManager().popBackStackImmediate(shareFolderFile.getFilePathHex(), 0);
                            // Finds the fragment left on top by the same tag; if there is none, or
                            // it is another type, the previous folderFragment reference stays.
                            Fragment fragment3 = castedSelf5.getSupportFragmentManager().findFragmentByTag(shareFolderFile.getFilePathHex());
                            if (fragment3 instanceof ShareFolderPickerFolderFragment) {
                                shareFolderFragment = (ShareFolderPickerFolderFragment) fragment3;
                            } else {
                                shareFolderFragment = null;
                            }
                            if (shareFolderFragment != null) {
                                castedSelf5.folderFragment = shareFolderFragment;
                            }
                            // The current folder is set and the sort order reapplied whether or
                            // not a fragment was found.
                            castedSelf5.setCurrentFolder(shareFolderFile);
                            castedSelf5.applySortOrder();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
            return;
        }
        // Kind 3: a crumb of the backup NAS folder picker tapped: the crumbs after it go and its
        // folder is listed (the picker shows one list, no fragment per folder).
        if (this.kind == 3) {
            RemotePathPickerActivity castedSelf51 = (RemotePathPickerActivity) this.target;
            RemotePathPickerBinding mainViewBreadCrumbContainerBinding2 = castedSelf51.binding;
            // An unset binding throws the same UninitializedPropertyAccessException as the kind-8
            // branch.
            if (mainViewBreadCrumbContainerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Tapping the last node does nothing; any other node trims the trail after it.
            if (BreadCrumbNode != mainViewBreadCrumbContainerBinding2.breadCrumbs.getLastNode()
                    && BreadCrumbNode.item instanceof ShareFolderFile) {
                ShareFolderFile shareFolderFile = (ShareFolderFile) BreadCrumbNode.item;
                // openFolder and refreshList run only if crumbs were actually removed.
                if (mainViewBreadCrumbContainerBinding2.breadCrumbs.removeNodesAfter(BreadCrumbNode)) {
                    castedSelf51.openFolder(shareFolderFile);
                    castedSelf51.refreshList();
                }
            }
            return;
        }
        // Any kind other than 3 or 8 ends here.
        throw new IllegalArgumentException("MultiCallback kind " + this.kind + " waits in MultiCallbackPendingCases");
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        TextFileReaderActivity castedSelf = (TextFileReaderActivity) this.target;
        int i = TextFileReaderActivity.DEFAULT_FLAG;
        // Only the codepage item acts, and the method returns false for every item, that one
        // included.
        if (menuItem.getItemId() == R.id.codepage) {
            List list = castedSelf.getViewModel().charsetList;
            // Both the charset list and the reader must be set before the sheet opens; if either
            // is missing, UninitializedPropertyAccessException is thrown.
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("charsetList");
                throw null;
            }
            LineFileReader textFileTool = castedSelf.getViewModel().textFileTool;
            if (textFileTool == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textFileTool");
                throw null;
            }
            // The sheet gets the available charsets along with the reader's current charset name.
            CharsetPickerSheet charsetPickerSheet = new CharsetPickerSheet(list, textFileTool.charsetName);
            // The listener is attached before show, so it is in place once the sheet is displayed.
            charsetPickerSheet.filterBinding = new MultiActionListener(21, castedSelf, charsetPickerSheet);
            // The action_codepage string serves as the sheet's fragment tag.
            charsetPickerSheet.show(castedSelf.getSupportFragmentManager(), castedSelf.getString(R.string.action_codepage));
        }
        return false;
    }
}
