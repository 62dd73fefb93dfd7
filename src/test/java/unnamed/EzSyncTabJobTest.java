/*
 * Drives the tab fragment inside a bare host activity against a local NAS server, one user flow
 * per test: browsing, the recycle bin, create and rename, move, copies to and from a share folder,
 * downloads and the set-up note. setUp writes Photos/a.txt and notes.txt into the account's sync
 * tree and logs in, openTab() adds a fresh EzSyncFragment to a new activity, and tearDown destroys
 * that activity before the server stops. Menu actions go through onMenuItemClick, questions are
 * answered through question(), and pickers through Robolectric's receiveResult. The work runs in
 * the background, so await() and rows() poll while idling the main looper, up to 10 s, and tests
 * check both the list and the files on disk.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The EzSync tab against the stand-in: it lists the EzSync folder, opens a folder and goes back up,
 * moves a selected file to the recycle bin after the question, opens the recycle bin and removes the
 * file there for good; it restores from the recycle bin and empties it, stopped half way from the
 * progress dialog; it creates a folder and renames a file through their name dialogs; it moves a
 * file into the folder the EzSync picker returns; it copies a
 * file to the share folder the picker returns and imports one from a share folder; it downloads a
 * file to the phone; it shows the set-up note while EzSync is not set up on the NAS (on opening, and
 * from inside the recycle bin) and its retry checks the EzSync settings (get_setting) again; a tap
 * opens in the grid and selects in selection mode; a renamed row shows its new name; an empty
 * folder says so; a tap opens a file with its app, where open with (its row's menu, or the select
 * toolbar for the one file selected) offers the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncTabJobTest {
    /**
     * A fresh temporary root per test, holding the server tree, share folders and phone folders.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    /**
     * The directory the server lists as the tab's top folder; tests read it to see each operation
     * reach the disk.
     */
    private File ezsync;
    /**
     * The host activity's controller, kept so tearDown can take it through pause, stop and
     * destroy.
     */
    private ActivityController<? extends AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        // Port 0 lets the server pick a free port, read back through nas.port() for the login
        // entity.
        nas = NasServer.start(0, root, "admin", "admin");
        ezsync = new File(root, ".ezsync/admin/files");
        new File(ezsync, "Photos").mkdirs();
        Files.write(new File(ezsync, "Photos/a.txt").toPath(), "a".getBytes());
        // The top folder then lists Photos and notes.txt; rows() sorts them, so tests compare
        // [Photos, notes.txt].
        Files.write(new File(ezsync, "notes.txt").toPath(), "hello".getBytes());
        Application context = ApplicationProvider.getApplicationContext();
        // Drops the login database instance held from an earlier test, so the login below does not
        // reuse it.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        // The cast expects the login to succeed; any other event fails setUp before a test runs.
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        // Clears the repository instance so the tab does not start from files held by an earlier
        // test.
        EzSyncFileRepository.instance = null;
    }

    @After
    public void tearDown() {
        // The tab's screen leaves: a tab left open goes on loading after the NAS below stops, and
        // the error's session reset clears the login that the next test has stored.
        if (host != null) {
            host.pause().stop().destroy();
        }
        // Clears the shared error holder so an error left by this test is not seen by the next.
        EzSyncErrorMessages.handler.setValue(null);
        nas.stop();
    }

    @Test
    public void browsesAndUsesTheRecycleBin() throws Exception {
        EzSyncFragment tab = openTab();
        // The recycle bin row is not counted: rows() keeps only "folder" and "file" items.
        assertEquals(Arrays.asList("Photos", "notes.txt"), rows(tab, 2));

        row(tab, "Photos").performClick();
        assertEquals(Collections.singletonList("a.txt"), rows(tab, 1));
        // Two breadcrumb nodes: the top folder and Photos.
        assertEquals(2, tab.binding.breadCrumbs.getNodeCount());
        // The tab's own back handler goes up one folder level.
        tab.onBackPressed();
        assertEquals(Arrays.asList("Photos", "notes.txt"), rows(tab, 2));

        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.delete));
        // Deleting asks first; the positive button moves notes.txt out of the files folder into
        // the recycle bin.
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !new File(ezsync, "notes.txt").exists());
        assertEquals(Collections.singletonList("Photos"), rows(tab, 1));

        // The recycle bin row can appear after the list has updated, so it is waited for before
        // the tap.
        await(() -> rowOfType(tab, "recycleBin") != null);
        rowOfType(tab, "recycleBin").performClick();
        assertEquals(Collections.singletonList("notes.txt"), rows(tab, 1));
        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the recycle bin, remove deletes the selected item for good after its question.
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.remove));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // gone for good: nowhere under the account's EzSync store (files or recycle bin)
        await(() -> {
            List<String> all = new ArrayList<>();
            try {
                // Files.walk collects every name under the store, so a copy left in files or in
                // the bin keeps the condition false; the IOException is rethrown unchecked because
                // BooleanSupplier cannot throw a checked one.
                Files.walk(new File(folder.getRoot(), "nas/.ezsync").toPath()).forEach(p -> all.add(p.getFileName().toString()));
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return !all.contains("notes.txt");
        });
    }

    @Test
    public void createsAFolderAndRenamesAFile() throws Exception {
        EzSyncFragment tab = openTab();
        assertEquals(Arrays.asList("Photos", "notes.txt"), rows(tab, 2));

        // create_folder shows createFolderDialog; the idle lets it show before its input field is
        // read.
        tab.onMenuItemClick(tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.create_folder));
        shadowOf(Looper.getMainLooper()).idle();
        ((com.google.android.material.textfield.TextInputEditText) tab.createFolderDialog.findViewById(R.id.input_edit)).setText("Docs");
        tab.createFolderDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sorted, the new folder comes first: Docs, Photos, notes.txt.
        assertEquals(Arrays.asList("Docs", "Photos", "notes.txt"), rows(tab, 3));
        assertTrue(new File(ezsync, "Docs").isDirectory());

        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With notes.txt selected, rename shows renameDialog; the idle lets it show before its
        // field is filled.
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.rename));
        shadowOf(Looper.getMainLooper()).idle();
        ((com.google.android.material.textfield.TextInputEditText) tab.renameDialog.findViewById(R.id.input_edit)).setText("todo.txt");
        tab.renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> new File(ezsync, "todo.txt").exists());
        assertFalse(new File(ezsync, "notes.txt").exists());
        await(() -> {
            try {
                return rows(tab, 3).contains("todo.txt");
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // the row (same uid) is drawn again with its new name
        assertTrue(texts(row(tab, "todo.txt")).contains("todo.txt"));
    }

    @Test
    public void aTapOpensInTheGridAndSelectsInSelectionModeWhoseTitleCountsTheSelected() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        EzSyncFragment tab = openTab();
        rows(tab, 2);
        // Each click on the mode item switches the stored view mode, read here as 1 after the
        // first click and 0 after the second.
        android.view.MenuItem mode = tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.mode);
        tab.onMenuItemClick(mode);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SettingsHolder.getInstance(context).getViewMode());
        // In the grid a tap on a folder opens it, as in the list.
        row(tab, "Photos").performClick();
        assertEquals(Collections.singletonList("a.txt"), rows(tab, 1));
        tab.onBackPressed();
        rows(tab, 2);

        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In selection mode the same tap selects Photos instead of opening it: the breadcrumbs
        // stay at one node and the title counts 2 selected.
        row(tab, "Photos").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.binding.breadCrumbs.getNodeCount());
        assertEquals("2", String.valueOf(tab.binding.selectModeToolbar.getTitle()));
        // back at the top folder leaves the selection, and the mode item goes back to the list
        assertTrue(tab.onBackPressed());
        // The back handled above leaves selection mode instead of going up a level.
        assertFalse(tab.getFileListFragment().isSelectionMode());
        tab.onMenuItemClick(mode);
        assertEquals(0, SettingsHolder.getInstance(context).getViewMode());
    }

    @Test
    public void retriesAfterTheSetUpNoteShownInsideTheRecycleBin() throws Exception {
        EzSyncFragment tab = openTab();
        rows(tab, 2);
        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.delete));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !new File(ezsync, "notes.txt").exists());
        assertEquals(Collections.singletonList("Photos"), rows(tab, 1));
        await(() -> rowOfType(tab, "recycleBin") != null);
        rowOfType(tab, "recycleBin").performClick();
        assertEquals(Collections.singletonList("notes.txt"), rows(tab, 1));

        // The server then answers that the sync is not set up, and refreshAll makes the tab ask
        // again while inside the recycle bin.
        nas.setEzSyncSetUp(false);
        tab.getFileListFragment().refreshAll();
        await(() -> tab.binding.dataMissingLayout.root.getVisibility() == View.VISIBLE);
        nas.setEzSyncSetUp(true);
        // Retry asks the server again once setup is back on; the tab then shows the top folder,
        // not the bin, so only Photos is listed with one breadcrumb node.
        tab.binding.dataMissingLayout.retry.performClick();
        await(() -> tab.binding.dataMissingLayout.root.getVisibility() == View.GONE);
        assertEquals(Collections.singletonList("Photos"), rows(tab, 1));
        assertEquals(1, tab.binding.breadCrumbs.getNodeCount());
    }

    @Test
    public void opensOnTheSetUpNoteWhileEzSyncIsNotSetUp() throws Exception {
        // Set before the tab opens, so its first load already gets the not-set-up answer.
        nas.setEzSyncSetUp(false);
        EzSyncFragment tab = openTab();
        await(() -> tab.binding.dataMissingLayout.root.getVisibility() == View.VISIBLE);
        // While the set-up note shows, the file list's container is hidden.
        assertEquals(View.GONE, tab.binding.fragmentContainer.getVisibility());
    }

    @Test
    public void aTapOpensTheFileWithItsAppAndOpenWithOffersTheChoice() throws Exception {
        // doc.pdf makes three rows in the top folder, so rows(tab, 3) waits for it.
        Files.write(new File(ezsync, "doc.pdf").toPath(), "pdf".getBytes());
        // the view model factory and the file provider's roots keep an earlier test's Application
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        com.velveza.aidata.plus.offline.FileProviderRoots.forget();
        EzSyncFragment tab = openTab();
        AppCompatActivity activity = (AppCompatActivity) tab.requireActivity();
        rows(tab, 3);
        row(tab, "doc.pdf").performClick();
        // A tap on a file starts an ACTION_VIEW intent with its MIME type and shows no
        // choose-an-action sheet.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        android.content.Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_please_choose_an_action)) == null);

        // the row's menu (its more button), open with
        row(tab, "doc.pdf").findViewById(R.id.select_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is handed an item with the open_with id after the row's more button was tapped;
        // the choose-an-action sheet must then appear.
        tab.onMenuItemClick(new androidx.appcompat.view.menu.MenuBuilder(activity).add(0, R.id.open_with, 0, "open with"));
        await(() -> tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_please_choose_an_action)) instanceof ApkInstallSheet);

        // the select toolbar offers open with for the one file selected
        ((ApkInstallSheet) tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_please_choose_an_action))).dismissNow();
        // The sheet from the row menu was dismissed just above, so the await below only passes
        // once the select toolbar shows a new one.
        row(tab, "doc.pdf").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.MenuItem openWith = tab.binding.selectModeToolbar.getMenu().findItem(R.id.open_with);
        assertTrue(openWith.isVisible());
        tab.onMenuItemClick(openWith);
        await(() -> tab.getChildFragmentManager().findFragmentByTag(tab.getString(R.string.title_please_choose_an_action)) instanceof ApkInstallSheet);
    }

    @Test
    public void anEmptyFolderSaysSo() throws Exception {
        // An empty folder added next to Photos and notes.txt, so the top folder shows three rows.
        new File(ezsync, "Empty").mkdirs();
        EzSyncFragment tab = openTab();
        rows(tab, 3);
        row(tab, "Empty").performClick();
        // Waits for the opened folder (two breadcrumb nodes), the list's view and its empty view
        // all at once.
        await(() -> tab.binding.breadCrumbs.getNodeCount() == 2 && tab.getFileListFragment().getView() != null
                && tab.getFileListFragment().binding.emptyView.root.getVisibility() == View.VISIBLE);
        assertEquals("This folder contains no files.", tab.getFileListFragment().binding.emptyView.messageView.getText().toString());
    }

    @Test
    public void exportsToAShareFolder() throws Exception {
        // A share folder under the server root, which the picker's result names as "/Public".
        File share = new File(folder.getRoot(), "nas/Public");
        share.mkdirs();
        EzSyncFragment tab = openTab(AppCompatActivity.class);
        // Adds the snackbar's place so the message after the copy has a parent to show in.
        AppCompatActivity activity = withSnackBar(tab);
        assertEquals(Arrays.asList("Photos", "notes.txt"), rows(tab, 2));
        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.export_to_shared_folder));
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The share-folder picker is started with ACTION 3 and answered with the same ACTION and
        // the chosen PATH.
        assertEquals(3, picker.getIntExtra("ACTION", -1));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("ACTION", 3).putExtra("PATH", "/Public"));
        // the same-name question first (conflict mode 2, the default), then the copy and its progress
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The copy is done once its progress dialog exists and has closed.
        await(() -> tab.progressDialog != null && !tab.progressDialog.isShowing());
        assertEquals("hello", new String(Files.readAllBytes(new File(share, "notes.txt").toPath())));
        // A copy, not a move: notes.txt stays in the sync folder.
        assertTrue(new File(ezsync, "notes.txt").exists());
    }

    @Test
    public void restoresFromTheRecycleBinThenEmptiesItWithProgressAndStops() throws Exception {
        // Two more files make four rows in the top folder: Photos, b.txt, c.txt and notes.txt.
        Files.write(new File(ezsync, "b.txt").toPath(), "b".getBytes());
        Files.write(new File(ezsync, "c.txt").toPath(), "c".getBytes());
        EzSyncFragment tab = openTab();
        rows(tab, 4);
        List<Object> texts = new ArrayList<>();
        for (Object item : tab.getFileListFragment().getCurrentItems()) {
            // Only the three .txt files are collected, so Photos stays.
            if (((EzSyncFile) item).getName().endsWith(".txt")) {
                texts.add(item);
            }
        }
        // The view model's delete is called directly, without the delete question.
        tab.ezSyncViewModel.deleteFiles(texts);
        await(() -> !new File(ezsync, "c.txt").exists() && rowOfType(tab, "recycleBin") != null);
        // the list shows the delete before the user goes on
        assertEquals(Collections.singletonList("Photos"), rows(tab, 1));
        rowOfType(tab, "recycleBin").performClick();
        // The bin then holds all three deleted files.
        assertEquals(Arrays.asList("b.txt", "c.txt", "notes.txt"), rows(tab, 3));

        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restore, after its question, moves notes.txt back into the files folder, leaving b.txt
        // and c.txt in the bin.
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.restore));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> new File(ezsync, "notes.txt").exists());
        assertEquals(Arrays.asList("b.txt", "c.txt"), rows(tab, 2));

        // Emptying two items one per poll: after the first, the progress reads 50%, then cancel
        // stops it, so one item stays in the bin.
        tab.onMenuItemClick(tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.empty_recycle_bin));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the NAS removes one item a poll: half way, the progress dialog's cancel stops it
        await(() -> "50%".contentEquals(tab.getSecondaryBinding().percentText.getText()));
        tab.loadingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !tab.loadingDialog.isShowing());
        assertEquals(1, rows(tab, 1).size());
    }

    @Test
    public void importsFromAShareFolder() throws Exception {
        File share = new File(folder.getRoot(), "nas/Public");
        share.mkdirs();
        Files.write(new File(share, "s.txt").toPath(), "shared".getBytes());
        EzSyncFragment tab = openTab();
        AppCompatActivity activity = withSnackBar(tab);
        rows(tab, 2);
        // import_to_ez_sync starts the share-folder picker with ACTION 4.
        tab.onMenuItemClick(tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.import_to_ez_sync));
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(4, picker.getIntExtra("ACTION", -1));
        // the share-folder picker hands its chosen files over in BreadCrumbsUtil
        com.velveza.aidata.plus.sharefolder.data.ShareFolderFile picked = new com.velveza.aidata.plus.sharefolder.data.ShareFolderFile();
        picked.setFilePath("/Public/s.txt");
        // The chosen file is set in BreadCrumbsUtil before the result arrives, because the tab
        // reads it from there.
        BreadCrumbsUtil.selectedFiles = new ArrayList<>(Collections.singletonList(picked));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("ACTION", 4));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the question, the imported s.txt joins the list, sorted after notes.txt.
        assertEquals(Arrays.asList("Photos", "notes.txt", "s.txt"), rows(tab, 3));
        assertEquals("shared", new String(Files.readAllBytes(new File(ezsync, "s.txt").toPath())));
    }

    @Test
    public void downloadsToThePhone() throws Exception {
        File phone = folder.newFolder("phone");
        // Environment.isExternalStorageManager needs a primary external volume and the app's uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // The download target is preset in settings; the test then only answers the confirmation
        // question.
        SettingsHolder.getInstance(app).setDownloadToPath(phone.getPath());
        // The host here is BaseActivity rather than a plain AppCompatActivity.
        EzSyncFragment tab = openTab(com.velveza.aidata.plus.BaseActivity.class);
        AppCompatActivity activity = withSnackBar(tab);
        rows(tab, 2);
        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.download));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // queued for the transfer queue (the task tab), which downloads it
        await(() -> new DownloadStatusQuery(1, app, "wait").call() != null);
        com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity row = (com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity) new DownloadStatusQuery(1, app, "wait").call();
        // The queued task names the file, the cloud type "EZSYNC" and the preset phone folder.
        assertEquals(Arrays.asList("notes.txt", "EZSYNC", phone.getPath()), Arrays.asList(row.fileName, row.cloudType, row.targetPath));
        // "1 task added"
        await(() -> ((android.view.ViewGroup) activity.findViewById(R.id.snackBar_layout)).getChildCount() > 0);
    }

    @Test
    public void showsTheSetUpNoteUntilEzSyncIsSetUpThenRetriesItsSettings() throws Exception {
        EzSyncFragment tab = openTab();
        rows(tab, 2);
        // Switched off after the list has loaded, so the create-folder request that follows gets
        // the not-set-up answer.
        nas.setEzSyncSetUp(false);
        tab.onMenuItemClick(tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.create_folder));
        shadowOf(Looper.getMainLooper()).idle();
        ((com.google.android.material.textfield.TextInputEditText) tab.createFolderDialog.findViewById(R.id.input_edit)).setText("Docs");
        tab.createFolderDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> tab.binding.dataMissingLayout.root.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.binding.fragmentContainer.getVisibility());

        nas.setEzSyncSetUp(true);
        tab.binding.dataMissingLayout.retry.performClick();
        await(() -> tab.binding.dataMissingLayout.root.getVisibility() == View.GONE);
        // After retry the top folder shows exactly Photos and notes.txt; the folder asked for
        // while not set up was not made.
        assertEquals(Arrays.asList("Photos", "notes.txt"), rows(tab, 2));
    }

    @Test
    public void movesAFileIntoTheFolderThePickerReturns() throws Exception {
        EzSyncFragment tab = openTab();
        AppCompatActivity activity = (AppCompatActivity) tab.requireActivity();
        rows(tab, 2);
        // The Photos folder's id, which the picker's result returns as UID to pick the move
        // target.
        String photos = null;
        for (Object item : tab.getFileListFragment().getCurrentItems()) {
            if ("Photos".equals(((EzSyncFile) item).getName())) {
                photos = ((EzSyncFile) item).getId();
            }
        }
        row(tab, "notes.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.binding.selectModeToolbar.getMenu().findItem(R.id.move));
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The move picker is started with ACTION 0.
        assertEquals(0, picker.getIntExtra("ACTION", -1));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("UID", photos));
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> new File(ezsync, "Photos/notes.txt").exists());
        // After the move the top folder lists only Photos.
        assertEquals(Collections.singletonList("Photos"), rows(tab, 1));
    }

    private EzSyncFragment openTab() {
        return openTab(AppCompatActivity.class);
    }

    private EzSyncFragment openTab(Class<? extends AppCompatActivity> hostClass) {
        // Touch mode is set before the activity is built, so a row's performClick acts as a tap.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(hostClass);
        // Stored before setup so tearDown destroys this activity even when a later step fails.
        host = controller;
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        EzSyncFragment tab = new EzSyncFragment();
        // commitNow adds the tab at once, so its view exists when it is returned.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** MainActivity's layout holds the snackbar's place (the "task added" message). */
    private static AppCompatActivity withSnackBar(EzSyncFragment tab) {
        AppCompatActivity activity = (AppCompatActivity) tab.requireActivity();
        androidx.coordinatorlayout.widget.CoordinatorLayout snackBar = new androidx.coordinatorlayout.widget.CoordinatorLayout(activity);
        snackBar.setId(R.id.snackBar_layout);
        // Both sizes -1 are MATCH_PARENT, so the added layout covers the content.
        activity.addContentView(snackBar, new android.view.ViewGroup.LayoutParams(-1, -1));
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Checks the condition, idles the main looper and sleeps 20 ms, for up to 10 s; the
        // condition is checked once more after the loop so a timeout fails the assert.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The question shown (a dialog with an OK button; the loading dialog before it has none). */
    private static AlertDialog question() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the latest dialog is checked; it counts as a question only while it shows a
            // visible OK button.
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest.isShowing()) {
                View ok = ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE);
                if (ok != null && ok.getVisibility() == View.VISIBLE) {
                    return (AlertDialog) latest;
                }
            }
            Thread.sleep(20);
        }
        // Fails the test when no question showed within 10 s.
        throw new AssertionError("no question shown");
    }

    /**
     * Finds a laid-out row by item type; returns null instead of failing so await() can poll on
     * it.
     */
    private static View rowOfType(EzSyncFragment tab, String type) {
        EzSyncFileListFragment list = tab.getFileListFragment();
        RecyclerView view = list.binding.recyclerView;
        // The 1080 x 1920 layout pass makes the RecyclerView create child views for the rows that
        // fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        for (int i = 0; i < view.getChildCount(); i++) {
            int position = view.getChildViewHolder(view.getChildAt(i)).getBindingAdapterPosition();
            if (position >= 0 && type.equals(((EzSyncFile) list.getListModel().peek(position)).getType())) {
                return view.getChildAt(i);
            }
        }
        return null;
    }

    /** The list's rows once it shows count of them and its spinner is gone (the menu ignores taps while it turns). */
    private static List<String> rows(EzSyncFragment tab, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            EzSyncFileListFragment list = tab.getFileListFragment();
            if (list != null && list.getView() != null) {
                for (Object item : list.getCurrentItems()) {
                    EzSyncFile file = (EzSyncFile) item;
                    if ("folder".equals(file.getType()) || "file".equals(file.getType())) {
                        names.add(file.getName());
                    }
                }
            }
            // Stops only at exactly count rows with no refresh running; a timeout returns the last
            // names, so the caller's assertEquals reports them.
            if (names.size() == count && !list.isRefreshing()) {
                break;
            }
            Thread.sleep(20);
        }
        Collections.sort(names);
        return names;
    }

    /** The texts a row shows. */
    private static List<String> texts(View view) {
        // Collects texts depth first, so a row's texts come in view order.
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View row(EzSyncFragment tab, String name) {
        EzSyncFileListFragment list = tab.getFileListFragment();
        RecyclerView view = list.binding.recyclerView;
        // The 1080 x 1920 layout pass creates child views for the rows that fit; only those can be
        // found.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        for (int i = 0; i < view.getChildCount(); i++) {
            // A holder not bound to the adapter reports a negative position and is skipped.
            int position = view.getChildViewHolder(view.getChildAt(i)).getBindingAdapterPosition();
            if (position >= 0 && name.equals(((EzSyncFile) list.getListModel().peek(position)).getName())) {
                return view.getChildAt(i);
            }
        }
        // Fails the test with the name of the row that is not shown.
        assertNotNull("no row " + name, null);
        return null;
    }
}
