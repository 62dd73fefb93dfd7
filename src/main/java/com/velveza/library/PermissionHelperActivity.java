package com.velveza.library;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import unnamed.PermissionResultCallback;

/**
 * Activity that asks for a set of runtime permissions, or sends the user to the app's system
 * settings for them, and reports 0 (all held) or 1 (some missing) to the waiting callback.
 */
public class PermissionHelperActivity extends AppCompatActivity {

    /**
     * Read by callers only to have this class initialised.
     */
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The permissions of the running request; hasPermissions checks these.
     */
    public String[] permissions = new String[0];

    public Function1 permissionCallback;
    public Function1 activityResultCallback;

    public final ActivityResultLauncher<String[]> permissionRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));

    public final ActivityResultLauncher<Intent> permissionSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 1));

    /**
     * Registers a result launcher (androidx' registerForActivityResult, callback first as the
     * app's screens call it); like that, it must run before the activity is started.
     */
    public final unnamed.ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return unnamed.ActivityResultLauncher.register(this, callback, contract);
    }

    public boolean hasPermissions() {
        for (String permission : this.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports 0 at once when every permission is already held, else asks the system for them.
     */
    public void checkPermissions(String[] permissions, Function1 callback) {
        this.permissions = permissions;
        if (hasPermissions()) {
            callback.invoke(0);
            return;
        }
        this.permissionCallback = callback;
        this.permissionRequestLauncher.launch(permissions);
    }

    /**
     * Opens the app's page in the system settings; back here, the permissions are checked again.
     */
    public void openPermissionSettings(String[] permissions, Function1 callback) {
        this.permissions = permissions;
        this.activityResultCallback = callback;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        this.permissionSettingsLauncher.launch(intent);
    }
}
