package com.velveza.aidata.plus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Smallest form of the app's base activity that the local-file screens need (the start part owns
 * the full one): a loading dialog, error messages, the storage permission, and access to an SD
 * card path through the system folder picker, answered in onAuthResult.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_PATH_ACCESS = 7301;
    public static final int REQUEST_STORAGE_PERMISSION = 7302;
    public AlertDialog loadingDialog;

    public void showLoading(String message) {
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showError(int errorCode, String message) {
        String text = message != null && message.length() > 0 ? message : getString(R.string.title_warn) + " (" + errorCode + ")";
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Storage permission below API 30 (read and write external storage). */
    public boolean hasStoragePermissionCompat() {
        if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager();
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the storage permission: all-files access from API 30, the runtime permission below. */
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    /** A path outside shared storage is usable once a persisted tree grant covers it. */
    public boolean hasStorageAccessGranted(String path) {
        String name = new File(path).getName();
        for (UriPermission permission : getContentResolver().getPersistedUriPermissions()) {
            String segment = permission.getUri().getLastPathSegment();
            if (permission.isWritePermission() && segment != null && segment.startsWith(name)) return true;
        }
        return false;
    }

    public boolean isPathAccessible(String path) {
        File file = new File(path);
        return file.canRead() || hasStorageAccessGranted(path);
    }

    /** Opens the system folder picker so the user grants access to the volume at path. */
    public void mountPath(String path) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        try {
            startActivityForResult(intent, REQUEST_PATH_ACCESS);
        } catch (Exception e) {
            onAuthResult(false);
        }
    }

    /** Result of mountPath: true once the user granted access. */
    public void onAuthResult(boolean authenticated) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PATH_ACCESS) return;
        boolean granted = resultCode == RESULT_OK && data != null && data.getData() != null;
        if (granted) {
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        onAuthResult(granted);
    }
}
