/*
 * Seeds the file-access database with upload or download task rows, opens TaskFragment in a bare
 * FragmentActivity and taps a card row. It then launches FileAccessTaskListActivity from the
 * intent the fragment started. Work lands asynchronously, so after each action idle() alternates
 * short sleeps with draining the main looper before the list and the database are checked. The
 * RecyclerView is measured and laid out by hand so its view holders exist to click. Rows are read
 * back filtered by status, and tearDown closes and clears the database singleton so the next test
 * opens its own instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The transfer task lists, opened from the task tab's cards: failed uploads are retried one by one
 * (the row leaves the list and waits in table_upload; the upload service starts) and all at once;
 * finished downloads are removed one by one after the confirmation and all at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FileAccessTaskListActivityTest {
    private final Application application = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        // Closed and nulled only when a test opened it, so getInstance builds a new one next time.
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    /**
     * Twenty-five rounds of 20 ms sleeps with a looper drain after each give background writes
     * about half a second to post back to the main thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the card's row in the task tab and opens the list it asks for. */
    private FileAccessTaskListActivity openFromTab(boolean upload, boolean failedRow) throws Exception {
        // The theme is set after setup but before the fragment is added, so the fragment's views
        // inflate with it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TaskFragment fragment = new TaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The upload or download card is chosen, then its failed or completed row is clicked.
        MonitorDownloadBinding card = upload ? fragment.mBinding.monitorUploadLayout : fragment.mBinding.monitorDownloadLayout;
        (failedRow ? card.failedLayout : card.completedLayout).performClick();
        // Robolectric records the started activity instead of launching it; its intent is checked
        // and then used to build the list screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FileAccessTaskListActivity.class.getName(), intent.getComponent().getClassName());
        FileAccessTaskListActivity activity = Robolectric.buildActivity(FileAccessTaskListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(FileAccessTaskListActivity activity) {
        RecyclerView list = activity.binding.taskList;
        // A raw 1000 has zero mode bits, so it measures as MeasureSpec.UNSPECIFIED; laying out a
        // 1000 by 1000 area then binds the visible rows so view holders can be looked up by
        // position.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @SuppressWarnings("unchecked")
    private List<UploadTaskEntity> uploads(String status) {
        // Blocks the test thread on the upload DAO's database and returns the rows with the given
        // status.
        return (List<UploadTaskEntity>) SqliteConnection.performBlocking(
                FileAccessDatabase.getInstance(application).uploadDao().database, true, false, new TransferTaskQuery(status, 19));
    }

    @SuppressWarnings("unchecked")
    private List<DownloadTaskEntity> downloads(String status) {
        return (List<DownloadTaskEntity>) SqliteConnection.performBlocking(
                FileAccessDatabase.getInstance(application).downloadDao().database, true, false, new TransferTaskQuery(status, 14));
    }

    private static UploadTaskEntity upload(String name, String status) {
        // Builds an upload row that differs from the others only by name and status.
        return new UploadTaskEntity(0L, "nas", "host-1", "admin", "/sdcard/" + name, "/Public", name, "file", null, "10", "1",
                "0", "5028", status, null, "100", "1", null);
    }

    private static DownloadTaskEntity download(String name) {
        // A finished download: the downloaded length equals the file size and the status is
        // success.
        DownloadTaskEntity entity = new DownloadTaskEntity();
        entity.hostId = "host-1";
        entity.account = "admin";
        entity.path = "/Public/" + name;
        entity.targetPath = "/sdcard/Download";
        entity.fileName = name;
        entity.fileSize = "10";
        entity.downloadLength = "10";
        entity.status = "success";
        entity.accessTime = "100";
        return entity;
    }

    @Test
    public void failedUploadsAreRetriedOneThenAll() throws Exception {
        // All three rows are inserted in one transaction before the tab opens; c.txt succeeded, so
        // only a.txt and b.txt belong in the failed list.
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Arrays.asList(upload("a.txt", "fail"), upload("b.txt", "fail"), upload("c.txt", "success")), 2)));
        FileAccessTaskListActivity activity = openFromTab(true, true);
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // The title carries the list's count in brackets, here 2.
        assertEquals(activity.getString(R.string.task_list_title_upload_failed) + "(2)", activity.binding.toolbar.getTitle().toString());

        DestinationViewHolder row = (DestinationViewHolder) list.findViewHolderForAdapterPosition(0);
        // Retrying the first row takes it off the list and queues it again.
        row.binding.reworkButton.performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, uploads("wait").size());
        // The retried row waits with its error code cleared.
        assertEquals(null, uploads("wait").get(0).errorCode);
        // Retrying one row also starts the upload service.
        assertEquals(UploadService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());

        // Retry all moves the remaining failed row to waiting too: two waiting, none failed, and
        // the list empties.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.rework_all, 0);
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(2, uploads("wait").size());
        assertEquals(0, uploads("fail").size());
    }

    @Test
    public void queuedUploadsShowNoRetry() throws Exception {
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Arrays.asList(upload("a.txt", "wait"), upload("b.txt", "wait")), 2)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TaskFragment fragment = new TaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The uploading row opens the list of waiting uploads.
        fragment.mBinding.monitorUploadLayout.uploadingLayout.performClick();
        FileAccessTaskListActivity activity = Robolectric.buildActivity(FileAccessTaskListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        DestinationViewHolder queued = (DestinationViewHolder) list.findViewHolderForAdapterPosition(1);
        // Waiting rows hide both the retry button and the error message.
        assertEquals(View.GONE, queued.binding.reworkButton.getVisibility());
        assertEquals(View.GONE, queued.binding.errorMessage.getVisibility());
    }

    @Test
    public void finishedDownloadsAreRemovedOneThenAll() throws Exception {
        FileAccessDatabase.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application,
                Arrays.asList(download("a.txt"), download("b.txt"), download("c.txt")), 0)));
        FileAccessTaskListActivity activity = openFromTab(false, false);
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());

        // Tapping a finished download asks for confirmation first; accepting it removes b.txt.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The other two rows stay in the database, in their original order.
        assertEquals(Arrays.asList("a.txt", "c.txt"), Arrays.asList(downloads("success").get(0).fileName, downloads("success").get(1).fileName));

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.remove_all, 0);
        // Remove all also asks for confirmation, and only accepting it clears the list and the
        // database rows.
        AlertDialog confirmAll = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirmAll);
        confirmAll.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, downloads("success").size());
    }
}
