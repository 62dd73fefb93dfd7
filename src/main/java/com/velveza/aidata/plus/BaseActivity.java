package com.velveza.aidata.plus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.velveza.library.PermissionHelperActivity;
import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import kotlin.Unit;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivityResultHandler;
import unnamed.AppConfig;
import unnamed.DocumentFileProvider;
import unnamed.PermissionPromptCallback;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's screens: one progress dialog, runtime permission requests reported as a
 * prompt code, storage and camera access (through the system settings when the prompt is no
 * longer shown), and the all-files and SD-card launchers whose result goes to the pending
 * permission callback.
 */
public class BaseActivity extends PermissionHelperActivity {

    /**
     * Read by callers only to have this class initialised.
     */
    public static final int INIT_FLAG = 0;

    /**
     * Prompt codes given to a requestPermissions callback: granted, denied with no prompt to
     * show, denied with a rationale to show, denied for good (only the system settings can grant
     * it).
     */
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED = 1;
    public static final int PERMISSION_SHOW_RATIONALE = 2;
    public static final int PERMISSION_GO_TO_SETTINGS = 3;

    /**
     * Waits for the result of a settings or SD-card screen; called once with a Boolean, then
     * cleared.
     */
    public Function1 permissionResultCallback;

    public AlertDialog progressDialog;

