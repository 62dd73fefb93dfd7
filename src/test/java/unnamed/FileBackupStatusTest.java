/*
 * Drives the file backup DAO, BackupTaskStatus, BackupStatusLoader and FileBackupCleaner against a
 * fresh Room database. The tests save tasks into the Scan table and folders into the Backup table,
 * and both calls choose the table by the BackupTable ordinal. The first test fails one of two
 * tasks and checks the per-folder counts, the waiting count and the stored access time. The second
 * checks which folders remain after cleaning.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;
import com.velveza.aidata.plus.backup.file.database.data.DirectoryStatus;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The file-backup database as its callers use it: scan results saved through the DAO, a task
 * failed through BackupTaskStatus, the folder counts read by BackupStatusLoader, and
 * FileBackupCleaner dropping only the folders no task is left under.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBackupStatusTest {
    private Application app;

    @Before
    public void setUp() {
        // Cleared so getDatabase builds a new database for each test.
        FileBackupDatabase.instance = null;
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // close() is called unconditionally, which relies on every test having opened the database
        // through getDatabase.
        FileBackupDatabase.instance.close();
        FileBackupDatabase.instance = null;
    }

    /**
     * The file name is the part after the last '/', so "/sdcard/Photos/a.jpg" gives "a.jpg". A
     * path with no '/' keeps its whole text, since lastIndexOf returns -1.
     */
    private static FileBackupTask task(String path, String targetPath) {
        FileBackupTask task = new FileBackupTask(0);
        task.hostId = "host";
        task.account = "admin";
        task.path = path;
        task.targetPath = targetPath;
        task.fileName = path.substring(path.lastIndexOf('/') + 1);
        task.status = "wait";
        task.accessTime = "1";
        return task;
    }

    @Test
    public void failedTaskIsCountedUnderItsFolder() throws Exception {
        SchedulerSet dao = FileBackupDatabase.getDatabase(app).fileBackupDao();
        FileBackupTask first = task("/sdcard/Photos/a.jpg", "/Backup/Photos");
        FileBackupTask second = task("/sdcard/Photos/b.jpg", "/Backup/Photos");
        dao.saveBackupTasks(Arrays.asList(first, second), BackupTable.Scan.ordinal());
        FileBackupDirectory photos = new FileBackupDirectory("/sdcard/Photos", "/Backup", "Photos", "1");
        // The same DAO method stores folders as well, here in the Backup table.
        dao.saveBackupTasks(Arrays.asList(photos), BackupTable.Backup.ordinal());

        // The suspend update runs inside runBlocking and returns the number of rows changed. Only
        // the second task changes, so the count is 1.
        int changed = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                BackupTaskStatus.INSTANCE.update(app, second, "fail", new ApiError(5002, "no space"), 7L, continuation));
        assertEquals(1, changed);

        HashMap<FileBackupDirectory, DirectoryStatus> status = (HashMap<FileBackupDirectory, DirectoryStatus>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new BackupStatusLoader(Arrays.asList(photos), app).invoke(continuation));
        // After the update, Photos has one task still waiting and one failed, and the loader's
        // status for it must equal DirectoryStatus(1, 0, 1).
        assertEquals(new DirectoryStatus(1L, 0L, 1L), status.get(photos));
        assertEquals(1L, dao.countByStatus("wait"));
        List<FileBackupTask> failed = dao.loadBackupTasks("fail", BackupTable.Scan.ordinal());
        assertEquals("/sdcard/Photos/b.jpg", failed.get(0).path);
        // The 7L passed to update is stored as the failed task's accessTime text "7".
        assertEquals("7", failed.get(0).accessTime);
    }

    @Test
    public void cleanerDropsOnlyFoldersWithoutTasks() throws Exception {
        SchedulerSet dao = FileBackupDatabase.getDatabase(app).fileBackupDao();
        // The only task targets /Backup/Docs/Work, so no task targets Old.
        dao.saveBackupTasks(Arrays.asList(task("/sdcard/Docs/Work/c.txt", "/Backup/Docs/Work")), BackupTable.Scan.ordinal());
        FileBackupDirectory docs = new FileBackupDirectory("/sdcard/Docs", "/Backup", "Docs", "1");
        FileBackupDirectory work = new FileBackupDirectory("/sdcard/Docs/Work", "/Backup/Docs", "Work", "1");
        FileBackupDirectory old = new FileBackupDirectory("/sdcard/Docs/Old", "/Backup/Docs", "Old", "1");
        dao.saveBackupTasks(Arrays.asList(docs, work, old), BackupTable.Backup.ordinal());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new FileBackupCleaner(app, "/Backup").clean(continuation));

        // Docs is kept as well as Work, although the task sits only under Work. The comparison
        // uses sets, so the DAO's order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(docs, work)), new HashSet<>(dao.getAllDirectoriesLikeSync("/Backup")));
    }
}
