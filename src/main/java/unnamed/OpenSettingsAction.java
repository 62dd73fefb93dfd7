package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.BaseActivity;

import kotlin.jvm.functions.Function1;

/**
 * "Go to settings" of a permission prompt that the system no longer shows: opens the app's page
 * in the system settings; back in the app, the callback gets whether the permissions are now
 * held (kind 1: the camera; kind 0: the storage permissions).
 */
public final class OpenSettingsAction implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Function1 callback;
    public final int kind;

    public OpenSettingsAction(BaseActivity activity, Function1 callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openAppSettings(kind == 1 ? activity.cameraSettingsLauncher : activity.storageSettingsLauncher, callback);
    }
}
