/*
 * Dialog click listener whose action is fixed by the which value given at construction. The button
 * index Android passes to onClick is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.velveza.aidata.plus.LauncherActivity;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final LauncherActivity activity;

    public LauncherDialogClickListener(LauncherActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        int i = this.which;
        LauncherActivity launcherActivity = activity;
        // Any nonzero value opens the system app-details settings page for a fixed package through
        // the activity's permissionLauncher; nothing happens while that launcher is null.
        if (i != 0) {
            int i2 = LauncherActivity.DEFAULT_CODE;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "com.velveza.aidata.phone", null));
            ActivityResultLauncher activityResultLauncher = launcherActivity.permissionLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent, null);
                return;
            }
            return;
        }
        int i3 = LauncherActivity.DEFAULT_CODE;
        // A value of 0 runs showGdprIfNeeded on the activity instead.
        launcherActivity.showGdprIfNeeded();
    }
}