    /**
     * Back from the all-files access page, the storage settings, the folder picker and the camera
     * settings: BaseActivityResultHandler's kinds 0 to 3 hand the outcome to permissionResultCallback.
     */
    public final ActivityResultLauncher<Intent> allFilesAccessLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BaseActivityResultHandler(this, 0));

    public final ActivityResultLauncher<Intent> storageSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BaseActivityResultHandler(this, 1));

    public final ActivityResultLauncher<Intent> documentTreeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BaseActivityResultHandler(this, 2));

    public final ActivityResultLauncher<Intent> cameraSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BaseActivityResultHandler(this, 3));

    /**
     * Log out: forgets the current login here and ends its session on the NAS (login.cgi logout,
     * answered in the background; a failed request leaves nothing to undo).
     */
    public static void clearSession(BaseActivity activity) {
        NasLoginInfoEntity info = AppConfig.loginInfo;
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        AppConfig.instance.refresh();
        if (info != null && info.getSid() != null && info.getSid().length() > 0 && info.getIpUrl().length() > 0) {
            String url = info.getIpUrl().endsWith("/") ? info.getIpUrl() : info.getIpUrl() + "/";
            RetrofitFactory.createRetrofit(url, LoginService.class).logoutNas("logout", info.getSid())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * A new login took over (MainActivity after the login tab): the app's view of the session (the
     * NAS name shown) is taken from the new login, before the session's work starts again.
     */
    public static void resetSession(BaseActivity activity) {
        AppConfig.instance.refresh();
    }

    /**
     * Back to the app's main screen at the root of this task: the screens opened above it close
     * and it gets the intent again (onNewIntent) instead of a second copy starting.
     */
    public void navigateToLauncher() {
        Intent intent = new Intent(this, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Shows the progress dialog with the default loading text.
     */
    public static void showLoading(BaseActivity activity) {
        activity.showProgress(activity.getString(R.string.msg_loading));
    }

    /**
     * A dialog already showing is kept and only gets the new text.
     */
    public void showProgress(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            TextView text = dialog.findViewById(R.id.progress_message);
            if (text != null) {
                text.setText(message);
            }
            return;
        }
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setId(R.id.progress_message);
        text.setPadding(padding, 0, 0, 0);
        text.setText(message);
        layout.addView(text);
        this.progressDialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).show();
    }

    public void hideProgress() {
        AlertDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.progressDialog = null;
    }

    public boolean isProgressShowing() {
        AlertDialog dialog = this.progressDialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Closes the progress dialog and tells the user what went wrong; with no message, the error
     * code is shown.
     */
    public void showError(int errorCode, String message) {
        hideProgress();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String text = message != null && message.length() > 0 ? message
                : getString(android.R.string.dialog_alert_title) + " (" + errorCode + ")";
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Asks for the permissions not yet granted; the callback gets a prompt code (Integer). After a
     * first denial the system still offers its prompt (a rationale is due); after a second one
     * only the settings screen can grant it.
     */
    public void requestPermissions(String[] permissions, Function1 callback) {
        checkPermissions(permissions, result -> {
            int code = PERMISSION_GRANTED;
            if (((Integer) result) == 0 && !hasPermissions()) {
                // An empty answer: the system dropped the request (one was already running).
                code = PERMISSION_DENIED;
            } else if (((Integer) result) != 0) {
                code = PERMISSION_GO_TO_SETTINGS;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                            && shouldShowRequestPermissionRationale(permission)) {
                        code = PERMISSION_SHOW_RATIONALE;
                    }
                }
            }
            callback.invoke(code);
            return Unit.INSTANCE;
        });
    }

    /**
     * From Android 11 the app lists files through all-files access; before it, through the
     * storage permissions.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The callback gets TRUE once storage may be used, FALSE when the user declined. Below Android
     * 11 the first commit's files prompt (PermissionPromptCallback variant 1) answers the request:
     * the rationale or the way to the settings, each reaching the callback.
     */
    public void requestStoragePermission(Function1 callback) {
        if (isStoragePermissionGranted()) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openAllFilesAccessSettings(callback);
            return;
        }
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        requestPermissions(permissions, new PermissionPromptCallback(1, callback, this, permissions));
    }

    /**
     * The callback gets TRUE once the camera may be used.
     */
    public void startCameraCapture(Function1 callback) {
        requestPermissions(new String[]{"android.permission.CAMERA"}, code -> {
            // The prompt is no longer shown: the app's settings page, then whether it is held.
            if (((Integer) code) == PERMISSION_GO_TO_SETTINGS) {
                openAppSettings(cameraSettingsLauncher, callback);
            } else {
                callback.invoke(((Integer) code) == PERMISSION_GRANTED);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Opens the app's page in the system settings; the launcher's kind tells the callback, back
     * here, whether the permission is held.
     */
    public final void openAppSettings(ActivityResultLauncher<Intent> launcher, Function1 callback) {
        this.permissionResultCallback = callback;
        launcher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    public final void openAllFilesAccessSettings(Function1 callback) {
        this.permissionResultCallback = callback;
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.fromParts("package", getPackageName(), null));
        this.allFilesAccessLauncher.launch(intent);
    }

    /**
     * Whether a folder the user granted through the system picker (kept across restarts) holds
     * the path.
     */
    public boolean isPathAccessible(String path) {
        if (path == null) {
            return false;
        }
        for (android.content.UriPermission permission : getContentResolver().getPersistedUriPermissions()) {
            String granted = DocumentFileProvider.getInstance(this).getPath(permission.getUri());
            if (granted != null && (path + "/").startsWith(granted.endsWith("/") ? granted : granted + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the user to pick the volume root of path in the system folder picker; onAuthResult
     * gets the outcome.
     */
    public void mountPath(String path) {
        this.permissionResultCallback = granted -> {
            onAuthResult(Boolean.TRUE.equals(granted));
            return Unit.INSTANCE;
        };
        this.documentTreeLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
    }

    /**
     * As mountPath, but the callback gets whether the volume of path may be used (at once when it
     * was granted before).
     */
    public void mountPath(String path, Function1 callback) {
        if (isPathAccessible(path)) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        this.permissionResultCallback = callback;
        this.documentTreeLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
    }

    /**
     * Told whether the folder access asked for by mountPath was granted; screens that list
     * volumes refresh here.
     */
    public void onAuthResult(boolean authenticated) {
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    public void showLoading(String message) {
        showProgress(message);
    }

    public void hideLoading() {
        hideProgress();
    }

    public boolean hasStoragePermissionCompat() {
        return isStoragePermissionGranted();
    }

    public void requestStoragePermission() {
        requestStoragePermission(granted -> Unit.INSTANCE);
    }

    public boolean hasStorageAccessGranted(String path) {
        return isPathAccessible(path);
    }
}
