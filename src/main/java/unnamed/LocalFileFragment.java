/*
 * Base fragment for screens that list local files, holding the actions they share: a per-file
 * popup menu, opening, renaming, delete confirmation, the share sheet, the upload conflict choice,
 * and the information and fullscreen screens. onCreateView registers the activity launchers,
 * creates the view model through createViewModel, and subscribes ResultObserver codes 0 to 3 to
 * the folder-creation, rename, delete and action result streams. Until it runs, the launcher
 * fields are null and the screen-opening methods launch nothing. Those screens get their file
 * lists from static LocalFileCache fields; the intent carries only a POSITION index.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;

import java.io.File;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

public abstract class LocalFileFragment extends BaseFragment {
    public FileListViewModel viewModel;
    public ActivityLauncher itemLauncher;
    public ActivityLauncher renameLauncher;
    public ActivityLauncher fullscreenLauncher;
    public ActivityLauncher informationLauncher;
    public AlertDialog shareDialog;
    /**
     * Holds the dialog last returned by showInputDialog, so showRenameDialog can skip opening a
     * second one while it is still showing.
     */
    public AlertDialog renameDialog;

    /**
     * Static, so the fragment is passed in. Does nothing once the fragment has no activity.
     * Directories lose the open_with and share entries; files keep every entry.
     */
    public static void showFileMenu(LocalFileFragment fragment, View view, LocalFile file, MenuClickListener onMenuItemClickListener) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            Menu actionMenuView = popupMenu.getMenu();
            popupMenu.getMenuInflater().inflate(R.menu.menu_local_file_item, actionMenuView);
            if (file.isDirectory()) {
                MenuItem findItem = actionMenuView.findItem(R.id.open_with);
                if (findItem != null) {
                    findItem.setVisible(false);
                }
                MenuItem findItem2 = actionMenuView.findItem(R.id.share);
                if (findItem2 != null) {
                    findItem2.setVisible(false);
                }
            }
            // PopupMenu hides optional icons by default and only MenuBuilder can switch them on,
            // so other Menu types are left untouched.
            if (actionMenuView instanceof MenuBuilder) {
                ((MenuBuilder) actionMenuView).setOptionalIconsVisible(true);
                for (int index = 0; index < actionMenuView.size(); index++) {
                    MenuItem item = actionMenuView.getItem(index);
                    // Unit 1 is COMPLEX_UNIT_DIP, and 0 dp is 0 px at any density, so each icon is
                    // wrapped in an InsetDrawable with zero left and right inset. Items without an
                    // icon are skipped.
                    int inset = (int) TypedValue.applyDimension(1, 0.0f, fragment.getResources().getDisplayMetrics());
                    if (item.getIcon() != null) {
                        item.setIcon(new InsetDrawable(item.getIcon(), inset, 0, inset, 0));
                    }
                }
            }
            popupMenu.setOnMenuItemClickListener(onMenuItemClickListener::onMenuItemClick);
            popupMenu.show();
        }
    }

    /**
     * Called from onCreateView. It must return a non-null model, because its result streams are
     * read right after it returns.
     */
    public abstract FileListViewModel createViewModel();

    /**
     * The hooks below are empty defaults that subclasses may override. This class's own code calls
     * only onFileOpened.
     */
    public void onSelectionStart() {
    }

    public void onSelectionEnd() {
    }

    public void onBatchResult(int i, ArrayList arrayList, ArrayList arrayList2, boolean z) {
    }

    public void onFileOpened() {
    }

    public void onItemClick(LocalFile localFile) {
    }

    public void onActionSelected(int i) {
    }

    public void onRefresh() {
    }

    public void onSelectAll() {
    }

    public void onClearSelection() {
    }

    public void onFilesChanged(List list) {
        Intrinsics.f(list, "list");
    }

    public final void openFile(LocalFile localFile) {
        File file;
        try {
            file = new File(localFile.getPath());
            if (!file.exists()) {
                file = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        // A path that does not exist, or any exception while building or checking it, ends here
        // without calling onFileOpened.
        if (file == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FileUtils.openFile(activity, file);
        }
        // Reached whenever the file exists, so the hook still runs when there is no activity and
        // nothing was opened.
        onFileOpened();
    }

    public final void showRenameDialog(LocalFile localFile) {
        Activity activity = getActivity();
        if (activity != null) {
            Dialog mRenameDialog = this.renameDialog;
            // A new input dialog opens only when there has been none yet or the previous one is no
            // longer showing.
            if (mRenameDialog == null || !mRenameDialog.isShowing()) {
                View contentView = activity.findViewById(android.R.id.content);
                Intrinsics.e(contentView, "findViewById(...)");
                ViewGroup viewGroup = (ViewGroup) contentView;
                String title = getString(R.string.title_rename);
                Intrinsics.e(title, "getString(...)");
                this.renameDialog = FileUtils.showInputDialog(activity, viewGroup, title, new DirectoryDeleteTask(11, this, localFile), new PageLimitLambda(4, this), new LocalFileRenameCallback(2, localFile), NameSanitizer.INSTANCE, new LocalFileRenameCallback(3, localFile), 256);
            }
        }
    }

    public final void openInformation(ArrayList arrayList, LocalFile localFile) {
        // The list is cached before the lookup, so the static list is replaced even when the entry
        // is absent and nothing launches.
        LocalFileCache.cachedList = arrayList;
        Integer position = Integer.valueOf(arrayList.indexOf(localFile));
        // indexOf gives -1 for an absent entry, and then nothing launches. For example, the third
        // entry sends POSITION 2.
        if (!(position.intValue() >= 0)) {
            position = null;
        }
        if (position != null) {
            int index = position.intValue();
            Intent intent = new Intent(getActivity(), (Class<?>) LocalFileInformationActivity.class);
            intent.putExtra("POSITION", index);
            ActivityLauncher launcher = this.informationLauncher;
            if (launcher != null) {
                launcher.launch(intent, null);
            }
        }
    }

    public final void openFullscreen(List list, LocalFile localFile) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Only isFile() entries are kept, so POSITION counts files alone. For the list
            // [folderA, f1, f2] with f2 tapped, files is [f1, f2] and POSITION is 1.
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (((LocalFile) obj).isFile()) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(arrayList);
            int index = arrayList2.indexOf(localFile);
            // items keeps a copy of the full list, directories included, while files holds the
            // filtered copy that POSITION indexes.
            LocalFileCache.items = new ArrayList(list);
            LocalFileCache.files = arrayList2;
            Intent intent = new Intent();
            intent.setClass(activity, LocalFileFullscreenActivity.class);
            intent.putExtra("POSITION", index);
            ActivityLauncher launcher = this.fullscreenLauncher;
            if (launcher != null) {
                launcher.launch(intent, null);
            }
        }
    }

    /**
     * The list is cast to ArrayList, so any other List type throws ClassCastException. The dialog
     * is cancelable, and nothing is shown once the fragment is detached.
     */
    public final void confirmDelete(List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmDialog(activity, getString(R.string.confirmation), true, getString(R.string.msg_delete), getString(R.string.cancel), getString(R.string.ok), new ClickListener(12), new DialogChoiceListener(7, this, (ArrayList) list));
        }
    }

    public final void showShareOptions(List list) {
        ShareSheetDialogFragment shareSheetDialogFragment = new ShareSheetDialogFragment(list, false);
        shareSheetDialogFragment.onCancelListener = new MultiActionListener(1, shareSheetDialogFragment, this);
        // The sheet is shown in the child fragment manager, tagged with the share-options title
        // string.
        shareSheetDialogFragment.show(getChildFragmentManager(), getString(R.string.title_share_options));
    }

    /**
     * Any stored conflict mode other than 2 goes straight to the callback with no dialog. For
     * example, a stored 0 calls the callback with 0. Mode 2 first shows a confirmation dialog
     * built from the overwrite layout.
     */
    public final void showUploadChoice(Function1 callback) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int mode = SettingsHolder.Companion.getInstance(activity).getConflictMode();
            if (mode != 2) {
                callback.invoke(mode);
                return;
            }
            // Inflated against the activity's content view. Its root must be a LinearLayout for
            // the cast below.
            OverwriteDialogBinding repository = OverwriteDialogBinding.inflate(getLayoutInflater(), (ViewGroup) activity.findViewById(android.R.id.content));
            Object linearLayout = repository.root;
            String string = getString(R.string.cancel);
            ClickListener clickListener = new ClickListener(13);
            String string2 = getString(R.string.action_upload);
            DialogUtils.showCustomConfirmDialog(activity, getString(R.string.confirmation), (LinearLayout) linearLayout, string, clickListener, string2, new ChoiceListener(repository, activity, callback, 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        // All five launchers use ResultContract(3) and differ only in their ActivityResultHandler
        // code, 0 to 4.
        this.itemLauncher = registerLauncher(new ActivityResultHandler(this, 0), new ResultContract(3));
        this.fullscreenLauncher = registerLauncher(new ActivityResultHandler(this, 1), new ResultContract(3));
        this.informationLauncher = registerLauncher(new ActivityResultHandler(this, 2), new ResultContract(3));
        this.renameLauncher = registerLauncher(new ActivityResultHandler(this, 3), new ResultContract(3));
        // The launcher with handler code 4 is registered but not stored in any field.
        registerLauncher(new ActivityResultHandler(this, 4), new ResultContract(3));
        // The model must exist before the streams below are read, so this line cannot move below
        // them.
        this.viewModel = createViewModel();
        LiveData observableData = this.viewModel.createFolderResults;
        // Binding to the view lifecycle owner ends each observation when the view is destroyed,
        // and a new one is added on every onCreateView.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ResultObserver observer = new ResultObserver(this, 0);
        observableData.observe(viewLifecycleOwner, new ObserverWrapper(2, observer));
        LiveData observableData2 = this.viewModel.renameResults;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ResultObserver observer2 = new ResultObserver(this, 1);
        observableData2.observe(viewLifecycleOwner2, new ObserverWrapper(2, observer2));
        LiveData observableData3 = this.viewModel.deleteResults;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        ResultObserver observer3 = new ResultObserver(this, 2);
        observableData3.observe(viewLifecycleOwner3, new ObserverWrapper(2, observer3));
        // actionResults is unwrapped with getValue() to get its LiveData, unlike the three fields
        // above.
        LiveData observableData4 = (LiveData) this.viewModel.actionResults.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        ResultObserver observer4 = new ResultObserver(this, 3);
        observableData4.observe(viewLifecycleOwner4, new ObserverWrapper(2, observer4));
        // Returns null, so this level creates no view of its own.
        return null;
    }
}
