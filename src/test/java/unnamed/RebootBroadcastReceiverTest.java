/*
 * Checks how the app reacts to BOOT_COMPLETED when a file backup task is waiting. Before each
 * test, storage permissions are granted, file backup is switched on in the saved settings, and one
 * task in the "wait" state is stored in the Scan table. The tests then send the broadcast and poll
 * the shadow application for a started service. The backup service must start within five seconds.
 * With KEY_UPLOAD_TRANSFER_INTENTION set to false, no service may start within 1.5 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * After the phone starts again (BOOT_COMPLETED, through the manifest's receiver) the file backup
 * service is started when scanned tasks still wait and the backup may run; with transfers paused
 * it stays stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class RebootBroadcastReceiverTest {
    /**
     * This is the class name that the started service's component must carry.
     */
    private static final String SERVICE = "com.velveza.aidata.plus.backup.file.service.FileBackupService";
    private Application app;

    @Before
    public void setUp() {
        // The storage check (all-files access) asks about the phone's shared storage.
        ShadowEnvironment.addExternalDir("sdcard");
        // The static database and the cached settings are cleared so that each test reads the
        // state built below rather than one left by an earlier test.
        FileBackupDatabase.instance = null;
        CacheClearer.INSTANCE.setCachedSettings(null);
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        FileBackupSettings settings = new FileBackupSettings();
        settings.setOpen(true);
        // The settings are stored as Gson JSON, with open set to true so that backup counts as
        // switched on.
        SettingsHolder.Companion.getInstance(app).setFileBackupSettingsJson(new Gson().toJson(settings));
        FileBackupTask task = new FileBackupTask(0);
        task.hostId = "host";
        task.account = "admin";
        task.path = "/sdcard/Documents/a.txt";
        task.targetPath = "/Backup/Documents";
        task.fileName = "a.txt";
        task.status = "wait";
        task.accessTime = "1";
        // The task is saved under the ordinal of BackupTable.Scan, so it sits among the scanned
        // tasks that are waiting.
        FileBackupDatabase.getDatabase(app).fileBackupDao().saveBackupTasks(Arrays.asList(task), BackupTable.Scan.ordinal());
    }

    @After
    public void tearDown() {
        FileBackupDatabase.instance.close();
        FileBackupDatabase.instance = null;
    }

    /**
     * Each pass idles the main looper and then takes the next start-service intent the shadow
     * recorded, which removes it from the shadow's queue. It returns the first one found, or null
     * once the time runs out.
     */
    private Intent startedServiceWithin(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void bootRestartsTheFileBackupWhileTasksWait() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = startedServiceWithin(5000);
        assertNotNull(started);
        assertEquals(SERVICE, started.getComponent().getClassName());
    }

    @Test
    public void bootLeavesTheBackupStoppedWhileTransfersArePaused() throws Exception {
        // commit() writes synchronously, so the paused flag is stored before the broadcast is
        // handled.
        SettingsHolder.Companion.getInstance(app).preferences.edit()
                .putBoolean("KEY_UPLOAD_TRANSFER_INTENTION", false).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        // A missing start can only be checked over a time window; this one is shorter than the
        // five seconds allowed for the start in the other test.
        assertNull(startedServiceWithin(1500));
    }
}
