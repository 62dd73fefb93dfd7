/*
 * Turns an ActivityResult into a single Boolean for the activity's pending
 * permissionResultCallback. The action code picks the check: 0 asks whether all-files storage
 * access is held, 1 asks activity.isStoragePermissionGranted(), 2 tests a returned document URI
 * against the SD card path, and any other value asks about the camera permission. Every branch
 * that calls the callback then sets it to null, so one request is answered only once. Only action
 * 2 reads the contents of the result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import com.velveza.aidata.plus.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class BaseActivityResultHandler implements ResultHandler {
    /**
     * Picks the branch taken in onResult and is fixed at construction.
     */
    public final int action;
    public final BaseActivity activity;

    public BaseActivityResultHandler(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        boolean granted = false;
        BaseActivity activity = this.activity;
        ActivityResult result = (ActivityResult)value;
        switch(this.action) {
            case 0: {
                int unused = BaseActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(result, "it");
                Function1 callback = activity.permissionResultCallback;
                if(callback != null) {
                    callback.invoke(Boolean.valueOf(Environment.isExternalStorageManager()));
                    // Clearing the field stops a later result from reaching a callback that has
                    // already been answered.
                    activity.permissionResultCallback = null;
                }
                return;
            }
            case 1: {
                int unused = BaseActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(result, "it");
                Function1 callback = activity.permissionResultCallback;
                if(callback != null) {
                    callback.invoke(Boolean.valueOf(activity.isStoragePermissionGranted()));
                    activity.permissionResultCallback = null;
                }
                return;
            }
            case 2: {
                int unused = BaseActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(result, "it");
                Intent intent = result.getData();
                // With no returned Intent there is no URI to check, so the request is reported as
                // refused.
                if(intent == null) {
                    Function1 callback = activity.permissionResultCallback;
                    if(callback != null) {
                        callback.invoke(Boolean.FALSE);
                        activity.permissionResultCallback = null;
                    }
                    return;
                }
                Uri uri = intent.getData();
                // When the URI or the SD card root is null, the method returns without calling or
                // clearing the callback, so it stays pending.
                if(uri != null) {
                    String root = StorageHelper.INSTANCE.getSdCardPath(activity.getApplicationContext());
                    if(root != null) {
                        String path = DocumentFileProvider.getInstance(activity).getPath(uri);
                        Intrinsics.checkNotNull(path);
                        // Only the SD card's root (or a folder holding it) is accepted.
                        if(StringUtils.startsWith(root, path, false)) {
                            // Flag 3 is read plus write URI grant (1 | 2); taking it as
                            // persistable keeps access to the URI after the app restarts.
                            activity.getContentResolver().takePersistableUriPermission(uri, 3);
                            Function1 callback = activity.permissionResultCallback;
                            if(callback != null) {
                                callback.invoke(Boolean.TRUE);
                                activity.permissionResultCallback = null;
                            }
                        }
                        else {
                            Function1 callback = activity.permissionResultCallback;
                            if(callback != null) {
                                callback.invoke(Boolean.FALSE);
                                activity.permissionResultCallback = null;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int unused = BaseActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(result, "it");
                Function1 callback = activity.permissionResultCallback;
                if(callback != null) {
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the camera
                    // permission is held, so granted stays false for any other result.
                    if(ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                        granted = true;
                    }
                    callback.invoke(Boolean.valueOf(granted));
                    activity.permissionResultCallback = null;
                }
            }
        }
    }
}
