/*
 * Robolectric test that fills the static TaskInfo fields, launches TaskDetailActivity and checks
 * the bound views' text and row visibility. It then clicks the toolbar's image buttons and expects
 * the activity to be finishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import com.velveza.aidata.plus.task.TaskDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The task detail screen shows the tapped task's NAS, account, paths and file name from TaskInfo,
 * hides the rows whose value is empty, and its toolbar's back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {
    @After
    public void tearDown() {
        // TaskInfo's fields are static and shared across tests in the same process, so all six are
        // blanked after each test to keep one test's values from leaking into the next.
        TaskInfo.serverName = TaskInfo.account = TaskInfo.action = TaskInfo.source = TaskInfo.destination = TaskInfo.name = "";
    }

    @Test
    public void showsTheTaskAndHidesEmptyRows() {
        TaskInfo.serverName = "NAS";
        TaskInfo.account = "admin";
        TaskInfo.source = "/Public/a.txt";
        TaskInfo.destination = "/sdcard/Download";
        TaskInfo.name = "a.txt";
        // setup() drives the activity through create, start and resume, so the fields have to be
        // assigned before this call.
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class).setup().get();
        ActivityTaskDetailBinding binding = activity.mBinding;

        assertEquals("NAS", binding.serverName.getText().toString());
        assertEquals("admin", binding.account.getText().toString());
        assertEquals("/Public/a.txt", binding.source.getText().toString());
        assertEquals("/sdcard/Download", binding.destination.getText().toString());
        assertEquals("a.txt", binding.name.getText().toString());
        assertEquals(View.VISIBLE, binding.nasInfoGroup.getVisibility());
        // action is never assigned in this test, so its row is expected to be hidden.
        assertEquals(View.GONE, binding.actionLayout.getVisibility());

        // The back arrow is located as an ImageButton child of the toolbar rather than by id, and
        // every such child is clicked.
        for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
            if (binding.toolbar.getChildAt(i) instanceof ImageButton) binding.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
