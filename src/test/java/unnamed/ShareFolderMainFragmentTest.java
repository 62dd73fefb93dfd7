/*
 * Drives ShareFolderMainFragment inside a bare AppCompatActivity under Robolectric, against a
 * NasServer serving a temporary folder, and checks both the tab's state and the files on disk.
 * Each test builds its own tree, then openTab starts the server, logs in, resets the repository
 * singleton and attaches the tab. Steps that end in background work are followed by the polling
 * helpers rows and waitFor, which idle the main looper between 20 ms sleeps for up to 30 seconds.
 * Dialogs are answered by ok and name, which press the positive button of the latest or the given
 * dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The share folders tab: a single selected folder offers add-to-favourites, a single selected file
 * open-with (as the row menu); its delete / remove-favourite / empty-recycle-bin confirmations;
 * sort and view mode, new folder, rename, favourite add and name edit, copy, extract (beside the
 * archive and into a folder named after it) and restore from the toolbars; the upload picker's
 * start.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderMainFragmentTest {
    /**
     * Each test gets a fresh directory for the tree the server serves, deleted by JUnit
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only in openTab; every test calls openTab, which tearDown relies on when it stops the
     * server.
     */
    private NasServer nas;

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        // Clearing the singleton lets the next test's getInstance build a repository for its own
        // login and context.
        ShareFolderRepository.instance = null;
    }

    /** Logs in to a stand-in serving root and opens the tab on its index. */
    private ShareFolderMainFragment openTab(File root) throws Exception {
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        // A new login database for this test's application, not one left by an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        // Reset before the tab is attached, so any repository the tab obtains is built after this
        // login.
        ShareFolderRepository.instance = null;

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before onCreate, so the theme is set before
        // setup runs the lifecycle.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // MainActivity's message bar, where the tab tells of a task it added
        FrameLayout messageBar = new FrameLayout(controller.get());
        // The layout parameters of -1 are MATCH_PARENT; the bar only has to exist under this id
        // for the tab to find it in the activity.
        messageBar.setId(R.id.snackBar_layout);
        controller.get().addContentView(messageBar, new ViewGroup.LayoutParams(-1, -1));
        ShareFolderMainFragment tab = new ShareFolderMainFragment();
        // commitNow attaches the tab synchronously, so its view and current list exist when
        // openTab returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void oneSelectedFolderOffersFavouriteAndOneSelectedFileOpenWith() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/plans").mkdirs();
        Files.write(new File(root, "Public/plan.txt").toPath(), new byte[3]);
        ShareFolderMainFragment tab = openTab(root);
        List<ShareFolderFile> shares = rows(tab, "Public");
        // Clicking the Public share opens it; the next rows call waits until plan.txt appears in
        // that listing.
        tab.onItemClick(shares.indexOf(named(shares, "Public")), named(shares, "Public"));
        List<ShareFolderFile> rows = rows(tab, "plan.txt");
        int dir = rows.indexOf(named(rows, "plans"));
        int file = rows.indexOf(named(rows, "plan.txt"));
        // The menu is fetched once and read after each change, so its items' visibility reflects
        // the selection at the time of reading.
        Menu menu = tab.mBinding.selectModeToolbar.getMenu();

        // accept toggles a row's selection: here it selects the folder, the call at the second
        // accept on the same row clears it again, so only the file is selected next.
        tab.accept(dir, rows.get(dir));
        // Idling the main looper runs the menu updates posted by the selection before their
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), Arrays.asList(menu.findItem(R.id.add_to_favorite).isVisible(),
                menu.findItem(R.id.open_with).isVisible()));
        // the favourites' own items stay off a folder's selection
        assertFalse(menu.findItem(R.id.remove_from_favorite).isVisible());

        tab.accept(dir, rows.get(dir));
        tab.accept(file, rows.get(file));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), Arrays.asList(menu.findItem(R.id.add_to_favorite).isVisible(),
                menu.findItem(R.id.open_with).isVisible()));
    }

    /**
     * The tab's confirmations, OK pressed (DialogChoiceListener 10-12): a favourite removed by
     * its name, a file deleted into its share's recycle bin, that recycle bin emptied.
     */
    @Test
    public void removeAFavouriteDeleteAFileAndEmptyTheRecycleBin() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/plans").mkdirs();
        File plan = new File(root, "Public/plan.txt");
        Files.write(plan.toPath(), new byte[3]);
        ShareFolderMainFragment tab = openTab(root);
        // the first listing has ended before the favourite is added and the list refreshed
        rows(tab, "Public");
        // The favourite is added straight through the repository; refresh then reloads the index
        // so the row plans appears in it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderRepository.getInstance(tab.requireContext()).addFavorite("/Public/plans", c));
        tab.getCurrentFragment().refresh();
        List<ShareFolderFile> index = rows(tab, "plans");

        // The confirmation is raised for the favourite row of the index, and ok() below presses
        // its positive button.
        tab.confirmDeleteFile(named(index, "plans"));
        ok();
        // favourites() asks the server each time, so this waits until the server's list is empty.
        waitFor(() -> favourites() == 0);

        tab.onItemClick(index.indexOf(named(index, "Public")), named(index, "Public"));
        List<ShareFolderFile> rows = rows(tab, "plan.txt");
        tab.confirmDeleteFiles(Collections.singletonList(named(rows, "plan.txt")));
        ok();
        // The deleted file is expected under the share's own #recycle folder, with the same name.
        File binned = new File(root, "Public/#recycle/plan.txt");
        waitFor(binned::isFile);
        assertFalse(plan.exists());

        // Only the file path is set on this row, and that is all the empty-recycle-bin
        // confirmation is given here.
        ShareFolderFile bin = new ShareFolderFile();
        bin.setFilePath("/Public/#recycle");
        tab.confirmEmptyRecycleBin(bin);
        ok();
        waitFor(() -> !binned.exists());
    }

    /** The toolbar's sort sheet (largest first) orders the folder shown again; its mode switches list and grid. */
    @Test
    public void sortsFromTheSheetAndSwitchesToTheGrid() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        // Sizes a=1, b=3, c=2, so largest first gives b.txt, c.txt, a.txt, which is the string
        // polled for below.
        Files.write(new File(root, "Public/a.txt").toPath(), new byte[1]);
        Files.write(new File(root, "Public/b.txt").toPath(), new byte[3]);
        Files.write(new File(root, "Public/c.txt").toPath(), new byte[2]);
        ShareFolderMainFragment tab = openTab(root);
        open(tab, "Public", "c.txt");
        // Waits for the first load of Public to end before opening the sort sheet.
        waitFor(() -> !tab.getCurrentFragment().isRefreshing());
        tab.onMenuItemClick(tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.sort_by));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its tag, which is the sort title string.
        SortOptionsSheet sheet = (SortOptionsSheet) tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_sort_by));
        sheet.binding.extraSizeDescLayout.performClick();
        waitFor(() -> "b.txt c.txt a.txt".equals(names(tab)));

        // the mode is stored for every list: switched and switched back
        boolean list = tab.getCurrentFragment().isListMode();
        tab.onMenuItemClick(tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.mode));
        assertEquals(!list, tab.getCurrentFragment().isListMode());
        tab.onMenuItemClick(tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.mode));
        assertEquals(list, tab.getCurrentFragment().isListMode());
    }

    /**
     * Joins only file rows, space-separated, so folders never change the string compared in the
     * sort test.
     */
    private static String names(ShareFolderMainFragment tab) {
        StringBuilder names = new StringBuilder();
        for (ShareFolderFile row : tab.getCurrentFragment().getCurrentItems()) {
            if (row.isFile()) {
                names.append(names.length() == 0 ? "" : " ").append(row.getFilename());
            }
        }
        return names.toString();
    }

    /** The toolbar's new folder and the select toolbar's rename, through their name dialogs. */
    @Test
    public void createsAFolderAndRenamesAFile() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/plan.txt").toPath(), new byte[3]);
        ShareFolderMainFragment tab = openTab(root);
        open(tab, "Public", "plan.txt");
        tab.onMenuItemClick(tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.create_folder));
        // name idles the looper so the dialog is shown, types the folder name and confirms.
        name(tab.createFolderDialog, "Docs");
        // Waits until the reloaded list shows Docs, then checks the folder exists on disk.
        rows(tab, "Docs");
        assertTrue(new File(root, "Public/Docs").isDirectory());

        // The rows read next come from the finished reload, not from the list shown before
        // creating Docs.
        waitFor(() -> !tab.getCurrentFragment().isRefreshing());
        List<ShareFolderFile> rows = rows(tab, "plan.txt");
        tab.accept(rows.indexOf(named(rows, "plan.txt")), named(rows, "plan.txt"));
        shadowOf(Looper.getMainLooper()).idle();
        // Rename acts on the single file selected just above.
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.rename));
        name(tab.renameDialog, "todo.txt");
        rows(tab, "todo.txt");
        assertTrue(new File(root, "Public/todo.txt").isFile());
    }

    /** A folder added to the favourites from the select toolbar, then its shown name edited from its row's menu. */
    @Test
    public void addsAFavouriteAndEditsItsName() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/plans").mkdirs();
        ShareFolderMainFragment tab = openTab(root);
        List<ShareFolderFile> rows = open(tab, "Public", "plans");
        tab.accept(rows.indexOf(named(rows, "plans")), named(rows, "plans"));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.add_to_favorite));
        // Polls the server until the favourite list holds exactly one entry.
        waitFor(() -> favourites() == 1);

        // The selection is cleared before going back, so the index is shown outside select mode.
        tab.getCurrentFragment().clearSelection();
        // back on the index, which reloads
        tab.onBackPressed();
        List<ShareFolderFile> index = rows(tab, "plans");
        // Waits for the index reload to end before its rows are laid out.
        waitFor(() -> !tab.getCurrentFragment().isRefreshing());
        // the favourite row's menu button, then that menu's edit
        RecyclerView list = (RecyclerView) ((ShareFolderFragment) tab.getCurrentFragment()).binding.recyclerView;
        // Under Robolectric the RecyclerView has no view holders until it is measured and laid
        // out, so it is given an exact 1080 x 1920 size here; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int favourite = index.indexOf(named(index, "plans"));
        // The favourite's position comes from the index rows read above, which must match the
        // adapter's order.
        list.findViewHolderForAdapterPosition(favourite).itemView.findViewById(R.id.select_layout).performClick();
        // the item tapped in the favourite's menu (the tab is the menu's listener)
        PopupMenu menu = new PopupMenu(tab.requireContext(), list);
        // A PopupMenu inflated from the favourite item menu supplies a real MenuItem with the
        // right id to pass to the tab's listener.
        menu.inflate(R.menu.menu_share_folder_item_favorite);
        tab.onMenuItemClick(menu.getMenu().findItem(R.id.edit_favorite_display_name));
        // The display-name edit uses the same rename dialog field; the row then shows the new
        // name.
        name(tab.renameDialog, "Plans 2027");
        rows(tab, "Plans 2027");
    }

    /** Types name into the name dialog shown and confirms it. */
    private static void name(android.app.Dialog dialog, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.TextView) dialog.findViewById(R.id.input_edit)).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Copy from the select toolbar into the folder the picker returns, after the same-name question, with its progress. */
    @Test
    public void copiesAFileIntoTheFolderThePickerReturns() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Media").mkdirs();
        new File(root, "Public").mkdirs();
        // The file holds the text plan, so the copy can be checked by content rather than only by
        // existence.
        Files.write(new File(root, "Public/plan.txt").toPath(), "plan".getBytes());
        ShareFolderMainFragment tab = openTab(root);
        List<ShareFolderFile> rows = open(tab, "Public", "plan.txt");
        tab.accept(rows.indexOf(named(rows, "plan.txt")), named(rows, "plan.txt"));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.copy));
        AppCompatActivity activity = (AppCompatActivity) tab.requireActivity();
        // The copy starts the folder picker for result; its intent is taken from the activity's
        // shadow.
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, picker.getIntExtra("ACTION", -1));
        // The picker's answer is delivered as if the user chose /Media, with the same ACTION value
        // the request carried.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("ACTION", 1).putExtra("PATH", "/Media"));
        // Answers the same-name question that follows the picker's result.
        ok();
        // Waits until the processing dialog has been created and then closed, which marks the copy
        // as finished.
        waitFor(() -> tab.processingDialog != null && !tab.processingDialog.isShowing());
        assertEquals("plan", new String(Files.readAllBytes(new File(root, "Media/plan.txt").toPath())));
        // The source is still there, so the action copied rather than moved.
        assertTrue(new File(root, "Public/plan.txt").isFile());
    }

    /** Extract from the select toolbar (its same-name question, then the NAS's task): the content shows in the folder. */
    @Test
    public void extractsAnArchiveIntoTheFolderShown() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        // A zip holding the single entry inside.txt with the text x.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "Public/box.zip")))) {
            zip.putNextEntry(new ZipEntry("inside.txt"));
            zip.write("x".getBytes());
        }
        ShareFolderMainFragment tab = openTab(root);
        List<ShareFolderFile> rows = open(tab, "Public", "box.zip");
        tab.accept(rows.indexOf(named(rows, "box.zip")), named(rows, "box.zip"));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.extract));
        ok();
        // Polls the disk, since the extract runs as a task on the server.
        waitFor(() -> new File(root, "Public/inside.txt").isFile());
        // The extracted file must also show as a row in the folder on screen.
        rows(tab, "inside.txt");
    }

    /** "Extract to box" from the select toolbar: the folder box is made beside the archive and the content lands in it. */
    @Test
    public void extractsAnArchiveIntoAFolderNamedAfterIt() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "Public/box.zip")))) {
            zip.putNextEntry(new ZipEntry("inside.txt"));
            zip.write("x".getBytes());
        }
        ShareFolderMainFragment tab = openTab(root);
        List<ShareFolderFile> rows = open(tab, "Public", "box.zip");
        tab.accept(rows.indexOf(named(rows, "box.zip")), named(rows, "box.zip"));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.extract_in_directory));
        ok();
        waitFor(() -> new File(root, "Public/box/inside.txt").isFile());
        assertEquals("x", new String(Files.readAllBytes(new File(root, "Public/box/inside.txt").toPath())));
        // Nothing is unpacked beside the archive when the extract goes into the folder named after
        // it.
        assertFalse(new File(root, "Public/inside.txt").exists());
        rows(tab, "box");
    }

    /**
     * The extract's progress dialog cancelled after the first entry (stop_extract_compress): the
     * box's task ends canceled, the entries not yet unpacked stay in the archive, the tab's
     * loading dialog closes.
     */
    @Test
    public void cancellingAnExtractStopsItOnTheBox() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "Public/box.zip")))) {
            // Three empty entries; only a.txt is awaited before the cancel, so the later entries
            // are the ones checked as not unpacked.
            for (String name : Arrays.asList("a.txt", "b.txt", "c.txt")) {
                zip.putNextEntry(new ZipEntry(name));
            }
        }
        ShareFolderMainFragment tab = openTab(root);
        List<ShareFolderFile> rows = open(tab, "Public", "box.zip");
        tab.accept(rows.indexOf(named(rows, "box.zip")), named(rows, "box.zip"));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.extract));
        ok();
        waitFor(() -> new File(root, "Public/a.txt").isFile());
        // The processing dialog is still open once the first entry exists, so its negative button
        // can cancel.
        assertTrue(tab.processingDialog.isShowing());
        tab.processingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The task list is read straight from the server to see the task's own status.
        TaskRemoteClient client = new TaskRemoteClient();
        // The first task in the server's list is taken to be this extract, the only task started
        // in this test.
        waitFor(() -> "canceled".equals(((JSONObject) ((ActionSuccess<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> client.fetchTaskList(c))).data).getJSONArray("data").getJSONObject(0).getString("status")));
        // The last entry was never written, so the cancel reached the server before it.
        assertFalse(new File(root, "Public/c.txt").exists());
        // the cancel's answer closes the loading dialog the cancel opened
        waitFor(() -> !((BaseFragment) tab).loadingDialog.isShowing());
    }

    /** A file in a share's recycle bin restored from the select toolbar (restore_files) is back in its folder and gone from the bin shown. */
    @Test
    public void restoresAFileFromTheRecycleBin() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/#recycle").mkdirs();
        Files.write(new File(root, "Public/#recycle/plan.txt").toPath(), new byte[3]);
        ShareFolderMainFragment tab = openTab(root);
        // Opens Public first, then #recycle inside it from the rows then shown.
        open(tab, "Public", "#recycle");
        List<ShareFolderFile> rows = open(tab, "#recycle", "plan.txt");
        tab.accept(rows.indexOf(named(rows, "plan.txt")), named(rows, "plan.txt"));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.restore));
        ok();
        // The restored file is back in Public, the folder that holds the recycle bin.
        waitFor(() -> new File(root, "Public/plan.txt").isFile());
        assertFalse(new File(root, "Public/#recycle/plan.txt").exists());
        // the answer closes the loading dialog and the recycle bin shown no longer lists it
        waitFor(() -> !((BaseFragment) tab).loadingDialog.isShowing() && named(tab.getCurrentFragment().getCurrentItems(), "plan.txt") == null);
    }

    /** The upload sheet's photo row opens the phone's picker in DCIM: nothing is picked there and Upload is off. */
    @Test
    public void theUploadPickerStartsWithNothingPicked() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        ShareFolderMainFragment tab = openTab(root);
        // Under Robolectric this DCIM folder is on simulated storage; one photo is placed there so
        // the picker has a row.
        File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        new File(dcim, "photo.jpg").createNewFile();
        // Invoked with true, the handler starts the picker activity for result, whose intent is
        // read on the next line.
        new ShareFolderResultHandler(tab, 25).invoke(true);
        android.content.Intent intent = shadowOf(tab.requireActivity()).getNextStartedActivityForResult().intent;
        ActivityController<com.velveza.aidata.plus.offline.picker.FileSelectActivity> controller =
                Robolectric.buildActivity(com.velveza.aidata.plus.offline.picker.FileSelectActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        com.velveza.aidata.plus.offline.picker.FileSelectActivity picker = controller.setup().get();
        // Waits until the picker lists at least one item and its refresh has ended before checking
        // the selection.
        waitFor(() -> picker.adapter.getItemCount() > 0 && !picker.binding.swipeRefresh.isRefreshing());
        assertEquals(0, picker.adapter.getSelectedCount());
        assertFalse(picker.binding.bottomConfirmLayout.confirmButton.isEnabled());
    }

    /** Opens the folder row named folder of the list shown; its rows once one is named name. */
    private static List<ShareFolderFile> open(ShareFolderMainFragment tab, String folder, String name) throws InterruptedException {
        // Waits for the folder row, clicks it, then waits for the row name in the opened folder
        // and returns those rows.
        List<ShareFolderFile> rows = rows(tab, folder);
        tab.onItemClick(rows.indexOf(named(rows, folder)), named(rows, folder));
        return rows(tab, name);
    }

    /**
     * Presses OK on the most recently shown dialog, so it must run after the action that shows the
     * dialog.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads the favourites from the server each call; a failed request fails with a
     * ClassCastException.
     */
    private static int favourites() throws InterruptedException {
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderListing.fetchFavoriteList(AppConfig.loginInfo, c));
        return ((ShareFolderFavoriteContentData) ((ActionSuccess<?>) listed).data).getFileList().size();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // A 30-second deadline; the loop idles the main looper so posted UI work runs while
        // background work finishes.
        long end = System.currentTimeMillis() + 30000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a timeout ends in a failed assertion rather than
        // a silent return.
        assertTrue(done.call());
    }

    private static List<ShareFolderFile> rows(ShareFolderMainFragment tab, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            FileListHost list = tab.getCurrentFragment();
            // The current list can be null or have no view while the tab swaps lists, so both are
            // checked before reading items.
            if (list != null && list.getView() != null && named(list.getCurrentItems(), name) != null) {
                return list.getCurrentItems();
            }
            Thread.sleep(20);
        }
        // After 30 seconds without the row, the test fails with an error naming it.
        throw new AssertionError("no row " + name);
    }

    /**
     * Returns the first row whose filename equals name, or null; indexOf(null) then gives -1.
     */
    private static ShareFolderFile named(List<ShareFolderFile> rows, String name) {
        for (ShareFolderFile row : rows) {
            if (name.equals(row.getFilename())) {
                return row;
            }
        }
        return null;
    }
}
