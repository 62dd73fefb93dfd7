/*
 * Calls ShareFolderFileOperations' suspend functions from Java through runBlocking against a local
 * NasServer, after a LoginManager login stored in AppConfig.loginInfo, which every call receives.
 * Files come from ShareFolderListing.listFiles, so each operation gets them in the form the
 * listing gives. Each result is checked both as returned and on the server's disk. Delete, copy
 * and move return a pid that the matching progress call takes. tearDown stops the server and
 * clears the static login and the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData;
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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share folders' file operations against the NAS stand-in after a login through LoginManager,
 * on files as the folder listing gives them: create and rename, delete with its progress, copy and
 * move with their progress; each checked on the stand-in's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderFileOperationsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File pub;
    private File media;

    @Before
    public void setUp() throws Exception {
        // Public holds sub, a.txt of 3 bytes and b.jpg of 1 byte; Media starts empty as the copy
        // and move target.
        File root = folder.newFolder("nas");
        pub = new File(root, "Public");
        media = new File(root, "Media");
        media.mkdirs();
        new File(pub, "sub").mkdirs();
        Files.write(new File(pub, "a.txt").toPath(), new byte[3]);
        Files.write(new File(pub, "b.jpg").toPath(), new byte[1]);
        // Port 0 lets the server take a free port, which the form reads back through nas.port().
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        // Cleared before login so the login does not reuse a database that an earlier test closed.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /** Public's entries by name, as the listing gives them. */
    private List<ShareFolderFile> list(String... names) throws Exception {
        // One listing of /Public is reused for every name; names are matched exactly against
        // getFilename.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        List<ShareFolderFile> picked = new ArrayList<>();
        for (String name : names) {
            for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) result).data).getFileList()) {
                if (name.equals(((ShareFolderFile) file).getFilename())) {
                    picked.add((ShareFolderFile) file);
                }
            }
        }
        // Fails if a name is missing or matches more than once, so callers can index the result in
        // the order they asked for.
        assertEquals(names.length, picked.size());
        return picked;
    }

    private static long pid(Object result) throws Exception {
        // Assumes a successful result carrying ShareFolderActionResultData; any other result fails
        // with ClassCastException.
        return ((ShareFolderActionResultData) ((ActionSuccess<?>) result).data).getPid();
    }

    @Test
    public void createAFolderThenRenameIt() throws Exception {
        // createDirectory takes the new name first, then the parent path.
        Object created = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.createDirectory("new", "/Public", AppConfig.loginInfo, continuation));
        assertTrue(created instanceof ActionSuccess);
        assertTrue(new File(pub, "new").isDirectory());

        // The new folder comes from a fresh listing because rename needs the file as the server
        // lists it.
        ShareFolderFile made = list("new").get(0);
        Object renamed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.renameFile(made, "renamed", AppConfig.loginInfo, continuation));
        // A successful rename returns a RenameResult carrying the new name rather than an
        // ActionSuccess.
        assertEquals("renamed", ((RenameResult) renamed).name);
        assertTrue(new File(pub, "renamed").isDirectory());
        assertFalse(new File(pub, "new").exists());

        // A name already in the folder: the box's 5008 becomes the app's code for a folder.
        ShareFolderFile again = list("renamed").get(0);
        Object clash = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.renameFile(again, "sub", AppConfig.loginInfo, continuation));
        // Renaming onto the existing folder sub must return code 50082.
        assertEquals(50082, ((ErrorResult2) clash).code);
    }

    @Test
    public void deleteMovesTheFilesToTheRecycleBinAndReportsProgress() throws Exception {
        List<ShareFolderFile> files = list("a.txt", "sub");
        // a.txt and sub go in one call; b.jpg is left alone to show that only the listed files are
        // deleted.
        Object deleted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.deleteFiles(files, AppConfig.loginInfo, continuation));
        assertFalse(new File(pub, "a.txt").exists());
        assertFalse(new File(pub, "sub").exists());
        // Deletion moves files into the share's #recycle folder rather than erasing them.
        assertTrue(new File(pub, "#recycle/a.txt").isFile());
        assertTrue(new File(pub, "b.jpg").isFile());

        long pid = pid(deleted);
        // The delete is already complete on disk, so progress for its pid must report finished as
        // true.
        Object progress = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.deleteProgress(pid, AppConfig.loginInfo, continuation));
        assertTrue(((JSONObject) ((ActionSuccess<?>) progress).data).getBoolean("finished"));
    }

    @Test
    public void copyThenMoveIntoAnotherShareWithProgress() throws Exception {
        List<ShareFolderFile> files = list("a.txt");
        // Copies a.txt into /Media; the source must remain in Public afterwards.
        Object copied = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.copyFiles("/Media", files, false, AppConfig.loginInfo, continuation));
        long copyPid = pid(copied);
        // getCopyMoveProgress takes true for the copy's pid here and false for the move's pid
        // below.
        Object copyProgress = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.getCopyMoveProgress(copyPid, true, AppConfig.loginInfo, continuation));
        assertTrue(copyProgress instanceof ActionSuccess);
        // A length of 3 shows the content was copied, not that an empty file was made.
        assertEquals(3, new File(media, "a.txt").length());
        assertTrue(new File(pub, "a.txt").isFile());

        List<ShareFolderFile> moving = list("b.jpg");
        // Moving b.jpg must leave it in Media and remove it from Public.
        Object moved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.moveFiles("/Media", moving, false, AppConfig.loginInfo, continuation));
        long movePid = pid(moved);
        Object moveProgress = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.getCopyMoveProgress(movePid, false, AppConfig.loginInfo, continuation));
        assertTrue(moveProgress instanceof ActionSuccess);
        assertTrue(new File(media, "b.jpg").isFile());
        assertFalse(new File(pub, "b.jpg").exists());
    }
}
