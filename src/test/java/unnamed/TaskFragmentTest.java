/*
 * Seeds the transfer and backup databases and the app's settings, hosts TaskFragment in a bare
 * FragmentActivity, drains the main looper with idle(), and then reads or clicks the cards through
 * the fragment's binding. Each test stores its fragment in the shared field. tearDown reads that
 * field to find the view model's coroutine scope. It first stops the upload queue and waits for
 * it, then waits for the view model's jobs, and only then closes the three database singletons and
 * nulls them. This order matters because a later getInstance or getDatabase call would otherwise
 * reuse a closed database or one still held by a running transaction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.aidata.plus.backup.file.service.FileBackupService;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The task tab's download card: it counts the queued and failed rows of table_download, and its
 * status button resumes all downloads only as the Wi-Fi-only rule allows: with Wi-Fi only set and
 * no Wi-Fi the card stays paused and says why. The upload card's status button resumes paused
 * uploads (the upload service starts). The backup cards' rows open their records and failed
 * lists, and their status buttons pause and resume their backups; each backup card counts its
 * waiting and failed items.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Every test here assigns this before hosting the fragment, and tearDown reads it, so a new
     * test must assign it too.
     */
    private TaskFragment fragment;

    @After
    public void tearDown() throws Exception {
        // The visibility flag is static and outlives this test's fragment, so it is cleared before
        // the next test hosts a new one.
        TaskViewModel.setScreenVisible(false);
        // The upload card's resume starts the process-wide upload queue: it ends before the
        // database closes, or it reopens it for the next test. A cancelled queue is no longer
        // active but may still be inside a transaction: its end is waited for.
        UploadManager.INSTANCE.stop();
        // The wait is capped at 250 rounds of 20 ms, which is about 5 s. It ends early once the
        // checker is null (nothing was started) or has completed.
        for (int i = 0; i < 250 && UploadManager.INSTANCE.getConnectivityChecker() != null
                && !UploadManager.INSTANCE.getConnectivityChecker().isCompleted(); i++) {
            Thread.sleep(20);
        }
        // The screen's count jobs (the queue's stop above starts one) run in the view model's
        // scope; closed under one, the database keeps its open transaction's lock on the file.
        Job jobs = JobKt.getJob(ViewModelKt.getViewModelScope(fragment.getTaskViewModel()).getCoroutineContext());
        // There is the same 5 s cap here. The loop stops as soon as the view model's job has no
        // running children left.
        for (int i = 0; i < 250 && jobs.getChildren().iterator().hasNext(); i++) {
            Thread.sleep(20);
        }
        // Each singleton is closed and then set to null, so the next test's getInstance or
        // getDatabase builds a fresh database instead of returning a closed one.
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
        if (FileBackupDatabase.instance != null) {
            FileBackupDatabase.instance.close();
            FileBackupDatabase.instance = null;
        }
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Builds a download row where only the file name and status vary; host, account, both paths,
     * size "10" and progress "0" stay fixed.
     */
    private static DownloadTaskEntity row(String name, String status) {
        DownloadTaskEntity entity = new DownloadTaskEntity();
        entity.hostId = "host";
        entity.account = "admin";
        entity.path = "/Public";
        entity.targetPath = "/sdcard/Download";
        entity.fileName = name;
        entity.fileSize = "10";
        entity.downloadLength = "0";
        entity.status = status;
        entity.accessTime = "100";
        return entity;
    }

    /**
     * Runs 20 rounds of a 20 ms sleep followed by a main-looper drain, about 400 ms in all. This
     * lets database and coroutine work finish on other threads and then runs the results they post
     * to the main thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * One row in "wait" and one in "fail" should give a count of 1 for each. Wi-Fi only is turned
     * on while the only network is cellular, so resuming has to be refused.
     */
    @Test
    public void downloadCardCountsRowsAndKeepsWifiOnlyDownloadsPaused() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1,
                new TaskInserter(application, Arrays.asList(row("a.txt", "wait"), row("b.txt", "fail")), 0)));
        // With the download intention stored as false, the card starts paused, so the click below
        // is a resume request.
        SettingsHolder.Companion.getInstance(application).setWifiOnly(true);
        SettingsHolder.Companion.getInstance(application).preferences.edit().putBoolean("KEY_DOWNLOAD_TRANSFER_INTENTION", false).commit();
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities carry only the cellular transport, so the active network reports no
        // Wi-Fi.
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        fragment = new TaskFragment();
        // commitNow creates the fragment's view synchronously, so mBinding exists by the time
        // idle() runs the count queries' results.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        MonitorDownloadBinding card = fragment.mBinding.monitorDownloadLayout;
        // The "wait" row is counted as downloading and the "fail" row as failed.
        assertEquals("1", card.downloadingCount.getText().toString());
        assertEquals("1", card.failedCount.getText().toString());

        card.statusButton.performClick();
        idle();

        // The refusal shows the message that ErrorMessages gives for code 9370, and the download
        // manager is never started.
        assertEquals(View.VISIBLE, card.errorMessage.getVisibility());
        assertEquals(ErrorMessages.getDownloadErrorMessage(application, 9370), card.errorMessage.getText().toString());
        assertEquals(false, DownloadTaskManager.getInstance().running);
    }

    @Test
    public void uploadCardResumesPausedUploads() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // Inserts a single waiting upload row with destination "/Public".
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Collections.singletonList(new UploadTaskEntity(0L, "nas", "host-1", "admin", "/sdcard/a.txt", "/Public", "a.txt", "file",
                        null, "10", "1", "0", null, "wait", null, "100", "1", null)), 2)));
        SettingsHolder settings = SettingsHolder.Companion.getInstance(application);
        // The intention is stored as false so the card starts paused; the click below is expected
        // to switch it to true.
        settings.preferences.edit().putBoolean("KEY_UPLOAD_TRANSFER_INTENTION", false).commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        fragment = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        fragment.mBinding.monitorUploadLayout.statusButton.performClick();
        idle();

        assertEquals(true, settings.preferences.getBoolean("KEY_UPLOAD_TRANSFER_INTENTION", false));
        List<String> started = new ArrayList<>();
        // Drains the whole queue of started services, since getNextStartedService returns null
        // once it is empty. The check uses contains because other services may have been started
        // before UploadService.
        for (android.content.Intent intent; (intent = shadowOf(application).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        assertEquals(true, started.contains(UploadService.class.getName()));
    }

    @Test
    public void uploadCardShowsTheNestedDestinationFolder() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // The row targets a nested NAS path, "/Public/Photos/2024".
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Collections.singletonList(new UploadTaskEntity(0L, "nas", "host-1", "admin", "/sdcard/a.txt", "/Public/Photos/2024", "a.txt", "file",
                        null, "10", "1", "0", null, "wait", null, "100", "1", null)), 2)));
        SettingsHolder.Companion.getInstance(application).preferences.edit().putBoolean("KEY_UPLOAD_TRANSFER_INTENTION", false).commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        fragment = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        // The card shows the path without its leading slash: "/Public/Photos/2024" becomes
        // "Public/Photos/2024".
        assertEquals("Public/Photos/2024", fragment.mBinding.monitorUploadLayout.destination.getText().toString());
    }

    @Test
    public void backupCardsCountWaitingAndFailedItems() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // Both cached settings are cleared so that the card reads the JSON stored below instead of
        // a value left over from another test.
        CacheClearer.INSTANCE.setCachedSettings(null);
        ConfigSync.cachedSettings = null;
        // Both back up to a NAS whose login is saved.
        NasLoginInfoEntity nas = new NasLoginInfoEntity();
        nas.setHostId("host");
        nas.setAccount("admin");
        nas.setHost("127.0.0.1");
        // Nulling the singleton makes getInstance open a fresh login database for the insert.
        LoginDatabaseKt.instance = null;
        LoginDatabaseKt.getInstance(application).loginDao().insert(nas);
        FileBackupSettings fileSettings = new FileBackupSettings();
        fileSettings.setOpen(true);
        // "host/admin" combines the hostId and account of the login saved above.
        fileSettings.setConnectionDevice("host/admin");
        SettingsHolder.Companion.getInstance(application).setFileBackupSettingsJson(new Gson().toJson(fileSettings));
        MediaBackupSettings mediaSettings = new MediaBackupSettings();
        mediaSettings.setOpen(true);
        mediaSettings.setConnectionDevice("host/admin");
        SettingsHolder.Companion.getInstance(application).setMediaBackupSettingsJson(new Gson().toJson(mediaSettings));
        List<FileBackupTask> files = new ArrayList<>();
        List<BackupTaskEntity> photos = new ArrayList<>();
        // The same three statuses are used for each list, so each card should see two waiting
        // items and one failed. Names come from the list size before each add, giving 0.txt to
        // 2.txt and IMG_0.jpg to IMG_2.jpg.
        for (String status : new String[]{"wait", "wait", "fail"}) {
            FileBackupTask file = new FileBackupTask(0);
            file.path = "/sdcard/Documents/" + files.size() + ".txt";
            file.fileName = files.size() + ".txt";
            file.status = status;
            file.accessTime = String.valueOf(files.size());
            files.add(file);
            BackupTaskEntity photo = new BackupTaskEntity();
            photo.fileName = "IMG_" + photos.size() + ".jpg";
            photo.status = status;
            photos.add(photo);
        }
        FileBackupDatabase.instance = null;
        // File tasks go through the file backup DAO, tagged with the ordinal of BackupTable.Scan.
        FileBackupDatabase.getDatabase(application).fileBackupDao().saveBackupTasks(files, BackupTable.Scan.ordinal());
        // Photo rows are written to the file access database on a blocking connection through the
        // insertion adapter.
        SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(application), false, true, connection -> {
            new EntityInsertionAdapter(0).insert((Connection) connection, photos);
            return null;
        });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        fragment = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        for (FileBackupBinding card : new FileBackupBinding[]{fragment.mBinding.fileBackupLayout, fragment.mBinding.mediaBackupLayout}) {
            // Both cards should count the two "wait" items as remaining and the one "fail" item as
            // failed.
            assertEquals("Items remaining: 2", card.statusMessage.getText().toString());
            assertEquals("1", card.failedCount.getText().toString());
        }
        // Each card shows its own title.
        int[] cards = {R.id.monitor_upload_layout, R.id.monitor_download_layout, R.id.media_backup_layout, R.id.file_backup_layout, R.id.monitor_layout};
        // The titles are listed in the same order as the ids in cards, so titles[i] is checked
        // against the title view inside cards[i].
        String[] titles = {"Upload", "Download", "Photo backup", "Back up files", "Task monitor"};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(titles[i], ((TextView) fragment.getView().findViewById(cards[i]).findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void backupCardsPauseAndResume() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        fragment = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        SettingsHolder settings = SettingsHolder.Companion.getInstance(application);

        // getNextStartedActivity takes activities off the queue, so each check sees only the one
        // its own click started.
        fragment.mBinding.fileBackupLayout.detailLayout.performClick();
        assertEquals(FileBackupRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.mBinding.mediaBackupLayout.failedLayout.performClick();
        assertEquals(MediaBackupFailedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clicks on the media card's status button toggle the suppressed flag, first to true and
        // then back to false.
        fragment.mBinding.mediaBackupLayout.status.performClick();
        assertEquals(true, settings.isBackupSuppressed());
        fragment.mBinding.mediaBackupLayout.status.performClick();
        assertEquals(false, settings.isBackupSuppressed());

        // The flag is set to false here so that a true value after the click can only come from
        // the file card's pause.
        CacheClearer.paused = false;
        // An external directory and the manage-storage permission are put in place before the file
        // card is clicked.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(application).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        fragment.mBinding.fileBackupLayout.status.performClick();
        // The pause is checked only after idle(), so it is given time to be applied before the
        // assertion.
        idle();
        assertEquals(true, CacheClearer.paused);
        fragment.mBinding.fileBackupLayout.status.performClick();
        // The second click resumes the backup, which starts FileBackupService; this is checked
        // without idling first.
        assertEquals(FileBackupService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
    }
}
