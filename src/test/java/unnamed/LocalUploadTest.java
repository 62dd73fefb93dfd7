package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploading phone files picked in the local list to a NAS folder (the NAS stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LocalUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    @Test
    public void selectedPhoneFileIsQueuedAndReachesTheNasFolder() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, strategy)).getLoginInfoEntity();

        File phone = folder.newFolder("Download");
        File notes = new File(phone, "notes.txt");
        Files.write(notes.toPath(), "from the phone".getBytes(StandardCharsets.UTF_8));
        FileListViewModel viewModel = new FileListViewModel(application);
        viewModel.applyToItems(1, "/Public", Arrays.asList(new LocalFile(notes.getPath()), new LocalFile(phone.getPath())));

        File uploaded = new File(root, "Public/notes.txt");
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && !uploaded.exists()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("from the phone", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        Object result = ((androidx.lifecycle.LiveData) viewModel.actionResults.getValue()).getValue();
        assertTrue(result instanceof ActionSuccess);
        assertEquals(1, ((List) ((ActionSuccess) result).data).size());
    }
}
