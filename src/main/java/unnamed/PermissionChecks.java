/*
 * Holds two static helpers: a permission check that also consults app ops, and a walk up a
 * TextView's parent chain.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.util.Objects;

public abstract class PermissionChecks {
    /**
     * Returns -1 if the permission itself is denied, -2 if it is granted but its app op is not
     * mode 0 (MODE_ALLOWED), and 0 otherwise.
     */
    public static int checkPermissionOp(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        // A permission with no matching app op is decided by the permission check alone.
        if (op == null) {
            return 0;
        }
        // Falls back to the first package registered for this uid; with none, the result is -1.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int ownUid = android.os.Process.myUid();
        String ownPackageName = context.getPackageName();
        int mode;
        // Checks the op for the Binder calling uid first, then, only if that is allowed, for this
        // uid under the op package name; both must allow for a 0 result.
        if (ownUid == uid && Objects.equals(ownPackageName, packageName)) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            int callingUid = Binder.getCallingUid();
            int defaultMode = 1;
            // A missing AppOpsManager counts as mode 1, which is not 0, so the method returns -2.
            if (appOpsManager == null) {
                mode = 1;
            } else {
                mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
            }
            if (mode == 0) {
                String opPackageName = context.getOpPackageName();
                mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, uid, opPackageName) : defaultMode;
            }
        } else {
            // When the package does not match this process's own, the op is noted as a proxy op
            // for that package instead of only being checked.
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        return mode != 0 ? -2 : 0;
    }

    public static void walkToRootView(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        // Walks only when there is an input connection and the editor info has no hint text.
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the parent chain without acting on any ancestor.
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }
}
