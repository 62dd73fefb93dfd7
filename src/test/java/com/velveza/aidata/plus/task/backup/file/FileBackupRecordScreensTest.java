/*
 * Checks the file backup records, information and failed screens over a fresh database. setUp
 * stores backup settings JSON (on, remote /Public, local /sdcard/Documents), grants the storage
 * permissions and saves three Scan-table tasks under /Public/Documents with statuses success, fail
 * and wait, the failed one carrying an ApiError as JSON. tearDown closes the database and clears
 * its singleton. Each test opens a screen with Robolectric, polls waitFor until its ListAdapter
 * reaches the expected count, and compares row strings. The failed-screen tests also check the
 * DAO's pending and failed tasks and the started backup service.
 */
package com.velveza.aidata.plus.task.backup.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.backup.file.service.FileBackupService;
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ApiError;
import unnamed.BackupTable;
import unnamed.CacheClearer;
import unnamed.SchedulerSet;
import unnamed.SettingsHolder;
import unnamed.TimeFormatter;

/**
 * The file backup's records and failed screens over the backup table: the records count each
 * phone folder's files by status (a long press shows one folder's information, a tap its files; a file record's information shows its status, paths and size); the failed list names each failed file with its error, and retry
 * queues them again and starts the backup service; a failed file's row deletes or retries it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBackupRecordScreensTest {
    private Application app;
    private SchedulerSet dao;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Both the database singleton and the cached settings are cleared, so this test's database
        // and settings JSON are the ones read.
        FileBackupDatabase.instance = null;
        CacheClearer.INSTANCE.setCachedSettings(null);
        FileBackupSettings settings = new FileBackupSettings();
        settings.setOpen(true);
        settings.setRemotePath("/Public");
        settings.setLocalPath(Collections.singleton("/sdcard/Documents"));
        SettingsHolder.getInstance(app).setFileBackupSettingsJson(new Gson().toJson(settings));
        ShadowEnvironment.addExternalDir("sdcard");
        // The screens read external storage, so all three storage permissions are granted to the
        // test application.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        dao = FileBackupDatabase.getDatabase(app).fileBackupDao();
        List<FileBackupTask> tasks = new ArrayList<>();
        for (String status : new String[]{"success", "fail", "wait"}) {
            FileBackupTask task = new FileBackupTask(0);
            task.path = "/sdcard/Documents/" + status + ".txt";
            task.targetPath = "/Public/Documents";
            task.fileName = status + ".txt";
            task.status = status;
            // accessTime "1" is what the information screen later formats with
            // TimeFormatter.formatDate(1) and formatTime(1).
            task.accessTime = "1";
            // Only the failed task carries an error, an ApiError with code 5602 stored as JSON;
            // the others have null.
            task.error = status.equals("fail") ? new Gson().toJson(new ApiError(5602, "")) : null;
            tasks.add(task);
        }
        // All three go into the Scan table, whose failed and pending rows the screens and DAO
        // queries below read.
        dao.saveBackupTasks(tasks, BackupTable.Scan.ordinal());
    }

    @After
    public void tearDown() {
        FileBackupDatabase.instance.close();
        FileBackupDatabase.instance = null;
    }

    private static void waitFor(ListAdapter list, int count) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 s; a timeout does not fail here, the following
        // assertions do.
        for (int i = 0; i < 200 && list.getCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recordsCountEachFoldersFiles() throws Exception {
        FileBackupRecordActivity activity = Robolectric.buildActivity(FileBackupRecordActivity.class).setup().get();
        ListAdapter list = activity.binding.list.getAdapter();
        waitFor(list, 1);
        // One row per NAS folder, with the counts from setUp's three tasks: 1 waiting, 1 backed
        // up, 1 failed.
        assertEquals("/Public/Documents: 1 waiting, 1 backed up, 1 failed", list.getItem(0));

        // A long press opens the folder's information.
        activity.binding.list.getOnItemLongClickListener().onItemLongClick(activity.binding.list, null, 0, 0);
        // The long press started the information screen; it is built from that intent.
        FileBackupInformationActivity info = Robolectric.buildActivity(FileBackupInformationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListAdapter lines = info.binding.list.getAdapter();
        // Five lines; index 1 is the NAS folder and index 4 the failed count.
        waitFor(lines, 5);
        assertEquals("NAS folder: /Public/Documents", lines.getItem(1));
        assertEquals("Failed: 1", lines.getItem(4));
    }

    /**
     * A folder record's tap lists its subfolders (counting their files) and its files by status; a
     * subfolder's tap its files; back goes up one folder, then lists the folders again.
     */
    @Test
    public void aFolderRecordOpensItsFiles() throws Exception {
        // The scan's rows of the subfolder Documents/sub and its failed file.
        dao.saveBackupTasks(Collections.singletonList(new FileBackupDirectory("/sdcard/Documents/sub", "/Public/Documents", "sub", "1")), BackupTable.Backup.ordinal());
        FileBackupTask sub = new FileBackupTask(0);
        sub.path = "/sdcard/Documents/sub/c.txt";
        // A failed file in the subfolder, with no error set; it counts toward both the folder and
        // the subfolder.
        sub.targetPath = "/Public/Documents/sub";
        sub.fileName = "c.txt";
        sub.status = "fail";
        sub.accessTime = "1";
        dao.saveBackupTasks(Collections.singletonList(sub), BackupTable.Scan.ordinal());
        FileBackupRecordActivity activity = Robolectric.buildActivity(FileBackupRecordActivity.class).setup().get();
        ListAdapter list = activity.binding.list.getAdapter();
        waitFor(list, 1);
        // Two failed now: fail.txt plus sub/c.txt, counted under the top-level folder.
        assertEquals("/Public/Documents: 1 waiting, 1 backed up, 2 failed", list.getItem(0));

        activity.binding.list.performItemClick(null, 0, 0);
        // The folder's view lists the subfolder first, then its own files ordered waiting, backed
        // up, failed.
        waitFor(list, 4);
        assertEquals("/Public/Documents/sub: 0 waiting, 0 backed up, 1 failed", list.getItem(0));
        assertEquals("wait.txt: Waiting", list.getItem(1));
        assertEquals("success.txt: Backed up", list.getItem(2));
        assertEquals("fail.txt: Failed", list.getItem(3));
        activity.binding.list.performItemClick(null, 0, 0);
        waitFor(list, 1);
        assertEquals("c.txt: Failed", list.getItem(0));
        // Back returns to the parent folder's four rows; a second back returns to the folder list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(list, 4);
        assertEquals("/Public/Documents/sub: 0 waiting, 0 backed up, 1 failed", list.getItem(0));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(list, 1);
        assertEquals("/Public/Documents: 1 waiting, 1 backed up, 2 failed", list.getItem(0));
    }

    @Test
    public void fileRecordInformationShowsItsStatusPathAndSize() throws Exception {
        // A pending task from setUp; the NAS folder line below shows it is wait.txt. Its status
        // and size are changed only in memory.
        FileBackupTask task = dao.loadPending().get(0);
        task.status = "success";
        task.fileSize = "1536";
        // The information screen takes the record from this static rather than from an intent.
        FileBackupInformationActivity.selectedStatus = new FileBackupRecordStatus(0, "", "", 0, null, task);
        FileBackupInformationActivity info = Robolectric.buildActivity(FileBackupInformationActivity.class).setup().get();
        ListAdapter lines = info.binding.list.getAdapter();
        waitFor(lines, 4);
        assertEquals("Status: Completed (" + TimeFormatter.formatDate(1) + " " + TimeFormatter.formatTime(1) + ")", lines.getItem(0));
        assertEquals("NAS folder: /Public/Documents/wait.txt", lines.getItem(2));
        // 1536 bytes / 1024 = 1.5, shown as "1.5 KB".
        assertEquals("Size: 1.5 KB", lines.getItem(3));
    }

    @Test
    public void failedFilesAreListedAndRetried() throws Exception {
        FileBackupFailedActivity activity = Robolectric.buildActivity(FileBackupFailedActivity.class).setup().get();
        ListAdapter list = activity.binding.list.getAdapter();
        waitFor(list, 1);
        // A failed row is the local path, a newline, then the message for its stored error; for
        // code 5602 that is error_file_name_too_long.
        assertEquals("/sdcard/Documents/fail.txt\n" + activity.getString(R.string.error_file_name_too_long), list.getItem(0));

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.retry, 0);
        waitFor(list, 0);
        // Retry empties the failed list and queues the file again: pending now holds wait.txt and
        // fail.txt.
        assertEquals(2, dao.loadPending().size());
        // Retry also starts the backup service.
        assertEquals(FileBackupService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** A failed file's row deletes it or queues it again (the backup service then takes it up). */
    @Test
    public void aFailedFileIsDeletedOrRetriedFromItsRow() throws Exception {
        FileBackupTask other = new FileBackupTask(0);
        other.path = "/sdcard/Documents/other.txt";
        other.targetPath = "/Public/Documents";
        other.fileName = "other.txt";
        other.status = "fail";
        other.accessTime = "1";
        other.error = new Gson().toJson(new ApiError(5602, ""));
        // A second failed file, so one row can be deleted and the other retried.
        dao.saveBackupTasks(Collections.singletonList(other), BackupTable.Scan.ordinal());
        FileBackupFailedActivity activity = Robolectric.buildActivity(FileBackupFailedActivity.class).setup().get();
        ListAdapter list = activity.binding.list.getAdapter();
        waitFor(list, 2);

        // The row's path, its first line, is taken before the click because the row order is not
        // fixed.
        String deleted = String.valueOf(list.getItem(0)).split("\n")[0];
        // getView builds a fresh row view for position 0; its delete button removes that task.
        list.getView(0, null, activity.binding.list).findViewById(R.id.delete_button).performClick();
        waitFor(list, 1);
        // One failed task remains in the Scan table after the delete.
        assertEquals(1, dao.loadBackupTasks("fail", BackupTable.Scan.ordinal()).size());

        String retried = String.valueOf(list.getItem(0)).split("\n")[0];
        // apply_button queues the remaining failed file again.
        list.getView(0, null, activity.binding.list).findViewById(R.id.apply_button).performClick();
        waitFor(list, 0);
        assertEquals(0, dao.loadBackupTasks("fail", BackupTable.Scan.ordinal()).size());
        List<String> pending = new ArrayList<>();
        for (FileBackupTask task : dao.loadPending()) pending.add(task.path);
        // The retried path must be pending again and the deleted one must not.
        assertTrue(pending.contains(retried) && !pending.contains(deleted));
        android.content.Intent service = null;
        // Polls the next started service up to 200 × 20 ms, without pumping the looper, until one
        // is seen.
        for (int i = 0; i < 200 && (service = shadowOf(app).getNextStartedService()) == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(FileBackupService.class.getName(), service.getComponent().getClassName());
    }
}
