/*
 * Drives the search screen under Robolectric against a local NAS server that each test starts and
 * stops. setUp lays out a small sync tree on disk, logs in through LoginManager and puts the
 * resulting login and NAS info into AppConfig, so the screen's requests go to that server. Each
 * test opens the screen through search(), which types a key and fires the keyboard's search
 * action. Results arrive from background work, so rows() and files() poll the shown list while
 * idling the main looper. row() lays out the RecyclerView so a named row exists as a child view
 * that can be clicked, and the controller kept in screen lets one test recreate the same activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

/**
 * The EzSync search job from its screen against the stand-in's EzSync folder: the key typed in the
 * search box lists the matching items of the folder searched; a folder among them opens in place
 * (back returns to the results), and a file opens the full screen viewer; a sort chosen on the
 * sort sheet orders the results and is kept; the select toolbar opens the one file selected with
 * the choice of an app, and its download to sends the selected file to the phone folder chosen,
 * says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncSearchJobTest {
    /**
     * A fresh temporary root per test, so the server tree and phone folders of one test never
     * reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    /**
     * Controller of the last screen that search() built; a test recreates the activity through it.
     */
    private ActivityController<EzSyncSearchActivity> screen;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        // Port 0 lets the server take any free port, which nas.port() reads back when the login
        // entity is filled below.
        nas = NasServer.start(0, root, "admin", "admin");
        // The account's sync files live under this path of the server root; every name written
        // here is what the screen can find.
        File ezsync = new File(root, ".ezsync/admin/files");
        // With key "report" the tree gives two matches, the folder Reports and report.txt, while
        // notes.txt does not match; march.txt sits inside Reports and only appears once that
        // folder is opened.
        new File(ezsync, "Reports").mkdirs();
        Files.write(new File(ezsync, "Reports/march.txt").toPath(), "march".getBytes());
        Files.write(new File(ezsync, "report.txt").toPath(), "report".getBytes());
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
        // The cast expects the login to succeed; any other event fails setUp with a
        // ClassCastException before a test runs.
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        // Clears the repository instance so the screen does not start from files held by an
        // earlier test.
        EzSyncFileRepository.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
    }

    @Test
    public void searchesTheSyncFolderAndOpensAResult() throws Exception {
        // Touch mode is set before the screen is built, so a row's performClick acts as a tap.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        EzSyncSearchActivity activity = search("report");
        // rows() sorts the names, so this compares String order and not the list's order:
        // "Reports" comes before "report.txt" because 'R' sorts before 'r'.
        assertEquals(Arrays.asList("Reports", "report.txt"), rows(activity, 2));

        row(activity, "Reports").performClick();
        // The opened folder lists all its contents, not only names matching the key: march.txt
        // does not contain "report" yet is shown.
        assertEquals(Collections.singletonList("march.txt"), rows(activity, 1));
        // Back from the opened folder returns to the results, and the box still holds the key that
        // was searched.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Arrays.asList("Reports", "report.txt"), rows(activity, 2));
        assertEquals("report", activity.getBinding().searchInput.getText().toString());

        row(activity, "report.txt").performClick();
        // getNextStartedActivity takes the intent Robolectric recorded when the row was tapped.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EzSyncFullScreenActivity.class.getName(), opened.getComponent().getClassName());
        // The viewer receives a position into EzSyncFileCache.files rather than the file itself; a
        // missing extra yields -1 and the lookup fails.
        EzSyncFile shown = (EzSyncFile) EzSyncFileCache.files.get(opened.getIntExtra("POSITION", -1));
        assertEquals("report.txt", shown.getName());
    }

    @Test
    public void afterTheScreenIsRecreatedBackWalksTheResultsAndThenCloses() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        assertEquals(Arrays.asList("Reports", "report.txt"), rows(search("report"), 2));

        // recreate() destroys the activity and builds it again through the same controller, so the
        // results that follow come from what the new screen restores.
        EzSyncSearchActivity activity = screen.recreate().get();
        row(activity, "Reports").performClick();
        assertEquals(Collections.singletonList("march.txt"), rows(activity, 1));
        activity.getOnBackPressedDispatcher().onBackPressed(); // the new screen focused the box: closes the keyboard
        // With the keyboard closed by the previous Back, this one leaves the opened folder for the
        // results.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Arrays.asList("Reports", "report.txt"), rows(activity, 2));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("a second Back at the results closes the search screen", activity.isFinishing());
    }

    @Test
    public void sortChoiceOrdersTheResultsAndIsKept() throws Exception {
        // Key "o" matches Reports, notes.txt and report.txt, but files() keeps only rows of type
        // "file", so the folder is left out.
        EzSyncSearchActivity activity = search("o");
        // Before any sort is chosen, notes.txt comes first.
        assertEquals(Arrays.asList("notes.txt", "report.txt"), files(activity, Arrays.asList("notes.txt", "report.txt")));

        // Opening the sort sheet posts a fragment transaction; idling the looper lets it run
        // before the sheet is looked up by its tag.
        activity.onMenuItemClick(activity.getBinding().normalToolbar.getMenu().findItem(R.id.sort_by));
        shadowOf(Looper.getMainLooper()).idle();
        EzSyncSearchFragment search = activity.searchFragment;
        ((SortOptionsSheet) search.getChildFragmentManager().findFragmentByTag(search.getString(R.string.title_sort_by))).binding.nameDescLayout.performClick();
        // After the descending-name option is tapped, report.txt comes before notes.txt.
        assertEquals(Arrays.asList("report.txt", "notes.txt"), files(activity, Arrays.asList("report.txt", "notes.txt")));
        // The choice is stored in SettingsHolder, read back here as sort type 4.
        assertEquals(4, SettingsHolder.getInstance(activity).getSortType());
    }

    @Test
    public void theSelectToolbarOpensTheOneFileSelectedWithTheChoice() throws Exception {
        EzSyncSearchActivity activity = search("report");
        assertEquals(Arrays.asList("Reports", "report.txt"), rows(activity, 2));

        // A long press enters selection mode with report.txt selected; the idle lets the select
        // toolbar update its items.
        row(activity, "report.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.MenuItem openWith = activity.getBinding().selectToolbar.getMenu().findItem(R.id.open_with);
        // With exactly one file selected, both open with and rename are offered.
        assertTrue(openWith.isVisible());
        assertTrue(activity.getBinding().selectToolbar.getMenu().findItem(R.id.rename).isVisible());
        activity.onMenuItemClick(openWith);
        EzSyncSearchFragment search = activity.searchFragment;
        // Polls for up to 30 s, idling the main looper every 20 ms, until the sheet tagged with
        // the choose-an-action title is an ApkInstallSheet; the assert after the loop fails the
        // test if it never appears.
        long end = System.currentTimeMillis() + 30000;
        while (!(search.getChildFragmentManager().findFragmentByTag(search.getString(R.string.title_please_choose_an_action)) instanceof ApkInstallSheet) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(search.getChildFragmentManager().findFragmentByTag(search.getString(R.string.title_please_choose_an_action)) instanceof ApkInstallSheet);
    }

    @Test
    public void theSelectToolbarDownloadsToAPhoneFolderAndSaysSo() throws Exception {
        // The phone folder that the download picker's result hands back as the destination.
        File phone = folder.newFolder("phone");
        // Environment.isExternalStorageManager needs a primary external volume and the app's uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        EzSyncSearchActivity activity = search("report");
        assertEquals(Arrays.asList("Reports", "report.txt"), rows(activity, 2));
        row(activity, "report.txt").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // download_to starts a folder picker for a result; its intent is taken and answered with
        // the phone folder in DIRECTORY_PATH.
        activity.onMenuItemClick(activity.getBinding().selectToolbar.getMenu().findItem(R.id.download_to));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("DIRECTORY_PATH", phone.getPath()));
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for a snackbar's text view to appear in the activity.
        while (activity.findViewById(com.google.android.material.R.id.snackbar_text) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1 task added", ((android.widget.TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The select toolbar is hidden once the download is queued, so selection mode has been
        // left.
        assertEquals(View.GONE, activity.getBinding().selectToolbar.getVisibility());
        // The queued task is read back through DownloadStatusQuery with the "wait" status and must
        // name the file and the chosen phone folder.
        com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity task = (com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity) new DownloadStatusQuery(1, app, "wait").call();
        assertEquals(Arrays.asList("report.txt", phone.getPath()), Arrays.asList(task.fileName, task.targetPath));
    }

    /** The search screen, once the key typed in its box is searched. */
    private EzSyncSearchActivity search(String key) {
        // The screen is opened with a UID extra, and the controller is kept in screen for a later
        // recreate().
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EzSyncSearchActivity.class).putExtra("UID", "1");
        ActivityController<EzSyncSearchActivity> controller = screen = Robolectric.buildActivity(EzSyncSearchActivity.class, intent);
        // The theme is set before setup() runs onCreate, so the layout inflates with the app
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        EzSyncSearchActivity activity = controller.get();
        activity.getBinding().searchInput.setText(key);
        // Fires the box's editor action the same way the keyboard's search key does, which starts
        // the search for the key just typed.
        activity.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** The file rows the shown list holds, in their order, once they are expected (or after 10 s). */
    private static List<String> files(EzSyncSearchActivity activity, List<String> expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Polls every 20 ms for up to 10 s; if the expected order never shows, the last names read
        // are returned so the caller's assertEquals reports them.
        long end = System.currentTimeMillis() + 10000;
        while (!names.equals(expected) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            // The list fragment can be missing before the results are shown, so an empty list is
            // read in that case.
            EzSyncFileListFragment list = activity.searchFragment.fileListFragment;
            for (Object item : list != null ? list.getCurrentItems() : Collections.emptyList()) {
                // Only rows of type "file" are kept, and their order is left as shown, which lets
                // callers check sorting.
                if ("file".equals(((EzSyncFile) item).getType())) {
                    names.add(((EzSyncFile) item).getName());
                }
            }
        }
        return names;
    }

    /** The names of the folder and file rows the shown list holds, once it holds at least count. */
    private static List<String> rows(EzSyncSearchActivity activity, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        // Unlike files(), this stops as soon as count rows or more are shown; more rows than
        // expected then fail in the caller's assertEquals.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            EzSyncFileListFragment list = activity.searchFragment.fileListFragment;
            // Items are read only once the list fragment has a view; before that an empty list is
            // read and the loop waits.
            if (list != null && list.getView() != null) {
                for (Object item : list.getCurrentItems()) {
                    EzSyncFile file = (EzSyncFile) item;
                    // Only "folder" and "file" rows are names of search results; items of any
                    // other type are skipped.
                    if ("folder".equals(file.getType()) || "file".equals(file.getType())) {
                        names.add(file.getName());
                    }
                }
            }
            if (names.size() >= count) {
                break;
            }
            Thread.sleep(20);
        }
        // Sorted so callers compare a set of names regardless of the list's order.
        Collections.sort(names);
        return names;
    }

    private static View row(EzSyncSearchActivity activity, String name) {
        EzSyncFileListFragment list = activity.searchFragment.fileListFragment;
        // Measuring and laying out the RecyclerView at 1080 x 1920 makes it create child views for
        // the rows that fit; only those rows can be found.
        RecyclerView view = list.binding.recyclerView;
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
