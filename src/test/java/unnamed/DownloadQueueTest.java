/*
 * Each test writes rows through a TaskInserter run inside one FileAccessDatabase transaction, then
 * reads them back with DownloadStatusQuery or FileAccessDbQuery. The task helper builds the rows,
 * and tearDown closes and clears the static FileAccessDatabase.INSTANCE between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The download queue as enqueueDownloadTasks fills it (TaskInserter in a transaction into
 * table_download) and as the download runner takes from it (the waiting task queued first).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueTest {

    @After
    public void tearDown() {
        // The static instance outlives a single test, so it is closed and nulled here so that no
        // closed database stays in the field for the next test.
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    /**
     * Rows differ only in name, accessTime and status: every row has the same host, account and
     * target folder, size 11 and nothing received yet.
     */
    private static DownloadTaskEntity task(String name, String accessTime, String status) {
        DownloadTaskEntity entity = new DownloadTaskEntity();
        entity.hostId = "host-1";
        entity.account = "admin";
        entity.path = "/Public/" + name;
        entity.targetPath = "/sdcard/Download";
        entity.fileName = name;
        entity.fileSize = "11";
        entity.downloadLength = "0";
        entity.status = status;
        entity.accessTime = accessTime;
        return entity;
    }

    @Test
    public void queuedDownloadsAreTakenOldestWaitingFirst() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Arrays.asList(task("b.txt", "200", "wait"), task("a.txt", "100", "wait"), task("c.txt", "50", "done")), 0)));

        // Of the three rows, b.txt (200) and a.txt (100) are waiting while c.txt (50) is done. The
        // waiting row with the lowest access time, a.txt, is expected, even though b.txt was
        // inserted first and c.txt has the lowest time of all.
        DownloadTaskEntity next = (DownloadTaskEntity) new DownloadStatusQuery(1, application, "wait").call();
        assertEquals("a.txt", next.fileName);
        assertEquals("/Public/a.txt", next.path);
        assertEquals("0", next.downloadLength);
        // a.txt was the second row inserted, so it carries id 2.
        assertEquals(2L, next.uId);
        // No inserted row has status fail, so that query yields null.
        assertNull(new DownloadStatusQuery(1, application, "fail").call());
    }

    /** The count that decides whether the download service starts: paused and waiting rows only. */
    @Test
    public void downloadsToRunCountPausedAndWaitingRows() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Arrays.asList(task("a.txt", "1", "wait"), task("b.txt", "2", "pause"), task("c.txt", "3", "running"),
                        task("d.txt", "4", "success"), task("e.txt", "5", "fail")), 0)));

        // Five rows, one per status: only a.txt (wait) and b.txt (pause) count, giving 2.
        assertEquals(2L, new FileAccessDbQuery(application, 2).call());
    }
}
