package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The download job as the app runs it: a NAS login saved by the login form, a row queued through
 * TransferIntentionManager.enqueueDownloadTasks (table_download), which starts DownloadService;
 * the service runs DownloadTaskManager, which logs in with the saved login, asks the NAS stand-in
 * for the file, leaves it in the phone folder with the row marked "success" (a file the NAS lacks
 * fails its own row with the NAS's code, and the queue goes on), and when the queue
 * ends the service stops itself and the queue's notifier (Global's) says so under 1012 in the
 * "download" channel that Global made, its tap going through NotificationActivity to the task tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {
    private static final String TEXT = "download queue through the service";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Application application;
    private File phone;
    private File root;
    private TaskFragment tab;
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/report.txt").toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        nas = NasServer.start(0, root, "admin", "admin");
        application = ApplicationProvider.getApplicationContext();
        phone = folder.newFolder("phone");
        LoginDatabaseKt.instance = null;
        // The queue asks Environment.isExternalStorageManager (which needs a primary external
        // volume and the app's uid) and measures the free space of the target folder.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(application.getPackageManager()).setPackagesForUid(Process.myUid(), application.getPackageName());
        ShadowStatFs.registerStats(phone, 1000, 1000, 1000);
    }

    @After
    public void tearDown() throws Exception {
        gate.countDown();
        DownloadTaskManager.getInstance().reset();
        if (tab != null) {
            // the task tab's count jobs end before the database closes
            Job jobs = JobKt.getJob(ViewModelKt.getViewModelScope(tab.getTaskViewModel()).getCoroutineContext());
            for (int i = 0; i < 250 && jobs.getChildren().iterator().hasNext(); i++) {
                Thread.sleep(20);
            }
        }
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

    /** The task tab (TaskFragment) as MainActivity shows it. */
    private TaskFragment taskTab() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        tab = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** The task card's status button (pause or resume); a resume's DownloadService then runs its queue to the end. */
    private void statusButton(boolean resumes) throws InterruptedException {
        tab.mBinding.monitorDownloadLayout.statusButton.performClick();
        if (resumes) {
            runService();
        }
    }

    private void runService() throws InterruptedException {
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        // retries wait five seconds on the main looper's clock
        for (long end = System.currentTimeMillis() + 20000; manager.running && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] bytes(int size, int seed) {
        byte[] data = new byte[size];
        new Random(seed).nextBytes(data);
        return data;
    }

    private NasLoginInfoEntity login() throws Exception {
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        // The login form's strategy keeps the login (and its password) for the queue's own login.
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent event = new LoginManager().login(application, form, strategy);
        return ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
    }

    private DownloadTaskEntity row(NasLoginInfoEntity saved) {
        DownloadTaskEntity entity = new DownloadTaskEntity();
        entity.hostId = saved.getHostId();
        entity.account = "admin";
        entity.path = "/Public";
        entity.targetPath = phone.getAbsolutePath();
        entity.fileName = "report.txt";
        entity.fileSize = String.valueOf(TEXT.length());
        entity.downloadLength = "0";
        entity.status = "wait";
        entity.accessTime = "100";
        return entity;
    }

    /**
     * The retry rule: the box has ended the session the queue holds (5000), so the queue drops it
     * and tries again five seconds later with a new login; the row ends "success", not failed.
     */
    @Test
    public void endedSessionIsDroppedAndRetriedWithANewLogin() throws Exception {
        NasLoginInfoEntity saved = login();
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        manager.setLoginInfo(saved);
        nas.expireSessions();
        TransferIntentionManager.enqueueDownloadTasks(application, Arrays.asList(row(saved)));
        Robolectric.buildService(DownloadService.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1);

        long end = System.currentTimeMillis() + 20000;
        while (manager.running && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals(TEXT, new String(Files.readAllBytes(new File(phone, "report.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("report.txt", ((DownloadTaskEntity) new DownloadStatusQuery(1, application, "success").call()).fileName);
    }

    /**
     * Cancel from the list of ongoing downloads: the row that the queue waits to retry is removed
     * after the confirmation, and the queue stops (its retry would find it not running).
     */
    @Test
    public void cancelledRowStopsTheQueueAndItsRetry() throws Exception {
        // The phone folder on the phone's storage, as the download folder is (its partial file is
        // then removed as a plain file).
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        NasLoginInfoEntity saved = login();
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        manager.setLoginInfo(saved);
        nas.expireSessions();
        TransferIntentionManager.enqueueDownloadTasks(application, Arrays.asList(row(saved)));
        Robolectric.buildService(DownloadService.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 500 && manager.getRetryAttempts() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Intent ongoing = new Intent(application, FileAccessTaskListActivity.class)
                .putExtra("BUNDLE_KEY_ACCESS_TYPE", "TASK_ACCESS_STATUS_DOWNLOAD").putExtra("BUNDLE_KEY_TASK_STATUS", "wait");
        RecyclerView list = Robolectric.buildActivity(FileAccessTaskListActivity.class, ongoing).setup().get().binding.taskList;
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && new DownloadStatusQuery(1, application, "wait").call() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(null, new DownloadStatusQuery(1, application, "wait").call());
        assertFalse(manager.running);
    }

    @Test
    public void queuedDownloadRunsThroughTheService() throws Exception {
        NasLoginInfoEntity saved = login();
        DownloadTaskEntity entity = row(saved);
        // Queued first: a file the NAS no longer has fails on its own (5028), and the queue goes on.
        DownloadTaskEntity gone = new DownloadTaskEntity();
        gone.hostId = saved.getHostId();
        gone.account = "admin";
        gone.path = "/Public";
        gone.targetPath = phone.getAbsolutePath();
        gone.fileName = "gone.txt";
        gone.fileSize = "5";
        gone.downloadLength = "0";
        gone.status = "wait";
        gone.accessTime = "50";
        TransferIntentionManager.enqueueDownloadTasks(application, Arrays.asList(gone, entity));

        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();

        File target = new File(phone, "report.txt");
        long end = System.currentTimeMillis() + 20000;
        while (DownloadTaskManager.getInstance().running && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TEXT, new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(phone, "report.txt.tmp").exists());
        assertEquals(null, new DownloadStatusQuery(1, application, "wait").call());
        DownloadTaskEntity done = (DownloadTaskEntity) new DownloadStatusQuery(1, application, "success").call();
        assertEquals("report.txt", done.fileName);
        assertEquals(String.valueOf(TEXT.length()), done.downloadLength);
        DownloadTaskEntity failed = (DownloadTaskEntity) new DownloadStatusQuery(1, application, "fail").call();
        assertEquals("gone.txt", failed.fileName);
        assertEquals("5028", failed.errorCode);
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification note = shadowOf(notifications).getNotification(1012);
        assertEquals("download", note.getChannelId());
        assertNotNull(notifications.getNotificationChannel("download"));
        assertEquals(application.getString(R.string.task_msg_download_complete_and_some_failed), note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals("com.velveza.aidata.plus.NotificationActivity", tap.getComponent().getClassName());
        assertEquals("TARGET_TASK", tap.getStringExtra("NOTIFICATION_TARGET"));
    }
    /**
     * Pause on the task tab stops the first file of a run in the middle (the queue's own login
     * starts it); resume goes on from what was kept and the file lands whole.
     */
    @Test
    public void pauseOnTheTaskTabStopsTheFirstFileAndResumeFinishesIt() throws Exception {
        byte[] data = bytes(300 * 1024, 1);
        Files.write(new File(root, "Public/big.bin").toPath(), data);
        nas.holdDownloads(gate);
        DownloadTaskEntity entity = row(login());
        entity.fileName = "big.bin";
        entity.fileSize = String.valueOf(data.length);
        TransferIntentionManager.enqueueDownloadTasks(application, Collections.singletonList(entity));
        Robolectric.buildService(DownloadService.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1);
        taskTab();
        File tmp = new File(phone, "big.bin.tmp");
        for (int i = 0; i < 500 && tmp.length() < 64 * 1024; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(64 * 1024, tmp.length());

        statusButton(false);
        gate.countDown();
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        for (int i = 0; i < 250 && manager.getDownloadJob() != null && !manager.getDownloadJob().isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(500);
        assertFalse(manager.running);
        assertTrue(tmp.length() < data.length);
        assertEquals("big.bin", ((DownloadTaskEntity) new DownloadStatusQuery(1, application, "wait").call()).fileName);

        statusButton(true);
        assertArrayEquals(data, Files.readAllBytes(new File(phone, "big.bin").toPath()));
        assertFalse(tmp.exists());
        assertEquals("big.bin", ((DownloadTaskEntity) new DownloadStatusQuery(1, application, "success").call()).fileName);
    }

    /**
     * A file that was written whole but not marked done (its stored length is its size, its .tmp
     * complete) is asked for anew on resume and finishes, not failed with the box's 416 (5028).
     */
    @Test
    public void resumeOnTheTaskTabFinishesACompleteUnmarkedFile() throws Exception {
        byte[] text = TEXT.getBytes(StandardCharsets.UTF_8);
        DownloadTaskEntity entity = row(login());
        entity.downloadLength = entity.fileSize;
        Files.write(new File(phone, "report.txt.tmp").toPath(), text);
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1,
                new TaskInserter(application, Collections.singletonList(entity), 0)));
        taskTab();

        statusButton(true);

        assertArrayEquals(text, Files.readAllBytes(new File(phone, "report.txt").toPath()));
        assertFalse(new File(phone, "report.txt.tmp").exists());
        DownloadTaskEntity done = (DownloadTaskEntity) new DownloadStatusQuery(1, application, "success").call();
        assertEquals("report.txt", done.fileName);
        assertEquals(null, new DownloadStatusQuery(1, application, "fail").call());
    }

    /**
     * Retry all from the task tab's failed list: a file the box first answered with an error
     * (5028, none of its bytes counted) and a file whose partial copy is gone (stored at 7 bytes)
     * both come back whole, byte for byte, with no error code left on their rows.
     */
    @Test
    public void retryAllFromTheFailedListWritesWholeFiles() throws Exception {
        byte[] list = bytes(200, 2);
        byte[] notes = bytes(98, 3);
        Files.write(new File(root, "Public/notes.bin").toPath(), notes);
        NasLoginInfoEntity saved = login();
        DownloadTaskEntity first = row(saved);
        first.fileName = "list.txt";
        first.fileSize = String.valueOf(list.length);
        DownloadTaskEntity partial = row(saved);
        partial.fileName = "notes.bin";
        partial.fileSize = String.valueOf(notes.length);
        partial.downloadLength = "7";
        partial.status = "fail";
        partial.errorCode = "9002";
        partial.accessTime = "200";
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1,
                new TaskInserter(application, Arrays.asList(first, partial), 0)));
        taskTab();
        statusButton(true);
        DownloadTaskEntity failed = (DownloadTaskEntity) new DownloadStatusQuery(1, application, "fail").call();
        assertEquals("list.txt", failed.fileName);
        assertEquals("5028", failed.errorCode);
        assertEquals("0", failed.downloadLength);

        Files.write(new File(root, "Public/list.txt").toPath(), list);
        tab.mBinding.monitorDownloadLayout.failedLayout.performClick();
        Intent failedList = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("fail", failedList.getStringExtra("BUNDLE_KEY_TASK_STATUS"));
        FileAccessTaskListActivity activity = Robolectric.buildActivity(FileAccessTaskListActivity.class, failedList).setup().get();
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.rework_all, 0);
        for (int i = 0; i < 250 && shadowOf(application).peekNextStartedService() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        runService();

        assertArrayEquals(list, Files.readAllBytes(new File(phone, "list.txt").toPath()));
        assertArrayEquals(notes, Files.readAllBytes(new File(phone, "notes.bin").toPath()));
        assertEquals(null, new DownloadStatusQuery(1, application, "fail").call());
        android.database.Cursor rows = FileAccessDatabase.getInstance(application).getOpenHelper().getReadableDatabase()
                .query("SELECT status, errorCode FROM table_download");
        while (rows.moveToNext()) {
            assertEquals("success", rows.getString(0));
            assertTrue(rows.isNull(1) || rows.getString(1).isEmpty());
        }
        rows.close();
    }
}
