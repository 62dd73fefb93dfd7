package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.BaseActivity;

import kotlin.jvm.functions.Function1;

/**
 * "Continue" of a permission rationale: asks for the same permissions again, the answer going
 * through a new PermissionPromptCallback of the same prompt (kind 1: the camera prompt,
 * PermissionPromptCallback variant 0; kind 0: the files prompt, its variant 1), so the caller's
 * callback still gets the outcome.
 */
public final class RequestPermissionsAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final BaseActivity activity;
    public final String[] permissions;

    public RequestPermissionsAction(int kind, Function1 callback, BaseActivity activity, String[] permissions) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestPermissions(permissions, new PermissionPromptCallback(kind == 1 ? 0 : 1, callback, activity, permissions));
    }
}
