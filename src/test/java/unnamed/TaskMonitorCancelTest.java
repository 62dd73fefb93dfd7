/*
 * Serves a temporary folder through NasServer on a free port, logs in to it, and copies
 * /Public/a.txt to /Media using the share folder calls, which leaves one task on the box.
 * TaskRemoteClient then lists that task and removes it. tearDown stops the server and clears the
 * static login that these calls read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.task.data.Task;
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The NAS's own task monitor as the task screens reach it (TaskRemoteClient, TaskListManager's
 * cancel client): a copy made on the box shows in its task list, and removing that task (app
 * name, unique id and pid) takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMonitorCancelTest {
    /**
     * The folder is the server's root, and it is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        nas.stop();
        // The login is static, so it is cleared here to keep it from reaching another test.
        AppConfig.loginInfo = null;
    }

    /**
     * Runs the fetch on a blocking coroutine and reads the "data" array from the JSON object in
     * the result. A result other than ActionSuccess would end with a ClassCastException.
     */
    private static JSONArray taskList(TaskRemoteClient client) throws Exception {
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.fetchTaskList(continuation));
        return ((JSONObject) ((ActionSuccess<?>) listed).data).getJSONArray("data");
    }

    @Test
    public void aTaskOfTheBoxIsListedAndCancelled() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "Media").mkdirs();
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/a.txt").toPath(), new byte[3]);
        // Port 0 lets the server pick any free port, which is then read back through nas.port().
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        // The login database singleton is cleared so the login below saves to a fresh one.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        // The cast succeeds only when the login succeeded. The stored entity is what the listing,
        // the copy and the client all use.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        // Lists /Public, which holds only a.txt, so the copy below has exactly one file.
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        List<ShareFolderFile> files = new ArrayList<>();
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) listed).data).getFileList()) {
            files.add((ShareFolderFile) file);
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderFileOperations.copyFiles("/Media", files, false, AppConfig.loginInfo, continuation));

        TaskRemoteClient client = new TaskRemoteClient();
        JSONArray tasks = taskList(client);
        // The single copy should produce exactly one task.
        assertEquals(1, tasks.length());
        JSONObject t = tasks.getJSONObject(0);
        assertEquals("Copy", t.getString("task"));
        // The Task is built from the listed fields; its action is set to "copy" and its account to
        // "admin".
        Task task = new Task(t.getString("app_name"), 0, false, t.getString("dest_dir"), 0, 0, false, t.getString("msg"),
                t.getInt("pid"), 100, t.getString("src_dir"), t.getString("status"), "copy", t.getInt("unique_id"), "admin");
        Object removed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.removeTask(task, continuation));
        assertTrue((Boolean) ((ActionSuccess<?>) removed).data);
        // After the removal, a fresh fetch returns an empty list.
        assertEquals(0, taskList(client).length());
    }
}
