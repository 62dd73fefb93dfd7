package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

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
 * open-with (as the row menu); its delete / remove-favourite / empty-recycle-bin confirmations.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderMainFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        ShareFolderRepository.instance = null;
    }

    /** Logs in to a stand-in serving root and opens the tab on its index. */
    private ShareFolderMainFragment openTab(File root) throws Exception {
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        ShareFolderRepository.instance = null;

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // MainActivity's message bar, where the tab tells of a task it added
        FrameLayout messageBar = new FrameLayout(controller.get());
        messageBar.setId(R.id.snackBar_layout);
        controller.get().addContentView(messageBar, new ViewGroup.LayoutParams(-1, -1));
        ShareFolderMainFragment tab = new ShareFolderMainFragment();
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
        tab.onItemClick(shares.indexOf(named(shares, "Public")), named(shares, "Public"));
        List<ShareFolderFile> rows = rows(tab, "plan.txt");
        int dir = rows.indexOf(named(rows, "plans"));
        int file = rows.indexOf(named(rows, "plan.txt"));
        Menu menu = tab.mBinding.selectModeToolbar.getMenu();

        tab.accept(dir, rows.get(dir));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), Arrays.asList(menu.findItem(R.id.add_to_favorite).isVisible(),
                menu.findItem(R.id.open_with).isVisible()));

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
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderRepository.getInstance(tab.requireContext()).addFavorite("/Public/plans", c));
        tab.getCurrentFragment().refresh();
        List<ShareFolderFile> index = rows(tab, "plans");

        tab.confirmDeleteFile(named(index, "plans"));
        ok();
        waitFor(() -> favourites() == 0);

        tab.onItemClick(index.indexOf(named(index, "Public")), named(index, "Public"));
        List<ShareFolderFile> rows = rows(tab, "plan.txt");
        tab.confirmDeleteFiles(Collections.singletonList(named(rows, "plan.txt")));
        ok();
        File binned = new File(root, "Public/#recycle/plan.txt");
        waitFor(binned::isFile);
        assertFalse(plan.exists());

        ShareFolderFile bin = new ShareFolderFile();
        bin.setFilePath("/Public/#recycle");
        tab.confirmEmptyRecycleBin(bin);
        ok();
        waitFor(() -> !binned.exists());
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int favourites() throws InterruptedException {
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderListing.fetchFavoriteList(AppConfig.loginInfo, c));
        return ((ShareFolderFavoriteContentData) ((ActionSuccess<?>) listed).data).getFileList().size();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    private static List<ShareFolderFile> rows(ShareFolderMainFragment tab, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            FileListHost list = tab.getCurrentFragment();
            if (list != null && list.getView() != null && named(list.getCurrentItems(), name) != null) {
                return list.getCurrentItems();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no row " + name);
    }

    private static ShareFolderFile named(List<ShareFolderFile> rows, String name) {
        for (ShareFolderFile row : rows) {
            if (name.equals(row.getFilename())) {
                return row;
            }
        }
        return null;
    }
}
