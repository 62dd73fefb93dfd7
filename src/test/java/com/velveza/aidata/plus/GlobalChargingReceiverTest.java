package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.CacheClearer;
import unnamed.SettingsHolder;

/**
 * The charging receiver that Global registers: a file backup set to run only while charging is
 * started when the phone is put on charge.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalChargingReceiverTest {
    @Test
    public void puttingThePhoneOnChargeStartsABackupThatWaitsForCharging() {
        // The storage check (all-files access) asks about the phone's shared storage.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        CacheClearer.INSTANCE.setCachedSettings(null);
        FileBackupSettings settings = new FileBackupSettings();
        settings.setOpen(true);
        settings.setOnlyWhenCharging(true);
        SettingsHolder.Companion.getInstance(app).setFileBackupSettingsJson(new Gson().toJson(settings));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.velveza.aidata.plus.backup.file.service.FileBackupService", started.getComponent().getClassName());
    }
}
