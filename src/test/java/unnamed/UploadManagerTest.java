package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
 * A phone file queued as an upload row (TransferIntentionManager.enqueueUploadTasks: table_upload,
 * status "wait") starts UploadService, which sends it through UploadManager's queue with the file
 * upload strategy (QueuedUploadTask) to the NAS stand-in's share folder; the row ends as "success"
 * and the service stops itself; a NAS folder that is gone (5028) ends the row as "fail" with that code,
 * without retrying; removing all rows of the uploading list stops the row being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    private static final String TEXT = "holiday notes, uploaded from the phone";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Application application;
    private File root;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    /** The saved login (address, account, passport) that the queue logs in with. */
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

    @SuppressWarnings("unchecked")
    private List<UploadTaskEntity> rows(String status) {
        return (List<UploadTaskEntity>) SqliteConnection.performBlocking(
                FileAccessDatabase.getInstance(application).uploadDao().database, true, false, new TransferTaskQuery(status, 19));
    }

    private UploadService service;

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

    /** Queues the phone file for targetPath as a waiting upload row; the queue starts its service. */
    private void queueAndRun(String targetPath) throws Exception {
        NasLoginInfoEntity login = savedLogin();
        File phoneFile = new File(folder.newFolder("phone"), "notes.txt");
        Files.write(phoneFile.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        UploadTaskEntity row = new UploadTaskEntity(0L, "nas", login.getHostId(), "admin", phoneFile.getAbsolutePath(), targetPath,
                "notes.txt", "file", null, String.valueOf(phoneFile.length()), String.valueOf(phoneFile.lastModified()), "0", null,
                "wait", null, "100", "1", null);
        TransferIntentionManager.enqueueUploadTasks(application, Collections.singletonList(row));

        // The queue starts UploadService, which runs UploadManager with QueuedUploadTask.
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(UploadService.class, started).create().startCommand(0, 1).get();

        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && (rows("wait").size() > 0 || !shadowOf(service).isStoppedBySelf())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedPhoneFileReachesTheShareFolder() throws Exception {
        UploadManager.INSTANCE.addObserver(recorder);
        queueAndRun("/Public");
        UploadManager.INSTANCE.removeObserver(recorder);
        // The queue told its observers the row was taken up, then that it was uploaded.
        assertTrue(heard.stream().anyMatch(event -> event instanceof UploadTaskEvent));
        assertTrue(heard.stream().anyMatch(event -> event instanceof UploadTaskChangeEvent));

        File uploaded = new File(root, "Public/notes.txt");
        assertTrue(uploaded.exists());
        assertEquals(TEXT, new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, rows("success").size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void missingNasFolderFailsTheRowWithItsCode() throws Exception {
        queueAndRun("/Public/gone");

        List<UploadTaskEntity> failed = rows("fail");
        assertEquals(1, failed.size());
        assertEquals("5028", failed.get(0).errorCode);
        assertFalse(new File(root, "Public/gone/notes.txt").exists());
    }

    /** Switching uploads off (the task tab's pause) stops the queue: the row waits, no run starts. */
    @Test
    public void switchingUploadsOffKeepsTheQueueStopped() throws Exception {
        UploadManager.INSTANCE.addObserver(recorder);
        UploadTaskEntity row = new UploadTaskEntity(0L, "nas", "host-1", "admin", "/sdcard/notes.txt", "/Public",
                "notes.txt", "file", null, "10", "1", "0", null, "wait", null, "100", "1", null);
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application, Collections.singletonList(row), 2)));

        TransferIntentionManager.setUploadIntention(application, false, true);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        UploadManager.INSTANCE.removeObserver(recorder);

        assertFalse(heard.stream().anyMatch(event -> event instanceof ChangeEvent));
        assertFalse(UploadManager.INSTANCE.isNetworkAvailable());
        assertEquals(1, rows("wait").size());
    }

    /** Removing every row of the uploading list stops the row being sent: its file does not reach the NAS. */
    @Test
    public void removingAllWaitingUploadsStopsTheOneBeingSent() throws Exception {
        NasLoginInfoEntity login = savedLogin();
        File phoneFile = new File(folder.newFolder("phone"), "notes.txt");
        Files.write(phoneFile.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        TransferIntentionManager.enqueueUploadTasks(application, Collections.singletonList(new UploadTaskEntity(0L, "nas",
                login.getHostId(), "admin", phoneFile.getAbsolutePath(), "/Public", "notes.txt", "file", null,
                String.valueOf(phoneFile.length()), String.valueOf(phoneFile.lastModified()), "0", null, "wait", null, "100", "1", null)));
        service = Robolectric.buildService(UploadService.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1).get();
        // The queue tells its observers (the service) on the main thread, so it waits there once it took up the row.
        long end = System.currentTimeMillis() + 20_000;
        while (UploadManager.INSTANCE.getCurrentTask() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            if (UploadManager.INSTANCE.getCurrentTask() == null) shadowOf(Looper.getMainLooper()).idle();
        }

        TransferTaskViewModel uploading = new TransferTaskViewModel(application);
        uploading.accessType = "TASK_ACCESS_STATUS_UPLOAD";
        uploading.taskStatus = "wait";
        uploading.removeAll(() -> { });
        while (rows("wait").size() > 0 && System.currentTimeMillis() < end) Thread.sleep(10);
        Thread.sleep(200);
        while (UploadManager.INSTANCE.isNetworkAvailable() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(root, "Public/notes.txt").exists());
    }
}
