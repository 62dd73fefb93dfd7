/*
 * Runs the file backup settings screen under Robolectric against a NAS server started in a
 * temporary folder and reached at 127.0.0.1. Each test builds the activity, clicks its bindings
 * and then checks what reached the stored settings, the backup database, WorkManager and the NAS
 * folder. setUp clears the static singletons (login and backup databases, cached and held
 * settings) and tearDown closes and nulls the databases again, so no test sees another's state
 * through those statics. Asynchronous steps are awaited by loops that sleep and idle the main
 * looper a fixed number of times, so a step that never happens fails at the next check instead of
 * hanging.
 */
package com.velveza.aidata.plus.backup.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.Notification;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;
import com.velveza.aidata.plus.backup.file.service.FileBackupService;
import com.velveza.aidata.plus.backup.file.work.FileBackupWork;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivityTest;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppConfig;
import unnamed.CacheClearer;
import unnamed.FileBackupConfig;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.SettingsHolder;

/**
 * The file backup's settings screen: turning the backup on with a NAS folder (picked on the
 * settings' NAS, RemotePathPickerActivity) and a phone folder
 * stores the settings (FileBackupSettingsCoroutine), scans the phone folder into waiting tasks
 * (the NAS folder made on the stand-in), starts the backup service and plans the hourly
 * FileBackupWork; the screen closes. The
 * service uploads the waiting file and stops after the run. Confirm first logs in to the NAS the
 * settings name (FetchTask 11): a NAS with no saved login is reported and nothing is stored.
 * Back with unsaved changes asks before leaving (BackPressHandler 5); turning on with settings
 * stored for another NAS asks whether to keep them (FileBackupSettingsCallback 2). Confirm with the
 * backup on asks for all-files access before storing (FileBackupSettingsStep 2). The maximum size
 * and the file types have choosers of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBackupSettingsActivityTest {
    /**
     * A fresh directory for each test, so the NAS root starts with only what setUp and the test
     * create in it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Started in setUp on port 0 and stopped in tearDown; the login forms read its real port back
     * with nas.port().
     */
    private NasServer nas;
    /**
     * The directory the NAS server serves; the upload check reads Public/Documents/a.txt beneath
     * it.
     */
    private File nasRoot;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Public is created before the server starts, so the picker has a folder to tap and the
        // upload has a place to go.
        nasRoot = folder.newFolder("nas");
        new File(nasRoot, "Public").mkdirs();
        nas = NasServer.start(0, nasRoot, "admin", "admin");
        app = ApplicationProvider.getApplicationContext();
        // The statics are cleared here as well as in tearDown, so a test starts without a database
        // or cached settings left from an earlier one.
        LoginDatabaseKt.instance = null;
        FileBackupDatabase.instance = null;
        CacheClearer.INSTANCE.setCachedSettings(null);
        // SettingsHolder outlives a test's application: no settings stored from another test.
        SettingsHolder.getInstance(app).setFileBackupSettingsJson(null);
        // Registers an external directory and grants the storage permissions; the all-files test
        // then denies the manage_external_storage app op on its own.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Only one initialization per process is allowed, hence the guard; the direct executor
        // runs WorkManager's bookkeeping inline, so getWorkInfosForUniqueWork sees the enqueued
        // work at once.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    @After
    public void tearDown() {
        // loginInfo is static, so it is cleared to keep one test's login out of the next.
        AppConfig.loginInfo = null;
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

    @Test
    public void turningBackupOnScansAndStartsTheBackup() throws Exception {
        // Logs in to the NAS server with the login saved, so confirm later finds a saved login for
        // this host id.
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent event = new LoginManager().login(app, form, strategy);
        // One file with the single byte "a"; the scan turns it into the pending task, and the same
        // bytes are checked on the NAS at the end.
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        Files.write(new File(docs, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));

        FileBackupSettingsActivity activity = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        activity.mBinding.optionSwitch.performClick();
        // The connection device is the host id of this login, a slash, then the account, for
        // example "<hostId>/admin".
        activity.getViewModel().settings.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        // The app's current login is the same NAS, so the picker browses the NAS the settings
        // name.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        // The NAS folder, picked on the settings' NAS once logged in to it (FileBackupSettingsCallback 7).
        activity.mBinding.remotePath.performClick();
        // The picker starts after asynchronous work, so this polls up to 200 times at 50 ms (about
        // 10 seconds) for the started Intent.
        Intent started = null;
        for (int i = 0; i < 200 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Built from the Intent the screen started, so the picker receives that Intent's extras.
        RemotePathPickerActivity picker = Robolectric.buildActivity(RemotePathPickerActivity.class, started).setup().get();
        MediaBackupSettingsActivityTest.tapFolder(picker, "Public");
        picker.findViewById(com.velveza.aidata.plus.R.id.select_confirm).performClick();
        // Hands the picker's result code and Intent back by hand, as the system would.
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("/Public", activity.mBinding.remotePath.getText().toString());
        // The phone folder as the path manager hands it back (FilePathManagerActivityTest).
        activity.mBinding.localPath.performClick();
        // The result Intent delivered below is empty, so the folder has to be in
        // FileBackupConfig.paths before the result arrives.
        FileBackupConfig.paths = Collections.singleton(docs.getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // The confirm bar shows with the changes, its button on once both folders are chosen.
        assertTrue(activity.mBinding.bottomBar.confirmButton.isShown() && activity.mBinding.bottomBar.confirmButton.isEnabled());
        // Confirm first asks whether the backup runs in background (FileBackupSettingsCallback 5):
        // yes keeps the screen open with the choice made; the next confirm stores it.
        activity.mBinding.bottomBar.confirmButton.performClick();
        // Idling lets the dialog that confirm posts appear before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Run in background", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The second confirm skips the question and goes on to log in, scan and store.
        activity.mBinding.bottomBar.confirmButton.performClick();

        // Polls up to 400 times at 50 ms (about 20 seconds) because confirm logs in, scans and
        // stores before the service starts.
        Intent service = null;
        for (int i = 0; i < 400 && service == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            service = shadowOf(app).getNextStartedService();
        }
        assertEquals("com.velveza.aidata.plus.backup.file.service.FileBackupService", service.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The scan left a.txt as the first pending task in the backup database.
        assertEquals("a.txt", FileBackupDatabase.getDatabase(app).fileBackupDao().loadPending().get(0).fileName);
        // Clearing the cache first makes loadSettings read the stored copy rather than the
        // in-memory one.
        CacheClearer.INSTANCE.setCachedSettings(null);
        FileBackupSettings stored = CacheClearer.loadSettings(app);
        assertTrue(stored.getOpen());
        assertTrue(stored.getRunInBackground());
        assertEquals("/Public", stored.getRemotePath());
        assertEquals(docs.getPath(), stored.getLocalPath().iterator().next());
        // The hourly run is planned (CacheClearer.schedulePeriodicBackup).
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("file_backup").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(FileBackupWork.class.getName()));

        // The started service shows its notice, uploads the waiting file and stops when the run ends.
        FileBackupService running = Robolectric.buildService(FileBackupService.class, service).create().startCommand(0, 1).get();
        assertEquals("Back up files", shadowOf(running).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // The backup manager's job is joined through runBlocking from Java, so the test waits
        // until the upload run ends.
        Job job = CacheClearer.getBackupManager().getJob();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
        // Idling after the join runs main-thread callbacks queued at the end of the run, before
        // the stop is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The phone folder's name, Documents, is kept under the NAS folder /Public.
        assertEquals("a", new String(Files.readAllBytes(new File(nasRoot, "Public/Documents/a.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(shadowOf(running).isStoppedBySelf());
    }

    @Test
    public void aBackupWithNoSavedLoginReportsIt() throws Exception {
        // The settings are set on the view model directly, and refresh() lets the screen take them
        // up; the host "gone" has no saved login.
        FileBackupSettingsActivity activity = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        activity.mBinding.optionSwitch.performClick();
        activity.getViewModel().settings.setConnectionDevice("gone/admin");
        activity.getViewModel().settings.setRemotePath("/Public");
        activity.getViewModel().settings.setLocalPath(Collections.singleton("/sdcard/Documents"));
        activity.getViewModel().refresh();
        activity.mBinding.bottomBar.confirmButton.performClick();
        // No to running in background: the settings are stored as they are.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Waits for a dialog whose title reads "9372". getLatestDialog is null before any dialog
        // shows, and a dialog may have no title view, hence the null checks.
        Dialog error = null;
        for (int i = 0; i < 200 && error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            TextView title = latest == null ? null : latest.findViewById(androidx.appcompat.R.id.alertTitle);
            if (title != null && "9372".contentEquals(title.getText())) {
                error = latest;
            }
        }
        assertNotNull(error);
        assertFalse(activity.isFinishing());
        // Nothing was stored, so loadSettings returns null.
        assertNull(CacheClearer.loadSettings(app));
        // OK lets the next error show (ErrorMessageResolver holds one dialog at a time).
        ((AlertDialog) error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        FileBackupSettingsActivity activity = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        // Turning the switch on is the unsaved change that makes back ask.
        activity.mBinding.optionSwitch.performClick();

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back only showed the question and did not close the screen.
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button leaves and the screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningOnWithSettingsOfAnotherNasAsksWhetherToKeepThem() {
        // Settings stored for "saved/admin" while the app is logged in as "other/admin", so the
        // switch sees another NAS.
        FileBackupSettings stored = new FileBackupSettings();
        stored.setConnectionDevice("saved/admin");
        stored.setRemotePath("/Public");
        SettingsHolder.getInstance(app).setFileBackupSettingsJson(new Gson().toJson(stored));
        NasLoginInfoEntity other = new NasLoginInfoEntity();
        other.setHostId("other");
        other.setAccount("admin");
        AppConfig.loginInfo = other;
        FileBackupSettingsActivity activity = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        activity.mBinding.optionSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Yes: the stored settings stay, now on.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/Public", activity.getViewModel().settings.getRemotePath());
        assertTrue(activity.getViewModel().settings.getOpen());
        // The destination section shows once the kept settings are on.
        assertTrue(activity.mBinding.destinationLayout.isShown());
    }

    /** Confirm with the backup on asks for all-files access first; declined, nothing is stored and the screen closes. */
    @Test
    public void confirmingAsksForAllFilesAccessBeforeStoring() throws Exception {
        // Logs in the same way as the first test so the settings name a NAS with a saved login.
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent event = new LoginManager().login(app, form, strategy);
        android.app.AppOpsManager appOps = app.getSystemService(android.app.AppOpsManager.class);
        // MODE_ERRORED for manage_external_storage makes all-files access read as not granted,
        // even though setUp granted the permission.
        shadowOf(appOps).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        FileBackupSettingsActivity activity = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        activity.mBinding.optionSwitch.performClick();
        activity.getViewModel().settings.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        activity.getViewModel().settings.setRemotePath("/Public");
        activity.getViewModel().settings.setLocalPath(Collections.singleton(new File(Environment.getExternalStorageDirectory(), "Documents").getPath()));
        activity.getViewModel().refresh();
        activity.mBinding.bottomBar.confirmButton.performClick();
        // No to running in background: the settings are stored as they are.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Polls for the settings Intent that asks for all-files access.
        Intent request = null;
        for (int i = 0; i < 200 && (request = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        // Cancelled with no data, as when the user backs out of the system settings page.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The cache is cleared so that the null comes from storage, not from memory.
        CacheClearer.INSTANCE.setCachedSettings(null);
        assertNull(CacheClearer.loadSettings(app));
        // Sets the app op back to allowed at the end.
        shadowOf(appOps).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** The maximum size and the file types are chosen on the screen and shown there. */
    @Test
    public void maximumSizeAndFileTypesAreChosen() throws Exception {
        FileBackupSettingsActivity activity = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        activity.mBinding.optionSwitch.performClick();
        // With nothing chosen the size reads "Unlimited".
        assertEquals("Unlimited", activity.mBinding.maximumSize.getText().toString());

        activity.mBinding.maximumSize.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50 MB", activity.mBinding.maximumSize.getText().toString());
        // The setting holds the list position, 2, while the screen shows that position's label,
        // "50 MB".
        assertEquals(2, activity.getViewModel().settings.getMaximumSize());

        activity.mBinding.fileTypes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Laid out, the list shows the chosen types checked.
        types.getListView().measure(0, 0);
        types.getListView().layout(0, 0, 1000, 2000);
        // Clicking position 2 unchecks that type, which was checked.
        types.getListView().performItemClick(types.getListView().getChildAt(2), 2, 2);
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Documents, Images, Audio, Others", activity.mBinding.fileTypes.getText().toString());
        // After OK the summary lists four types, and type 2 is gone from the set.
        assertFalse(activity.getViewModel().settings.getFileTypes().contains(2));
    }
}
