/*
 * Starts a NasServer on a temporary folder holding two shares and logs in through LoginManager, so
 * AppConfig holds the login and NAS info. The test then calls ShareFolderListing's suspend
 * functions from plain Java through runBlocking. It first loads the root index and reads the
 * shares from its share result. It then lists the Public share in two pages of two entries and
 * checks the order across both pages and the total count. Both listing calls read
 * AppConfig.loginInfo, so setUp must have run, and tearDown clears that static state and the login
 * database for the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.IndexContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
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
 * The share folders' root index and a folder's listing against the NAS stand-in, after a login
 * through LoginManager: the index lists the box's shares, a folder comes page by page in the asked
 * sort (folders first, as the box sends them).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderListingTest {
    /**
     * TemporaryFolder gives each test a fresh directory that JUnit deletes afterwards, so the tree
     * written in setUp does not carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        // The tree: Media and Public at the root, and in Public the folder sub plus a.txt (3
        // bytes), b.jpg (1) and c.txt (2); the three distinct sizes give one strict order by size.
        File root = folder.newFolder("nas");
        File pub = new File(root, "Public");
        new File(root, "Media").mkdirs();
        new File(pub, "sub").mkdirs();
        Files.write(new File(pub, "a.txt").toPath(), new byte[3]);
        Files.write(new File(pub, "b.jpg").toPath(), new byte[1]);
        Files.write(new File(pub, "c.txt").toPath(), new byte[2]);
        // Port 0 lets the server take any free port, which port() then reports for the login form.
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        // Dropping the static database instance makes the login open a new one for this test's
        // application instead of reusing one from an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        // The cast to LoginSuccess throws if the login returned any other event, so a failed login
        // fails the test here in setUp.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        AppConfig.nasInfo = ((LoginStatusEvent.LoginSuccess) event).getNasInfoEntity();
    }

    @After
    public void tearDown() {
        // The server is stopped and the statics cleared even when the test failed, since @After
        // runs in either case.
        nas.stop();
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Unwraps ActionSuccess and then ShareFolderContentData and keeps the filenames in list order;
     * any non-success result fails with a ClassCastException rather than an empty list.
     */
    private static List<String> names(Object result) {
        ShareFolderContentData<?> content = (ShareFolderContentData<?>) ((ActionSuccess<?>) result).data;
        List<String> names = new ArrayList<>();
        for (Object file : content.getFileList()) {
            names.add(((ShareFolderFile) file).getFilename());
        }
        return names;
    }

    @Test
    public void rootIndexListsTheSharesAndAFolderComesPageByPageSorted() throws Exception {
        // runBlocking's lambda hands its continuation to the suspend function, which is how Java
        // code waits for a Kotlin suspend call.
        IndexContentData index = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.loadIndexContent(new ArrayList<>(), AppConfig.loginInfo, continuation));
        assertEquals(List.of("Media", "Public"), names(index.getShareResult()));
        // names() casts to ActionSuccess, so this also checks that the external share request
        // succeeded, just with no rows.
        assertTrue(names(index.getExternalShareResult()).isEmpty());
        // Position 1 is Public, because the assertion above fixed the order as Media, Public.
        ShareFolderFile share = (ShareFolderFile) ((ShareFolderContentData<?>) ((ActionSuccess<?>) index.getShareResult()).data).getFileList().get(1);
        assertTrue(share.isDirectory());

        // Sort 6: size, largest first; two entries a page, the folder ahead of the files.
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles(share.getFilePath(), 0, 2, "", 6, true, AppConfig.loginInfo, false, continuation));
        // The second page starts at offset 2 with the same page size of 2 and the same sort.
        Object second = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles(share.getFilePath(), 2, 2, "", 6, false, AppConfig.loginInfo, false, continuation));
        // Worked order: the folder sub comes first, then the files by size 3, 2, 1, which gives
        // a.txt, c.txt, b.jpg; split in twos this is [sub, a.txt] and [c.txt, b.jpg].
        assertEquals(List.of("sub", "a.txt"), names(first));
        assertEquals(List.of("c.txt", "b.jpg"), names(second));
        // getAll counts every entry in the folder (sub and three files, so 4), not only the two on
        // this page.
        assertEquals(4, ((ShareFolderContentData<?>) ((ActionSuccess<?>) second).data).getAll());
    }
}
