/*
 * Checks the file backup path end to end against a local NAS server. The server serves a temporary
 * folder, and each test signs in through LoginManager with saving on, so the backup code can find
 * the login by its host id. The first test saves two waiting tasks, runs FileBackupManager until
 * its job ends, and then reads the uploaded bytes, the task statuses and the posted notice. The
 * second test stores enabled settings as JSON and runs FileBackupWork once, polling until a
 * service start is recorded. The third calls reset() on a manager and checks the pause flag and
 * the notice text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.file.work.FileBackupWork;

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The file backup job: the files of a phone folder, scanned into the backup table as waiting
 * tasks, are uploaded by FileBackupManager (log-in from the saved NAS, BackupUploader) into the
 * NAS stand-in's folder and recorded as "success".
 */
@RunWith(RobolectricTestRunner.class)
public class FileBackupJobTest {
    /**
     * Each test gets a fresh directory that is deleted afterwards, and both the NAS root and the
     * phone folder are made inside it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Started in setUp and stopped in tearDown; savedHostId and the task helper read its port
     * through nas.port().
     */
    private NasServer nas;
    /**
     * Root the NAS server serves; the upload assertions read the files back from under it.
     */
    private File root;
    private Application app;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        // Made before the server starts, so the /Public/Backup target of every task already
        // exists.
        new File(root, "Public/Backup").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        app = ApplicationProvider.getApplicationContext();
        // The database singletons are cleared so the code under test builds new ones for this
        // test's application, rather than reusing ones left by an earlier test.
        LoginDatabaseKt.instance = null;
        FileBackupDatabase.instance = null;
    }

    @After
    public void tearDown() {
        // The singletons are closed and nulled only when a test created them, so the next setUp
        // starts from null either way.
        nas.stop();
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileBackupDatabase.instance != null) {
            FileBackupDatabase.instance.close();
            FileBackupDatabase.instance = null;
        }
    }

    /** Signs in through the login form with saving on, as the login screen does. */
    private String savedHostId() {
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        // Saving is switched on so the login entity is stored in the login database, where the
        // backup run looks the NAS up by host id.
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent event = new LoginManager().login(app, form, strategy);
        // The cast assumes the login succeeded; any other event throws ClassCastException here, so
        // the test fails before any backup starts.
        return ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId();
    }

    /** A waiting task for a new phone file [name] into /Public/Backup (a.txt is taken first). */
    private FileBackupTask task(String hostId, File phone, String name) throws Exception {
        File file = new File(phone, name);
        // Each file holds "content of " plus its name, for example "content of b.txt", which the
        // test later compares against the bytes on the NAS.
        Files.write(file.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
        FileBackupTask task = new FileBackupTask(0);
        task.hostId = hostId;
        task.account = "admin";
        task.path = file.getAbsolutePath();
        task.targetPath = "/Public/Backup";
        task.fileName = name;
        // Size and modification time are read after the write, so they describe the file as it now
        // exists on disk.
        task.fileSize = String.valueOf(file.length());
        task.fileModifyTime = String.valueOf(file.lastModified());
        task.overwrite = "1";
        task.status = "wait";
        task.accessTime = name.equals("a.txt") ? "1" : "2";
        return task;
    }

    @Test
    public void waitingFilesAreUploadedAndRecorded() throws Exception {
        // The login runs first so that the tasks carry the same host id as the saved login entity.
        String hostId = savedHostId();
        File phone = folder.newFolder("phone");
        List<FileBackupTask> tasks = new ArrayList<>();
        for (String name : new String[]{"a.txt", "b.txt"}) {
            tasks.add(task(hostId, phone, name));
        }
        SchedulerSet dao = FileBackupDatabase.getDatabase(app).fileBackupDao();
        // The table ordinal picks the Scan table; the success count below reads from the same
        // ordinal.
        dao.saveBackupTasks(tasks, BackupTable.Scan.ordinal());

        FileBackupManager manager = new FileBackupManager();
        // The run notice as Global registers it; a run the user started ends with "Backup complete".
        manager.getRunningTasks().add(new StorageMonitor(app, app));
        // These static flags are set before startSync, and reset() in the last test is what sets
        // paused back to true.
        CacheClearer.started = true;
        CacheClearer.paused = false;
        manager.startSync(app);
        Job job = manager.getJob();
        // Blocks until the manager's job finishes, so every assertion below sees the completed
        // uploads.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));

        assertEquals("content of a.txt", new String(Files.readAllBytes(new File(root, "Public/Backup/a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("content of b.txt", new String(Files.readAllBytes(new File(root, "Public/Backup/b.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals(2, dao.loadBackupTasks("success", BackupTable.Scan.ordinal()).size());
        // With both tasks recorded as success, no task is left pending.
        assertTrue(dao.loadPending().isEmpty());
        // Runs main-looper work that is still queued, so a notice posted through it is in place
        // before notice() reads it.
        ShadowLooper.idleMainLooper();
        assertEquals("Backup complete", notice().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * The hourly FileBackupWork (planned by the settings screen) runs a backup of the stored
     * settings: the phone folder is scanned into waiting tasks and the backup service started.
     */
    @Test
    public void hourlyWorkScansAndStartsTheBackup() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // The external directory and the storage permission let the scan read the Documents folder
        // under Robolectric.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        Files.write(new File(docs, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        FileBackupSettings settings = new FileBackupSettings();
        settings.setOpen(true);
        // The connection device is the saved host id followed by "/admin".
        settings.setConnectionDevice(savedHostId() + "/admin");
        settings.setRemotePath("/Public");
        settings.setLocalPath(Collections.singleton(docs.getPath()));
        SettingsHolder.Companion.getInstance(app).setFileBackupSettingsJson(new Gson().toJson(settings));
        // Clears the cached settings so the work reads the JSON just stored.
        CacheClearer.INSTANCE.setCachedSettings(null);
        if (!WorkManager.isInitialized()) {
            // A direct executor runs WorkManager tasks on the calling thread. The guard is needed
            // because WorkManager rejects a second initialize call.
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(FileBackupWork.class));
        Intent service = null;
        // Polls up to 200 times with a 50 ms pause, about 10 s in all, idling the main looper each
        // round. If no service starts, service stays null and the next assertion throws.
        for (int i = 0; i < 200 && service == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            service = shadowOf(app).getNextStartedService();
        }
        assertEquals("com.velveza.aidata.plus.backup.file.service.FileBackupService", service.getComponent().getClassName());
        assertEquals("a.txt", FileBackupDatabase.getDatabase(app).fileBackupDao().loadPending().get(0).fileName);
    }

    private Notification notice() {
        // Reads the notification posted with id 1016 from Robolectric's notification manager. If
        // none was posted this returns null, and the callers' EXTRA_TEXT lookup throws.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1016);
    }

    /**
     * Stopping the backup (reset, as CacheClearer.cancelBackup does) tells the state handlers:
     * BackupStateHandler, as Global registers it, marks the backup stopped and posts the notice;
     * the run notice (StorageMonitor) tells no completion.
     */
    @Test
    public void stoppedBackupPostsANotice() {
        // paused starts false, so the assertion after reset() shows that the stop is what set it.
        CacheClearer.paused = false;
        FileBackupManager manager = new FileBackupManager();
        CacheClearer.started = true;
        manager.getStateHandlers().add(new BackupStateHandler(app, app));
        manager.getRunningTasks().add(new StorageMonitor(app, app));
        manager.reset();
        // Lets the handlers' main-looper work run before the flag and the notice are checked.
        ShadowLooper.idleMainLooper();

        assertTrue(CacheClearer.paused);
        assertEquals("Backup stopped", notice().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
