/*
 * Drives the share-folder search screen under Robolectric against a NasServer that serves a
 * temporary folder tree, after one login per test. Each test opens the screen on /Public through
 * searchFor, which types a name and fires the keyboard's search action. namesShown then idles the
 * main looper and polls the result fragment's list until it holds the expected number of file and
 * folder rows. setUp fills the process-wide AppConfig login and clears the repository singleton,
 * and tearDown stops the server and clears both again, so the next test starts with no session or
 * cached repository.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.search.ShareFolderSearchActivity;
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

/**
 * The share-folder search screen: a name typed into its box is searched in the folder on the
 * stand-in (search_advanced, search_status), the hits are listed (search_list), a folder among them
 * opens with its contents (folders first, then a section row, then files) and back returns to the hits;
 * a single selected folder offers add-to-favourites, a single selected file open-with (as the row menu).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderSearchActivityTest {
    /**
     * Each test gets a fresh directory that is removed afterwards; setUp builds the served tree
     * under its "nas" folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Application application;

    /**
     * The login and the repository are static, so they are cleared here; otherwise the next test
     * would find this test's session and repository.
     */
    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        ShareFolderRepository.instance = null;
    }

    @Before
    public void setUp() throws Exception {
        // Under /Public, the folder plans (inside docs) and the file plan.txt match "plan".
        // photo.jpg does not match, and week.txt lies inside plans, so a search for "plan" yields
        // exactly two hits.
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/docs/plans").mkdirs();
        Files.write(new File(root, "Public/docs/plans/week.txt").toPath(), new byte[2]);
        Files.write(new File(root, "Public/plan.txt").toPath(), new byte[3]);
        Files.write(new File(root, "Public/photo.jpg").toPath(), new byte[1]);
        // Port 0 lets the server take a free port, which nas.port() reads back for the login form.
        nas = NasServer.start(0, root, "admin", "admin");
        application = ApplicationProvider.getApplicationContext();
        // Clearing the login database singleton makes the login open its database for this test's
        // application.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        // The cast assumes the login succeeds; any other event ends the test with a
        // ClassCastException.
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        // Cleared after the login so that the repository is built again with the login info just
        // stored.
        ShareFolderRepository.instance = null;

        // A phone is in touch mode: a cleared box keeps no focus (Robolectric starts outside it).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void aTypedNameListsItsHitsAndAFolderAmongThemOpens() throws Exception {
        ShareFolderSearchActivity activity = searchFor("plan");
        // The folder plans comes before the file plan.txt, and the box still shows the typed name.
        assertEquals(Arrays.asList("plans", "plan.txt"), namesShown(activity, 2));
        assertEquals("plan", activity.getBinding().searchInput.getText().toString());

        ShareFolderSearchResultFragment results = activity.searchResultFragment;
        List<ShareFolderFile> hits = results.listFragment.getCurrentItems();
        // Clicking hit 0, the folder plans, opens its contents: week.txt is its only file or
        // folder row, and the search box now shows the folder's name.
        results.onItemClick(0, hits.get(0));
        assertEquals(Collections.singletonList("week.txt"), namesShown(activity, 1));
        assertEquals("plans", activity.getBinding().searchInput.getText().toString());

        // Back returns to the hit list instead of closing the screen. Idling runs the posted
        // fragment change before the names are read.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("plans", "plan.txt"), namesShown(activity, 2));
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void oneSelectedFolderOffersFavouriteAndOneSelectedFileOpenWith() throws Exception {
        ShareFolderSearchActivity activity = searchFor("plan");
        assertEquals(Arrays.asList("plans", "plan.txt"), namesShown(activity, 2));
        ShareFolderSearchResultFragment results = activity.searchResultFragment;
        List<ShareFolderFile> rows = results.listFragment.getCurrentItems();
        // The last row is plan.txt, and row 0 is the folder plans.
        int file = rows.size() - 1;
        Menu menu = activity.getBinding().selectToolbar.getMenu();

        // accept selects row 0 alone. With only a folder selected, the select toolbar shows
        // add-to-favourite and hides open-with.
        results.accept(0, rows.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), Arrays.asList(menu.findItem(R.id.add_to_favorite).isVisible(),
                menu.findItem(R.id.open_with).isVisible()));

        // Accepting row 0 again clears it, so the selection then holds only the file, which flips
        // both items.
        results.accept(0, rows.get(0));
        results.accept(file, rows.get(file));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), Arrays.asList(menu.findItem(R.id.add_to_favorite).isVisible(),
                menu.findItem(R.id.open_with).isVisible()));
    }

    /**
     * Starts the screen on /Public through the PATH extra and runs it to resumed. It then types
     * the name and sends IME_ACTION_SEARCH as the keyboard would. The search answers
     * asynchronously, so callers wait with namesShown.
     */
    private ShareFolderSearchActivity searchFor(String name) {
        Intent intent = new Intent(application, ShareFolderSearchActivity.class).putExtra("PATH", "/Public");
        ShareFolderSearchActivity activity = Robolectric.buildActivity(ShareFolderSearchActivity.class, intent).setup().get();
        activity.getBinding().searchInput.setText(name);
        activity.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /**
     * Rebuilds the list of shown names on each pass until its size equals count or ten seconds
     * pass. It returns whatever it last read, so a wrong count fails in the caller's assertEquals.
     * Rows that are neither a directory nor a file, such as the section row between folders and
     * files, are left out.
     */
    private static List<String> namesShown(ShareFolderSearchActivity activity, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (names.size() != count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            ShareFolderSearchResultFragment fragment = activity.searchResultFragment;
            // While the screen is still setting up, the fragment, its list fragment or its view
            // can be missing; that pass then reads no names.
            if (fragment != null && fragment.listFragment != null && fragment.listFragment.getView() != null) {
                for (ShareFolderFile file : fragment.listFragment.getCurrentItems()) {
                    if (file.isDirectory() || file.isFile()) {
                        names.add(file.getFilename());
                    }
                }
            }
            // The pause gives the search's background work time to answer between passes.
            Thread.sleep(20);
        }
        return names;
    }
}
