/*
 * Each test writes Public/notes.txt under a temporary NAS root, starts NasServer on it and logs in
 * through LoginManager. It then queues a row with TaskInserter, reads it back with
 * DownloadStatusQuery and fetches it with a Range header before storing it through
 * TaskDownloadStrategy. The required order is setUp, login, queued, then download. Both database
 * singletons are cleared around every test so each one starts with fresh databases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.documentfile.provider.DocumentFile;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nasstub.NasServer;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A download row queued as enqueueDownloadTasks queues it, fetched from the NAS stand-in with the
 * Range the download queue asks for (FileApi.downloadFile) and stored by TaskDownloadStrategy:
 * the whole file lands in the phone folder, and a partial "<name>.tmp" resumes from its length.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDownloadStrategyTest {
    /**
     * Twenty ASCII characters, so twenty UTF-8 bytes; fileSize becomes "20" and the last byte
     * index is 19.
     */
    private static final String TEXT = "0123456789abcdefghij";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Application application;
    private File phone;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/notes.txt").toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        // The server is given port 0, and the actual port is read back later with nas.port(); the
        // admin/admin credentials must match those sent in login().
        nas = NasServer.start(0, root, "admin", "admin");
        application = ApplicationProvider.getApplicationContext();
        phone = folder.newFolder("phone");
        // Clearing the singleton makes this test build its login database in the current
        // Robolectric application instead of reusing one from an earlier test.
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        // Both singletons are closed and nulled so the next test's getInstance creates them again.
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    private NasLoginInfoEntity login() {
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(application, form, new LoginStrategy());
        // If login returns anything other than LoginSuccess, this cast throws and the test fails.
        return ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
    }

    private DownloadTaskEntity queued() throws Exception {
        DownloadTaskEntity entity = new DownloadTaskEntity();
        entity.hostId = "host-1";
        entity.account = "admin";
        entity.path = "/Public";
        // The absolute temporary phone folder is used as the target, which is where the assertions
        // look for notes.txt.
        entity.targetPath = phone.getAbsolutePath();
        entity.fileName = "notes.txt";
        entity.fileSize = String.valueOf(TEXT.length());
        entity.downloadLength = "0";
        // The status must be "wait", because the query below selects rows with that status.
        entity.status = "wait";
        entity.accessTime = "100";
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1,
                new TaskInserter(application, Collections.singletonList(entity), 0)));
        // The row is read back from the database rather than reused directly, so the test
        // downloads with exactly what was stored.
        return (DownloadTaskEntity) new DownloadStatusQuery(1, application, "wait").call();
    }

    /** What DownloadTaskManager.downloadChunk and saveStream do for one task. */
    @SuppressWarnings("unchecked")
    private void download(NasLoginInfoEntity login, DownloadTaskEntity task) throws Exception {
        // The Range end is inclusive, hence the -1: a fresh task gives "bytes=0-19", and the
        // resumed task gives "bytes=8-19".
        String range = "bytes=" + task.downloadLength + "-" + (Long.parseLong(task.fileSize) - 1);
        FileApi api = ApiFactory.create(login.getIpUrl(), FileApi.class, ApiFactory.baseClient);
        // runBlocking bridges to the suspend API by passing its continuation as the last argument;
        // it returns Object to Java, so the result is cast.
        Response<ResponseBody> response = (Response<ResponseBody>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.downloadFile("download", login.getSid(), task.path, task.fileName, "1", "0",
                        range, continuation));
        TaskDownloadStrategy strategy = new TaskDownloadStrategy();
        // The file is created before streaming starts, so in the resume test it must pick up the
        // existing notes.txt.tmp.
        DocumentFile file = strategy.createFile(application, task);
        try (InputStream stream = response.body().byteStream()) {
            Boolean written = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> strategy.writeStream(application, stream, task, file, continuation));
            assertTrue(written);
        }
        // onComplete runs after the stream is closed; the first test expects notes.txt to be whole
        // and no .tmp file to remain afterwards.
        strategy.onComplete(application, file, task);
    }

    @Test
    public void queuedDownloadLandsInThePhoneFolder() throws Exception {
        download(login(), queued());

        assertEquals(TEXT, new String(Files.readAllBytes(new File(phone, "notes.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(phone, "notes.txt.tmp").exists());
    }

    @Test
    public void partialTmpResumesWithRange() throws Exception {
        DownloadTaskEntity task = queued();
        // Writes the first 8 bytes, "01234567", as a partial file, so the server only needs to
        // send "89abcdefghij" to complete TEXT.
        Files.write(new File(phone, "notes.txt.tmp").toPath(), TEXT.substring(0, 8).getBytes(StandardCharsets.UTF_8));
        task.downloadLength = "8";

        download(login(), task);

        assertEquals(TEXT, new String(Files.readAllBytes(new File(phone, "notes.txt").toPath()), StandardCharsets.UTF_8));
    }
}
