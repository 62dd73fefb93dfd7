/*
 * Drives DownloadTaskAdapter inside a real RecyclerView under Robolectric. Four rows are
 * submitted, and the list is measured and laid out so each position has a bound
 * DestinationViewHolder. Each row's TaskItemBinding is then checked for visibility and text by
 * status. Last, the adapter's rework and status listeners are set and the failed row's buttons are
 * clicked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The download task list's rows (DownloadTaskAdapter over DestinationViewHolder): the first waiting
 * row is the running one with its progress, later ones are queued, failed and done rows show their
 * state, and the rework/status buttons hand their row's task to the list's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskAdapterTest {

    /**
     * Every row has size 2048, so the received string sets its progress. The path is
     * /Public/file<id>.txt, and serverName/account are nas/admin, which the running row shows as
     * its source and sub-message.
     */
    private static DownloadTaskEntity task(long id, String status, String received, String errorCode) {
        DownloadTaskEntity t = new DownloadTaskEntity();
        t.uId = id;
        t.serverName = "nas";
        t.account = "admin";
        t.path = "/Public/file" + id + ".txt";
        t.targetPath = "/storage/emulated/0/Download";
        t.fileName = "file" + id + ".txt";
        t.fileSize = "2048";
        t.downloadLength = received;
        t.status = status;
        t.errorCode = errorCode;
        return t;
    }

    @Test
    public void rowsShowRunningQueuedFailedAndDoneAndButtonsReachListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the adapter inflates any row, so the row views are built under a
        // Material Components theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DownloadTaskAdapter adapter = new DownloadTaskAdapter(DownloadTaskAdapter.DIFF_CALLBACK);
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<DownloadTaskEntity> tasks = Arrays.asList(task(1, "wait", "512", null), task(2, "wait", "0", null),
                task(3, "fail", "100", "9006"), task(4, "success", "2048", null));
        // A new ArrayList is handed over while tasks keeps the same entities, so the identity
        // checks at the end compare against the very objects the adapter was given.
        adapter.submitList(new ArrayList<>(tasks));
        // Exact 1080×4000 bounds leave room for all four rows; without measure and layout no view
        // holder is created and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        TaskItemBinding running = ((DestinationViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(View.VISIBLE, running.progressGroup.getVisibility());
        // 512 of 2048 bytes received: 512 / 2048 = 0.25, shown as 25%.
        assertEquals("25%", running.progressPercent.getText().toString());
        assertEquals(View.GONE, running.statusIcon.getVisibility());
        // The source drops the path's leading slash: /Public/file1.txt becomes Public/file1.txt.
        assertEquals("Public/file1.txt", running.source.getText().toString());
        assertEquals("nas/admin", running.subMessage.getText().toString());
        // waiting rows tell of no failure
        assertEquals(View.GONE, running.errorMessage.getVisibility());

        // Task 2 is also waiting but is not the first waiting row, so it shows the queued status
        // icon instead of progress.
        TaskItemBinding queued = ((DestinationViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        assertEquals(View.GONE, queued.progressGroup.getVisibility());
        assertEquals(View.VISIBLE, queued.statusIcon.getVisibility());
        assertEquals(View.GONE, queued.errorMessage.getVisibility());

        TaskItemBinding failed = ((DestinationViewHolder) list.findViewHolderForAdapterPosition(2)).binding;
        assertEquals(View.VISIBLE, failed.errorMessage.getVisibility());
        assertEquals(View.VISIBLE, failed.statusButton.getVisibility());
        // The failure text carries the row's errorCode in parentheses, here (9006).
        assertTrue(((TextView) failed.errorMessage).getText().toString().contains("(9006)"));

        TaskItemBinding done = ((DestinationViewHolder) list.findViewHolderForAdapterPosition(3)).binding;
        assertEquals(View.GONE, done.errorMessage.getVisibility());
        assertEquals(View.GONE, done.statusButton.getVisibility());

        Object[] clicked = new Object[2];
        // The listeners are set after the rows were bound, so these calls land only if the buttons
        // read the adapter's current listener fields at click time.
        adapter.reworkListener = (position, item) -> clicked[0] = item;
        adapter.statusListener = (position, item) -> clicked[1] = item;
        failed.reworkButton.performClick();
        failed.statusButton.performClick();
        // The listener receives the same entity that was submitted at position 2, not a copy.
        assertSame(tasks.get(2), clicked[0]);
        assertSame(tasks.get(2), clicked[1]);
    }
}
