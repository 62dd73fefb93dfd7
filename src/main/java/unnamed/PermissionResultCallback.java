/*
 * Passes activity results back to a PermissionHelperActivity, chosen by index. Index 0 handles a
 * permission-request map and calls permissionCallback with 1 if any permission was denied, and
 * with 0 otherwise. Any other index handles an ActivityResult and calls activityResultCallback
 * with 0 when the activity now has its permissions, and with 1 otherwise.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.library.PermissionHelperActivity;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements ResultHandler {
    public final int index;
    public final PermissionHelperActivity activity;

    public PermissionResultCallback(PermissionHelperActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        switch(this.index) {
            case 0: {
                Map grants = (Map)result;
                int flag = PermissionHelperActivity.DEFAULT_FLAG;
                Intrinsics.c(grants);
                // An empty map skips the loop and reports 0.
                for(Object item: grants.entrySet()) {
                    Map.Entry entry = (Map.Entry)item;
                    if((Boolean)entry.getValue()) {
                        continue;
                    }

                    Function1 deniedCallback = this.activity.permissionCallback;
                    // With no callback set, the loop carries on and ends without making any call.
                    if(deniedCallback != null) {
                        deniedCallback.invoke(1);
                        return;
                    }
                }

                Function1 grantedCallback = this.activity.permissionCallback;
                if(grantedCallback != null) {
                    grantedCallback.invoke(0);
                }

                return;
            }
            default: {
                // The result itself is not read; the outcome comes from checking hasPermissions
                // again.
                ActivityResult activityResult = (ActivityResult)result;
                Function1 resultCallback = this.activity.activityResultCallback;
                if(resultCallback != null) {
                    resultCallback.invoke(!this.activity.hasPermissions() ? 1 : 0);
                }

                return;
            }
        }
    }
}
