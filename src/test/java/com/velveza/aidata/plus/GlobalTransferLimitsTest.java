/*
 * Each test sets its conditions through Robolectric shadows. It then sends the broadcast or
 * network callback that the registered listeners receive, idles the main looper, and checks which
 * service intent was started. The backup test needs storage permissions, backup settings with the
 * charging rule and a charging battery state. The download test keeps one network and switches its
 * transport from cellular to Wi-Fi.
 */
package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;

import unnamed.CacheClearer;
import unnamed.SettingsHolder;
import unnamed.TransferIntentionManager;

/**
 * The transfer limits' listeners that Global registers: the charging receiver starts a file backup
 * set to run only while charging when the phone is put on charge; the default-network callback
 * starts the downloads that waited for Wi-Fi when Wi-Fi comes.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalTransferLimitsTest {
    /**
     * FileAccessDatabase keeps one static instance; closing it and setting it to null makes the
     * next test open its own instead of sharing this one.
     */
    @After
    public void closeDatabase() {
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    @Test
    public void puttingThePhoneOnChargeStartsABackupThatWaitsForCharging() {
        // The storage check (all-files access) asks about the phone's shared storage.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Clears CacheClearer's cached settings before new ones are saved, so settings left by an
        // earlier test are not the ones in effect.
        CacheClearer.INSTANCE.setCachedSettings(null);
        FileBackupSettings settings = new FileBackupSettings();
        settings.setOpen(true);
        settings.setOnlyWhenCharging(true);
        // Both setOpen and setOnlyWhenCharging are needed: the backup must be switched on and held
        // back until the phone charges.
        SettingsHolder.Companion.getInstance(app).setFileBackupSettingsJson(new Gson().toJson(settings));
        // Settings outlive a test in this JVM (one SettingsHolder a process): no Wi-Fi rule here.
        SettingsHolder.Companion.getInstance(app).setWifiOnly(false);
        // The broadcast is sticky, so the battery state read after the power event also reports
        // charging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Drops the services started during setup, so the next one found can only come from the
        // power-connected broadcast.
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Lets the receiver's work queued on the main looper run before the started service is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.velveza.aidata.plus.backup.file.service.FileBackupService", started.getComponent().getClassName());
    }

    @Test
    public void aDownloadKeptToWifiWaitsOnMobileDataAndStartsWhenWifiComes() {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The active network stays the same and only its capabilities are swapped: cellular now,
        // Wi-Fi later.
        shadowOf(connectivity).setNetworkCapabilities(network, mobile);
        // With Wi-Fi-only on and a cellular network, the queued download has to wait.
        SettingsHolder.Companion.getInstance(app).setWifiOnly(true);
        DownloadTaskEntity task = new DownloadTaskEntity();
        task.hostId = "nas1";
        task.account = "admin";
        task.path = "/Public";
        task.targetPath = app.getFilesDir().getPath();
        task.fileName = "report.txt";
        task.fileSize = "5";
        task.downloadLength = "0";
        task.status = "wait";
        task.accessTime = "1";
        // Enqueueing under these conditions must start no service, which the next line checks.
        TransferIntentionManager.enqueueDownloadTasks(app, Arrays.asList(task));
        assertNull(shadowOf(app).getNextStartedService());

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, wifi);
        // Calls onAvailable on every callback registered with the shadow, as the system would when
        // the default network changes.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        // Runs whatever the callbacks queued on the main looper before the check for the started
        // download service.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
    }
}
