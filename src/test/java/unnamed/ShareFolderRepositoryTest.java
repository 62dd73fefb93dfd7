/*
 * Logs in against a NasServer serving a temporary Public share and tests ShareFolderRepository as
 * getInstance returns it. Its suspend functions are called from Java through run, which wraps
 * runBlocking. The search test starts a search for "a" in /Public, pages the stored result list
 * and asks to stop the last search. The favourites test adds, renames and removes one favourite,
 * reading the list back through ShareFolderListing after the rename and after the removal.
 * tearDown clears AppConfig.loginInfo and the repository and database singletons, so each test
 * starts with a fresh login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share folders' repository as the app gets it (ShareFolderRepository.getInstance) against the
 * NAS stand-in after a login through LoginManager: a search in a folder with its result list, and
 * the favourites added, renamed and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderRepositoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private ShareFolderRepository repository;

    @Before
    public void setUp() throws Exception {
        // sub/data.bin sits one level down, so the search must cover subfolders; a.txt and
        // data.bin contain "a" in their names, b.jpg does not.
        File root = folder.newFolder("nas");
        File pub = new File(root, "Public");
        new File(pub, "sub").mkdirs();
        Files.write(new File(pub, "a.txt").toPath(), new byte[3]);
        Files.write(new File(pub, "sub/data.bin").toPath(), new byte[2]);
        Files.write(new File(pub, "b.jpg").toPath(), new byte[1]);
        // Port 0 lets the server take any free port, read back by port() for the login form.
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        // A new login database for this test's application, not one left by an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        // The repository is taken after the login, so it is built while AppConfig.loginInfo is
        // set.
        repository = ShareFolderRepository.getInstance(context);
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        // Clearing the singleton lets the next test's getInstance build a new repository.
        ShareFolderRepository.instance = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Adapts a lambda that takes the continuation into runBlocking, so each suspend call reads as
     * one line; results come back as Object and are cast by the caller.
     */
    private static Object run(Function1<Continuation<? super Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /**
     * Collects each result's text, which the assertions compare with file names.
     */
    private static List<String> names(ShareFolderSearchResultContentData data) {
        List<String> names = new ArrayList<>();
        for (ShareFolderSearchResultFile file : data.getFileList()) {
            names.add(file.getText());
        }
        return names;
    }

    @Test
    public void searchInAFolderWaitsForItsResultsAndPagesTheirList() throws Exception {
        Object started = run(c -> repository.startAdvancedSearch("a", "/Public", c));
        ShareFolderSearchResultContentData found = (ShareFolderSearchResultContentData) ((ActionSuccess<?>) started).data;
        // contains is used rather than equality, so the result order is not checked.
        assertTrue(names(found).contains("a.txt"));
        assertTrue(names(found).contains("data.bin"));
        assertTrue(!names(found).contains("b.jpg"));

        // Pages the list the search stored; with these arguments one page returns as many rows as
        // the search found, which is three at most here.
        Object page = run(c -> repository.searchFiles(found.getSearchList(), 1, 10, 0, c));
        assertEquals(names(found).size(), names((ShareFolderSearchResultContentData) ((ActionSuccess<?>) page).data).size());

        // The search is over: stopping "the last search" (-1) has nothing left to stop.
        Object stopped = run(c -> repository.stopSearch(-1L, c));
        // The result is an ErrorResult2 rather than an ActionSuccess, and its code is checked as
        // 9000.
        assertEquals(9000, ((ErrorResult2) stopped).getErrorCode());
    }

    @Test
    public void aFavouriteIsAddedRenamedAndRemoved() throws Exception {
        // Each change is checked only for its result type; the list read afterwards confirms the
        // effect.
        assertTrue(run(c -> repository.addFavorite("/Public/sub", c)) instanceof ActionSuccess);
        assertTrue(run(c -> repository.editFavorite("/Public/sub", "Docs", c)) instanceof ActionSuccess);
        Object listed = run(c -> ShareFolderListing.fetchFavoriteList(AppConfig.loginInfo, c));
        List<ShareFolderFavoriteFile> favourites = ((ShareFolderFavoriteContentData) ((ActionSuccess<?>) listed).data).getFileList();
        assertEquals(1, favourites.size());
        assertEquals("Docs", favourites.get(0).getName());
        // The rename changes only the shown name; the favourite still links to the same path.
        assertEquals("/Public/sub", favourites.get(0).getLinkTo());

        assertTrue(run(c -> repository.removeFavorite("/Public/sub", c)) instanceof ActionSuccess);
        listed = run(c -> ShareFolderListing.fetchFavoriteList(AppConfig.loginInfo, c));
        // After the removal the server lists no favourites at all.
        assertEquals(0, ((ShareFolderFavoriteContentData) ((ActionSuccess<?>) listed).data).getFileList().size());
    }
}
