/*
 * Starts a local NasServer on a temporary folder, logs in through LoginManager and stores the
 * result in AppConfig.loginInfo. It then drives ShareFolderBaseViewModel jobs and checks both the
 * LiveData holder each job posts to and the files on disk. setUp must log in before it builds the
 * view model, and each test reads a holder only after await has pumped the main looper. tearDown
 * stops the server and clears the static login info, the repository singleton and the login
 * database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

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
 * ShareFolderBaseViewModel against the NAS stand-in after a login: a new folder made in the home
 * folder, a file of a browsed folder renamed and then deleted, each answer read from the holder
 * the screens observe.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderBaseViewModelTest {
    /**
     * A fresh directory for each test, removed by JUnit afterwards; it serves as the server's root
     * folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File root;
    private ShareFolderBaseViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Paths resolve under root: the assertions show that createFolder writes into home/admin,
        // and Public starts with a.txt of 3 bytes.
        root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/a.txt").toPath(), new byte[3]);
        // Port 0 lets the server take a free port, which nas.port() reads back for the login form;
        // the two admin strings are the account and password the form sends.
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        // Cleared before login so LoginManager does not pick up a database that an earlier test
        // closed.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(application, form, new LoginStrategy());
        // The cast makes setup fail with ClassCastException if login returns anything other than
        // LoginSuccess.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        viewModel = new ShareFolderBaseViewModel(application);
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        // Cleared so that no repository built for this test's server survives into the next test.
        ShareFolderRepository.instance = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /** Runs the main looper until the job has posted to the holder. */
    private static Object await(MutableLiveData holder) throws InterruptedException {
        // Polls for up to 10 seconds in 20 ms steps and returns null on timeout, so the caller's
        // instanceof assertion fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (holder.getValue() == null && System.currentTimeMillis() < end) {
            // Idling runs the postValue callbacks queued on the main looper; without it getValue
            // would stay null.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return holder.getValue();
    }

    private ShareFolderFile browse(String name) throws Exception {
        // Lists /Public through the repository so that rename and delete receive the file object
        // the listing builds, not one made by hand.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderRepository.getInstance(viewModel.getAppContext())
                        .listIndexedFiles("/Public", 0, 50, 0, false, continuation));
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) result).data).getFileList()) {
            if (name.equals(((ShareFolderFile) file).getFilename())) {
                return (ShareFolderFile) file;
            }
        }
        // A missing name fails the test here instead of passing null on to the view model.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aFolderIsMadeAndAFileRenamedAndDeletedThroughTheViewModel() throws Exception {
        // createFolder takes only a name; the assertion below shows the folder is made in the
        // logged-in user's home.
        viewModel.createFolder("Docs");
        assertTrue(await(viewModel.folderLoad) instanceof ActionSuccess);
        assertTrue(new File(root, "home/admin/Docs").isDirectory());

        // Rename answers on the selection holder, not folderLoad: each job posts to its own
        // holder, so awaiting the wrong one would time out.
        viewModel.renameFile(browse("a.txt"), "b.txt");
        assertTrue(await(viewModel.selection) instanceof ActionSuccess);
        assertTrue(new File(root, "Public/b.txt").isFile());
        assertFalse(new File(root, "Public/a.txt").exists());

        // a.txt was renamed to b.txt above, so the file is listed again under its new name.
        viewModel.deleteFiles(Collections.singletonList(browse("b.txt")));
        assertTrue(await(viewModel.progress) instanceof ActionSuccess);
        // b.jpg can still exist when success is posted to progress, so this loop waits up to 10
        // seconds for the server to remove it.
        long end = System.currentTimeMillis() + 10000;
        while (new File(root, "Public/b.txt").exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(new File(root, "Public/b.txt").exists());
    }

    @Test
    public void aRenameOntoAnExistingNamePostsTheError() throws Exception {
        // c.txt already exists, so renaming a.txt to it must post code 50084 on selection and
        // leave a.txt in place.
        Files.write(new File(root, "Public/c.txt").toPath(), new byte[1]);
        viewModel.renameFile(browse("a.txt"), "c.txt");
        Object answer = await(viewModel.selection);
        assertEquals(50084, ((ErrorResult2) answer).code);
        assertTrue(new File(root, "Public/a.txt").isFile());
    }

    /** The tab's favourite jobs (PathCoroutine 0, 3) answer on the holders its observers read. */
    @Test
    public void aFavouriteIsAddedAndRenamedThroughTheViewModel() throws Exception {
        // Creates the folder that the favourite will point at.
        new File(root, "Public/sub").mkdirs();
        // As the tab's "add to favourites" (ShareFolderBaseFragment.processFile) starts it
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null,
                new PathCoroutine(viewModel, "/Public/sub", null, 0), 2);
        // The add job answers on the search holder.
        assertTrue(await(viewModel.search) instanceof ActionSuccess);
        // Only filePath is set, so editFavorite must find the favourite from the path alone and
        // rename it to Docs.
        ShareFolderFile favourite = new ShareFolderFile();
        favourite.setFilePath("/Public/sub");
        viewModel.editFavorite(favourite, "Docs");
        assertTrue(await(viewModel.filter) instanceof ActionSuccess);
        // Reads the favourites straight from the server to confirm the rename reached it, not only
        // the holder.
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderListing.fetchFavoriteList(AppConfig.loginInfo, c));
        // get(0) relies on the favourite added above being the only one on the server.
        assertEquals("Docs", ((ShareFolderFavoriteContentData) ((ActionSuccess<?>) listed).data).getFileList().get(0).getName());
    }

    /** The progress dialog's cancel (logAction, action "copy") sends copy_cancel: the box's copy task ends canceled. */
    @Test
    public void cancellingACopyStopsTheTaskOnTheBox() throws Exception {
        // Media is the copy target.
        new File(root, "Media").mkdirs();
        ShareFolderFile file = browse("a.txt");
        // The copy gives the server a task to list; the first task listed below is taken to be
        // this copy.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ShareFolderFileOperations.copyFiles("/Media",
                Collections.singletonList(file), false, AppConfig.loginInfo, continuation));
        TaskRemoteClient client = new TaskRemoteClient();
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.fetchTaskList(continuation));
        JSONObject task = ((JSONObject) ((ActionSuccess<?>) listed).data).getJSONArray("data").getJSONObject(0);

        // The pid ties the cancel to that copy task; the answer is awaited on sharedFolder.
        viewModel.logAction("copy", task.getInt("pid"));

        assertTrue(await(viewModel.sharedFolder) instanceof ActionSuccess);
        // Listing again after the answer checks the server's own record of the task, not only the
        // holder.
        listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.fetchTaskList(continuation));
        assertEquals("canceled", ((JSONObject) ((ActionSuccess<?>) listed).data).getJSONArray("data").getJSONObject(0).getString("status"));
    }
}
