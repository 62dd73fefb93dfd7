package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Job;
import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A file shared in from another app: the import (FileImportTask) copies it into the receiver cache
 * and queues it in table_share for the chosen NAS folder; the share queue (ShareTaskWorker with
 * its strategy) uploads it to the NAS stand-in and the row ends as "success".
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInQueueTest {
    private static final String TEXT = "a receipt shared from the mail app";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    /** What the share queue's observers heard. */
    private final List<BackupEvent> heard = new ArrayList<>();
    private final TaskObserver recorder = new TaskObserver() {
        @Override
        public void onStateChanged(TaskEvent event) {
        }

        @Override
        public void onEvent(BackupEvent event) {
            heard.add(event);
        }
    };
    private Application application;
    private File root;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        ShareTaskWorker.getPendingList().add(recorder);
        application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        // The import's space check asks Environment.isExternalStorageManager, which needs an
        // external dir, and then StatFs for the receiver cache.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        ShadowStatFs.registerStats(FileImportTask.getReceiverCacheDir(application), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        nas.stop();
        ShareTaskWorker.getPendingList().remove(recorder);
        ShareSession.loginInfo = null;
        ShareSession.filePath = "";
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    private NasLoginInfoEntity savedLogin() {
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent event = new LoginManager().login(application, form, strategy);
        return ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
    }

    private String shareStatus() {
        try (Cursor cursor = FileAccessDatabase.getInstance(application).getOpenHelper().getReadableDatabase()
                .query("SELECT status FROM table_share")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private void shareAndRun(File shared, boolean overwrite) throws Exception {
        shareAndRun(shared, overwrite, "/Public");
    }

    /** Imports the shared file for folder (overwrite as given) and runs the share queue to its end. */
    private void shareAndRun(File shared, boolean overwrite, String folder) throws Exception {
        ShareSession.loginInfo = savedLogin();
        ShareSession.filePath = folder;

        Object queued = ShareSession.importTask.importFiles(application, Collections.singletonList(Uri.fromFile(shared)), overwrite);
        assertTrue(queued instanceof ActionSuccess);
        assertEquals("wait", shareStatus());

        // Till the queue ends (its observers hear each step on the main thread).
        Job queue = ShareTaskWorker.INSTANCE.start(application, ShareTaskWorker.strategy.getValue());
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && ("wait".equals(shareStatus()) || queue.isActive())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File sharedFile() throws Exception {
        File shared = new File(folder.newFolder("mail"), "receipt.txt");
        Files.write(shared.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        return shared;
    }

    @Test
    public void sharedFileIsQueuedAndUploaded() throws Exception {
        shareAndRun(sharedFile(), false);

        assertEquals("success", shareStatus());
        assertTrue(heard.stream().anyMatch(e -> e instanceof UploadTaskEvent));
        assertTrue(heard.stream().anyMatch(e -> e instanceof UploadTaskChangeEvent));
        File uploaded = new File(root, "Public/receipt.txt");
        assertEquals(TEXT, new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
    }

    /** Without overwrite, a name the NAS folder holds already (check_path) is skipped as done. */
    @Test
    public void existingFileIsKeptWithoutOverwrite() throws Exception {
        File existing = new File(root, "Public/receipt.txt");
        Files.write(existing.toPath(), "the NAS's own copy".getBytes(StandardCharsets.UTF_8));

        shareAndRun(sharedFile(), false);

        assertEquals("success", shareStatus());
        assertEquals("the NAS's own copy", new String(Files.readAllBytes(existing.toPath()), StandardCharsets.UTF_8));
    }

    /** A NAS folder that is gone fails the row; the queue's observers hear it (its TaskStatusNotifier). */
    @Test
    public void missingNasFolderFailsTheRowAndTellsObservers() throws Exception {
        shareAndRun(sharedFile(), false, "/Public/gone");

        assertEquals("fail", shareStatus());
        UploadFailedEvent failed = (UploadFailedEvent) heard.stream().filter(e -> e instanceof UploadFailedEvent).findFirst().get();
        assertEquals(5028, failed.errorCode);
    }
}
