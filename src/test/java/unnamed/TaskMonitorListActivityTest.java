/*
 * Logs in to a NasServer whose root is a temporary folder and makes one copy on the box. It then
 * hosts TaskFragment and polls until the monitor card counts that copy as completed. The card's
 * click intent launches TaskMonitorListActivity, and settle() waits for the list and lays it out
 * so that its rows can be clicked. One row click opens TaskDetailActivity, whose fields are
 * checked. The row's status button removes the task, and settle() then waits for the list to
 * empty. tearDown stops the server and resets the static login, the visibility flag, TaskInfo's
 * fields and the file access database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.task.TaskDetailActivity;
import com.velveza.aidata.plus.task.TaskMonitorListActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The NAS's own task monitor: the task tab asks the box for its tasks and its monitor card counts
 * a copy made on the box as finished; the card's row opens TaskMonitorListActivity, which lists it
 * (through TaskListManager); a tap on it opens its detail, and its status button asks the box to
 * remove it, after which the list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMonitorListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        TaskViewModel.setScreenVisible(false);
        // TaskInfo's fields are static, so each one is reset to an empty string before another
        // test runs.
        TaskInfo.serverName = TaskInfo.account = TaskInfo.action = TaskInfo.source = TaskInfo.destination = TaskInfo.name = "";
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    /**
     * Polls for up to 200 rounds of 20 ms, about 4 s, until the adapter holds count items. It
     * returns the list either way and leaves the check to the caller. The 1000×1000 measure and
     * layout make the list create view holders, without which findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView settle(TaskMonitorListActivity activity, int count) throws Exception {
        RecyclerView list = activity.binding.taskList;
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void finishedCopyIsListedAndRemoved() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "Media").mkdirs();
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/a.txt").toPath(), new byte[3]);
        // Port 0 gives a free port; the login form below reads it back.
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        // Lists /Public, which holds one file, so the copy to /Media creates exactly one task on
        // the box.
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        List<ShareFolderFile> files = new ArrayList<>();
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) listed).data).getFileList()) {
            files.add((ShareFolderFile) file);
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.copyFiles("/Media", files, false, AppConfig.loginInfo, continuation));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TaskFragment tab = new TaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        MonitorLayoutBinding card = tab.mBinding.monitorLayout;
        // Polls for up to about 4 s until the monitor card counts the copy as completed.
        for (int i = 0; i < 200 && !"1".equals(card.completedCount.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", card.completedCount.getText().toString());
        // The click only records the started intent, so the activity is built from that intent to
        // receive the same extras.
        card.completedLayout.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskMonitorListActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TaskMonitorListActivity> controller = Robolectric.buildActivity(TaskMonitorListActivity.class, intent);
        // The theme is set before setup() so that the views inflated during creation use it.
        controller.get().setTheme(R.style.AppTheme);
        TaskMonitorListActivity activity = controller.setup().get();
        RecyclerView list = settle(activity, 1);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        TaskDetailActivity shown = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        // The detail shows the copy's source and destination folders and the label for the copy
        // action.
        assertEquals("/Public", shown.mBinding.source.getText().toString());
        assertEquals("/Media", shown.mBinding.destination.getText().toString());
        assertEquals(shown.getString(R.string.task_filter_action_copy), shown.mBinding.action.getText().toString());

        // The status button inside the row removes the task; settle then waits until the refreshed
        // list is empty.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_button).performClick();
        settle(activity, 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
