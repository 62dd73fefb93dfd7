/*
 * Starts a local NasServer over a temporary folder, logs in to it through LoginManager, and puts
 * the resulting login and NAS info into AppConfig's static fields, which the list screen reads
 * when it loads. The test then marks the firmware as older, hosts EzSyncFileListFragment in a
 * plain AppCompatActivity, and polls the fragment's items until the folder row and the file row
 * appear. Setup clears the static login database, the cached repository and the stored device
 * information, so each run starts with no device signed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The EzSync list screen hosted in an activity, on a box whose firmware predates device_login
 * (3.4.2), lists the stand-in's EzSync folder (.ezsync/admin/files) by the login's sid: its folder
 * and file rows, by name, and no device signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncFileListFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        // The login entity below takes its port from nas.port(), not from the value passed here.
        nas = NasServer.start(0, root, "admin", "admin");
        File ezsync = new File(root, ".ezsync/admin/files");
        new File(ezsync, "Photos").mkdirs();
        Files.write(new File(ezsync, "notes.txt").toPath(), "hello".getBytes());
        Application context = ApplicationProvider.getApplicationContext();
        // Cleared so the login below does not reuse a database instance left behind by an earlier
        // test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        // An empty device information string is how "no device signed in" is stored; the test's
        // last assertion checks it is still empty after listing.
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        // Dropping the cached repository makes the fragment build a new one that sees the
        // AppConfig values set just above.
        EzSyncFileRepository.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
    }

    @Test
    public void listsTheEzSyncFolderBySidOnOlderFirmware() throws Exception {
        // Set before the fragment exists, so the repository it builds works by the login's sid
        // instead of signing the phone in as a device.
        AppConfig.nasInfo.setVersion("3.4.2.R001");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is applied before setup() creates the activity, because the plain
        // AppCompatActivity has no app theme of its own.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        EzSyncFileListFragment fragment = new EzSyncFileListFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> names = new ArrayList<>();
        // Loading happens off the main thread, so the loop drains the main looper and re-reads the
        // items every 20 ms for at most 10 seconds. It stops once two rows of type folder or file
        // are seen; other item types, such as a section header, are skipped.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            for (Object item : fragment.getCurrentItems()) {
                EzSyncFile file = (EzSyncFile) item;
                if ("folder".equals(file.getType()) || "file".equals(file.getType())) {
                    names.add(file.getName());
                }
            }
            if (names.size() >= 2) {
                break;
            }
            Thread.sleep(20);
        }
        // Row order is not part of what is checked, so the names are sorted before comparing.
        java.util.Collections.sort(names);
        assertEquals(java.util.Arrays.asList("Photos", "notes.txt"), names);
        assertEquals("", SettingsHolder.getInstance(ApplicationProvider.getApplicationContext()).getDeviceInformationJson());
    }
}
