/*
 * Drives LocalFileTabFragment in a plain FragmentActivity whose content is a CoordinatorLayout
 * carrying the snackbar id, over a Download folder under a temporary external root holding
 * Photos/beach.jpg, a.txt and b.txt. Tests act through the fragment's own entry points and then
 * check the listed names, the view model's current path, the files on disk or the next started
 * Intent. Listing runs off the main thread, so each change is followed by settle before anything
 * is read. The helpers names, select, menu, answer, open and row take positions from the list
 * fragment's current getFiles, so they rely on the list that settle has just shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import com.velveza.aidata.plus.offline.search.LocalFileSearchActivity;
import com.velveza.aidata.plus.offline.FileProviderRoots;
import com.velveza.aidata.plus.offline.data.LocalFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The local files tab with the storage permission: it lists the phone's download folder, opens a
 * subfolder and re-sorts from the sort sheet; from the toolbars it creates a folder, renames,
 * deletes, shares to another app, searches and shows a file's information; a tapped file opens on
 * the screen of its type (text reader, full screen, APK sheet, another app). A row's menu acts on its
 * row, a crumb goes back to its folder, the grid is kept from folder to folder, the viewer renames.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileTabTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The Download folder under the external root added in openTab; tests compare paths and disk
     * state against it.
     */
    private File download;
    /**
     * asksForStorageAccessAndListsTheFolderOnceGranted replaces this with a tab hosted in a
     * BaseActivity, so settle and the helpers then follow that tab.
     */
    private LocalFileTabFragment tab;

    @Before
    public void openTab() throws Exception {
        // Called before the new external dir is added, because each test gets its own temporary
        // sdcard folder.
        FileProviderRoots.forget();
        // Environment.isExternalStorageManager needs a primary external volume and the app's uid.
        ShadowEnvironment.addExternalDir(tmp.newFolder("sdcard").getAbsolutePath());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        download = new File(Environment.getExternalStorageDirectory(), "Download");
        // The tab's starting folder is Download, which is why the first listing is Photos, a.txt,
        // b.txt.
        SettingsHolder.getInstance(app).setDownloadToPath(download.getPath());
        // Settings outlive a test in this JVM; the lists here are read in name order.
        SettingsHolder.getInstance(app).setSortType(0);
        // View mode 0 gives list rows (ListFileViewHolder), as the last grid test shows; that test
        // saves a changed mode, so the mode is reset here.
        SettingsHolder.getInstance(app).setViewMode(0);
        // mkdirs also creates Download, so the createNewFile calls in it that follow succeed.
        new File(download, "Photos").mkdirs();
        new File(download, "Photos/beach.jpg").createNewFile();
        new File(download, "a.txt").createNewFile();
        new File(download, "b.txt").createNewFile();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CoordinatorLayout host = new CoordinatorLayout(activity);
        host.setId(R.id.snackBar_layout);
        activity.setContentView(host);
        tab = new LocalFileTabFragment();
        // The tab is added into the host that carries the snackbar id, so it finds that container
        // inside this bare activity.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.snackBar_layout, tab).commitNow();
        // Waits for the first listing, so every test starts on the Download list.
        settle();
    }

    /**
     * Drains the main looper up to 200 times with 10 ms between rounds, about two seconds at most.
     * It stops early once the list fragment reports finished, or at once when there is no list
     * fragment, as before access is granted.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (tab.getListFragment() == null || tab.getListFragment().finished) {
                break;
            }
            Thread.sleep(10);
        }
        // The list adapter works out what changed on a background thread before it shows a list.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Names in the order the list fragment holds them; the tests use an index in this list as the
     * adapter position.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object file : tab.getListFragment().getFiles()) {
            names.add(((LocalFile) file).getName());
        }
        return names;
    }

    /**
     * Selects the way a long press would: toggles the row in the list fragment, then tells the tab
     * the item was selected, so the select toolbar acts on it. A name that is not listed gives -1,
     * and get(-1) throws.
     */
    private void select(String name) {
        int position = names().indexOf(name);
        tab.getListFragment().toggleSelection(position);
        tab.onItemSelected(tab.getListFragment().getFiles().get(position));
    }

    private void menu(int id) {
        MenuItem item = tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(id);
        // Looks in the main toolbar first and falls back to the select-mode toolbar, so one helper
        // serves both bars; Menu.findItem also searches submenus, which is how rename under More
        // is reached.
        tab.onMenuItemClick(item != null ? item : tab.mBinding.selectModeToolbar.getMenu().findItem(id));
        // One idle, so that a dialog or sheet the click posts is showing before the test looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the latest dialog: types the text into its input_edit field when one is given (null
     * for a confirm-only dialog such as delete), presses OK, then waits for the file work and the
     * reload.
     */
    private void answer(String text) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            ((TextInputEditText) dialog.findViewById(R.id.input_edit)).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A fixed 100 ms for the work that OK starts, before settle polls the reload.
        Thread.sleep(100);
        settle();
    }

    /**
     * Opening Photos changes the view model's path and back returns to Download; choosing name
     * descending in the sort sheet reverses the two files while Photos stays first.
     */
    @Test
    public void browsesTheDownloadFolderOpensASubfolderAndSorts() throws Exception {
        assertEquals(List.of("Photos", "a.txt", "b.txt"), names());
        tab.onItemClick(0, tab.getListFragment().getFiles().get(0));
        settle();
        assertEquals(List.of("beach.jpg"), names());
        assertEquals(new File(download, "Photos").getPath(), tab.mViewModel.getCurrentPath());
        // onBackPressed returns true while inside a subfolder, meaning the tab handled back
        // itself.
        assertTrue(tab.onBackPressed());
        settle();
        assertEquals(download.getPath(), tab.mViewModel.getCurrentPath());

        menu(R.id.sort_by);
        // The sort sheet is found by the tag it is shown under, the title_sort_by string.
        SortOptionsSheet sheet = (SortOptionsSheet) tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_sort_by));
        sheet.binding.nameDescLayout.performClick();
        settle();
        assertEquals(List.of("Photos", "b.txt", "a.txt"), names());
    }

    /**
     * Sends one file through each select-toolbar action in turn. Each answer settles, so the next
     * select reads the list after the previous change, with a.txt already renamed to c.txt when it
     * is shared.
     */
    @Test
    public void createsRenamesDeletesAndSharesFromTheSelectToolbar() throws Exception {
        menu(R.id.create_folder);
        answer("Music");
        assertTrue(new File(download, "Music").isDirectory());
        assertTrue(names().contains("Music"));

        select("a.txt");
        menu(R.id.rename);
        answer("c.txt");
        assertTrue(new File(download, "c.txt").exists());
        assertFalse(new File(download, "a.txt").exists());

        select("b.txt");
        menu(R.id.delete);
        // The delete confirmation has no text field, so nothing is typed.
        answer(null);
        assertFalse(new File(download, "b.txt").exists());
        assertFalse(names().contains("b.txt"));

        select("c.txt");
        menu(R.id.share);
        // The share sheet is found by its title_share_options tag. Instead of tapping a real app,
        // the test calls its listener with a hand-built ResolveInfo for a compose activity.
        ShareSheetDialogFragment sheet = (ShareSheetDialogFragment) tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_share_options));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.mail";
        app.activityInfo.name = "com.example.mail.Compose";
        sheet.onCancelListener.onAppSelected(app, sheet.getShareItems());
        Intent sent = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.mail", sent.getComponent().getPackageName());
        // The stream extra is a Uri whose path ends with the renamed file's name.
        assertTrue(((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("c.txt"));
    }
    /**
     * Adds three files of other types and checks where a tap on each leads: text to the reader,
     * image to the full-screen viewer, PDF to another app by MIME type, APK to a sheet inside the
     * tab. Search then gets the current path, and information gets the selected row's position.
     */
    @Test
    public void opensFilesSearchAndInformationOnTheirScreens() throws Exception {
        new File(download, "beach.jpg").createNewFile();
        new File(download, "report.pdf").createNewFile();
        new File(download, "tool.apk").createNewFile();
        // reloadAll is needed because the three files were created after the first listing.
        tab.getListFragment().reloadAll();
        settle();
        ShadowActivity screen = shadowOf(tab.requireActivity());
        open("a.txt");
        assertEquals(TextFileReaderActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        open("beach.jpg");
        assertEquals(LocalFileFullscreenActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        open("report.pdf");
        // Only the type is checked for the PDF, which goes to whatever app handles
        // application/pdf.
        assertEquals("application/pdf", screen.getNextStartedActivity().getType());
        open("tool.apk");
        // An APK starts no activity; its ApkInstallSheet is found under the
        // title_please_choose_an_action tag.
        assertTrue(tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_please_choose_an_action)) instanceof ApkInstallSheet);

        menu(R.id.search);
        Intent search = screen.getNextStartedActivity();
        assertEquals(LocalFileSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(download.getPath(), search.getStringExtra("PATH"));
        select("a.txt");
        menu(R.id.information);
        Intent information = screen.getNextStartedActivity();
        assertEquals(LocalFileInformationActivity.class.getName(), information.getComponent().getClassName());
        // POSITION carries the index in the current list, found the same way select found it.
        assertEquals(names().indexOf("a.txt"), information.getIntExtra("POSITION", -1));
    }

    /** Lays the shown list out and returns the row holder of the named entry. */
    private RecyclerView.ViewHolder row(String name) {
        RecyclerView list = tab.getListFragment().list;
        // Measures and lays the RecyclerView out at 1080 by 1920 so it binds rows; without a
        // layout pass findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(names().indexOf(name));
    }

    /** A tap on a row's icon opens the row's menu; its items act on that row, not on a selection. */
    @Test
    public void theRowMenuRenamesDeletesAndShowsInformationOfItsRow() throws Exception {
        // Each row is looked up again after the previous settle, so the click lands on the row now
        // showing that name.
        row("a.txt").itemView.findViewById(R.id.select_layout).performClick();
        menu(R.id.rename);
        answer("c.txt");
        assertTrue(new File(download, "c.txt").exists());
        assertFalse(new File(download, "a.txt").exists());

        row("b.txt").itemView.findViewById(R.id.select_layout).performClick();
        menu(R.id.delete);
        answer(null);
        assertFalse(new File(download, "b.txt").exists());
        assertEquals(List.of("Photos", "c.txt"), names());

        row("c.txt").itemView.findViewById(R.id.select_layout).performClick();
        menu(R.id.information);
        Intent information = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(LocalFileInformationActivity.class.getName(), information.getComponent().getClassName());
        // After the delete, c.txt is at index 1 behind Photos, and information reports that row's
        // index, not a selection.
        assertEquals(1, information.getIntExtra("POSITION", -1));
    }

    /** The selection toolbar's close button leaves selection; More holds the one-item actions. */
    @Test
    public void theSelectionToolbarClosesAndMoreHoldsTheOneItemActions() throws Exception {
        select("a.txt");
        androidx.appcompat.widget.Toolbar bar = tab.mBinding.selectModeToolbar;
        assertTrue(bar.getMenu().findItem(R.id.more).getSubMenu().findItem(R.id.rename).isVisible());
        // The close button has no id to look it up by, so each ImageButton child of the toolbar is
        // clicked, which reaches it.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        // Closing ends selection in the list fragment and hides the select toolbar.
        assertFalse(tab.getListFragment().isSelecting());
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** A tap on a crumb goes back to that folder: its list is shown again. */
    @Test
    public void aCrumbTapGoesBackToThatFolder() throws Exception {
        // open idles only once; settle then waits for the subfolder's listing.
        open("Photos");
        settle();
        assertEquals(List.of("beach.jpg"), names());
        View crumbs = tab.mBinding.breadCrumbs;
        // The crumb view is given a size and laid out before its first child's first child, the
        // crumb for Download, is clicked.
        crumbs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        crumbs.layout(0, 0, 1080, 120);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) tab.mBinding.breadCrumbs.getChildAt(0)).getChildAt(0).performClick();
        settle();
        // Going back drops the Photos crumb, leaving one node.
        assertEquals(1, tab.mBinding.breadCrumbs.getNodeCount());
        assertEquals(download.getPath(), tab.mViewModel.getCurrentPath());
        assertEquals(List.of("Photos", "a.txt", "b.txt"), names());
    }

    /** The mode item shows the folder as a grid of grid cells, and the next folder opens as a grid too. */
    @Test
    public void theGridModeShowsGridCellsAndIsKeptForTheNextFolder() throws Exception {
        // mode switches the current folder to a grid in three columns, with grid holders for both
        // folders and files.
        menu(R.id.mode);
        assertTrue(row("Photos") instanceof GridFolderViewHolder);
        assertTrue(row("a.txt") instanceof GridFileViewHolder);
        assertEquals(3, tab.getListFragment().gridLayoutManager.getSpanCount());
        // Photos opens as a grid as well, because the tab keeps the mode; toggling again gives
        // list rows and stores 0 in the settings.
        open("Photos");
        settle();
        assertTrue(row("beach.jpg") instanceof GridFileViewHolder);
        menu(R.id.mode);
        assertTrue(row("beach.jpg") instanceof ListFileViewHolder);
        assertEquals(0, SettingsHolder.getInstance(tab.requireContext()).getViewMode());
    }

    /** The viewer opened from the tab renames the file shown: OK waits for a new name, and the file is renamed on disk. */
    @Test
    public void theViewerRenamesTheFileShown() throws Exception {
        // beach.jpg is made in Download itself and reloaded, so a tap opens the full-screen viewer
        // on it.
        new File(download, "beach.jpg").createNewFile();
        tab.getListFragment().reloadAll();
        settle();
        open("beach.jpg");
        Intent viewer = shadowOf(tab.requireActivity()).getNextStartedActivity();
        // The viewer is built from the Intent the tab started, so it shows the same file; the
        // theme is set before setup so its views are inflated with it.
        ActivityController<LocalFileFullscreenActivity> controller = Robolectric.buildActivity(LocalFileFullscreenActivity.class, viewer);
        controller.get().setTheme(R.style.AppTheme);
        LocalFileFullscreenActivity screen = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.onMenuItemClick(new RoboMenuItem(R.id.rename));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputEditText edit = dialog.findViewById(R.id.input_edit);
        assertEquals("beach.jpg", edit.getText().toString());
        // OK stays disabled while the name is unchanged or empty, and is enabled once a new name
        // is typed.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        edit.setText("");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        edit.setText("sea.jpg");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename happens off the main thread, so the test polls for sea.jpg for about two
        // seconds.
        for (int i = 0; i < 100 && !new File(download, "sea.jpg").exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(new File(download, "sea.jpg").exists());
        assertFalse(new File(download, "beach.jpg").exists());
    }

    /**
     * Taps the named entry at its current position, as a row click would, and idles once so a
     * started activity or sheet is recorded; a folder's listing still needs settle.
     */
    private void open(String name) {
        int position = names().indexOf(name);
        tab.onItemClick(position, tab.getListFragment().getFiles().get(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** Without all-files access the tab asks for it through BaseActivity and lists the folder once granted. */
    @Test
    public void asksForStorageAccessAndListsTheFolderOnceGranted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAppOpsManager ops = shadowOf(app.getSystemService(AppOpsManager.class));
        // MODE_ERRORED for the manage-external-storage op makes
        // Environment.isExternalStorageManager report no access, so the tab shows its permission
        // layout instead of a list.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        BaseActivity activity = controller.setup().get();
        // This replaces the tab from openTab; its host is a BaseActivity, which the grant button's
        // request goes through.
        tab = new LocalFileTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(View.VISIBLE, tab.mBinding.permissionRequestLayout.root.getVisibility());

        tab.mBinding.permissionRequestLayout.grantPermission.performClick();
        // The grant click ends in startActivityForResult on the activity, for the all-files access
        // settings screen.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        // The op is allowed before the result is delivered, so access is already held when the tab
        // reacts to the result.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        settle();
        assertEquals(View.GONE, tab.mBinding.permissionRequestLayout.root.getVisibility());
        assertEquals(List.of("Photos", "a.txt", "b.txt"), names());
    }
}
