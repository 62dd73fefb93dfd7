/*
 * Turns a permission check result code into an outcome for a camera request (variant 0) or a files
 * request (any other variant), reported through a Boolean callback. Code 0 reports true and 1
 * reports false. Code 2 shows an explanation dialog whose continue action gets the callback and
 * permissions so a new request can be made, and code 3 shows a dialog offering to open settings.
 * Any other code does nothing, so the callback is not called for it.
 */
package unnamed;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

public final class PermissionPromptCallback implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final BaseActivity activity;
    public final String[] permissions;

    public PermissionPromptCallback(int i, Function1 callback, BaseActivity baseActivity, String[] strArr) {
        this.variant = i;
        this.callback = callback;
        this.activity = baseActivity;
        this.permissions = strArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed at once, so a null or non-Integer argument throws before any
        // branch runs.
        int intValue = (Integer) obj;
        switch (this.variant) {
            case 0:
                int i = BaseActivity.INIT_FLAG;
                if (intValue != 0) {
                    BaseActivity baseActivity = this.activity;
                    if (intValue != 1) {
                        if (intValue == 2) {
                            String string2 = baseActivity.getString(R.string.permission_msg_must_grant_permission_explain, baseActivity.getString(R.string.app_name), baseActivity.getString(R.string.permission_label_camera));
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            // The message fills the app name and camera label into the shared
                            // explanation text, and the continue action is given the callback, the
                            // activity and the permissions.
                            DialogUtils.showDialog(baseActivity, baseActivity.getString(R.string.permission_title_permission), true, string2, baseActivity.getString(R.string.action_not_now), baseActivity.getString(R.string.action_continue), new ClickListener(3), new RequestPermissionsAction(1, this.callback, baseActivity, this.permissions));
                            break;
                        } else if (intValue != 3) {
                            break;
                        } else {
                            String string3 = baseActivity.getString(R.string.permission_msg_enable_camera_explain);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            // OpenSettingsAction gets the activity and callback with mode 1 here,
                            // against mode 0 in the files branch.
                            DialogUtils.showDialog(baseActivity, baseActivity.getString(R.string.permission_title_permission), true, string3, baseActivity.getString(R.string.action_not_now), baseActivity.getString(R.string.action_go_to_settings), new ClickListener(3), new OpenSettingsAction(baseActivity, this.callback, 1));
                            break;
                        }
                    } else {
                        this.callback.invoke(Boolean.FALSE);
                        break;
                    }
                } else {
                    this.callback.invoke(Boolean.TRUE);
                    break;
                }
            default:
                int i2 = BaseActivity.INIT_FLAG;
                if (intValue != 0) {
                    BaseActivity baseActivity2 = this.activity;
                    if (intValue != 1) {
                        if (intValue == 2) {
                            // The files branch uses the files label in place of the camera label
                            // in the same explanation text.
                            String string4 = baseActivity2.getString(R.string.permission_msg_must_grant_permission_explain, baseActivity2.getString(R.string.app_name), baseActivity2.getString(R.string.label_files));
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            // A dialog is built only while the activity is neither finishing nor
                            // destroyed; otherwise the request is reported as denied with false.
                            if (!baseActivity2.isFinishing() && !baseActivity2.isDestroyed()) {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseActivity2, R.style.DialogStyle);
                                builder.setTitle(R.string.permission_title_permission);
                                builder.setMessage(string4);
                                // The negative button, the positive button and the cancel listener
                                // are each given the callback, using mode 0 in this dialog and
                                // mode 1 in the settings dialog.
                                builder.setNegativeButton(R.string.action_not_now, new PermissionDeclineListener(0, this.callback));
                                builder.setPositiveButton(R.string.action_continue, new RequestPermissionsAction(0, this.callback, baseActivity2, this.permissions));
                                builder.setOnCancelListener(new CancelAction(0, this.callback));
                                builder.show();
                                break;
                            } else {
                                this.callback.invoke(Boolean.FALSE);
                                break;
                            }
                        } else if (intValue != 3) {
                            break;
                        } else {
                            // The storage settings message fills in only the app name.
                            String string5 = baseActivity2.getString(R.string.permission_msg_enable_storage_to_settings_explain, baseActivity2.getString(R.string.app_name));
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            if (!baseActivity2.isFinishing() && !baseActivity2.isDestroyed()) {
                                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(baseActivity2, R.style.DialogStyle);
                                builder2.setTitle(R.string.permission_title_permission);
                                builder2.setMessage(string5);
                                builder2.setNegativeButton(R.string.action_not_now, new PermissionDeclineListener(1, this.callback));
                                builder2.setPositiveButton(R.string.action_go_to_settings, new OpenSettingsAction(baseActivity2, this.callback, 0));
                                builder2.setOnCancelListener(new CancelAction(1, this.callback));
                                builder2.show();
                                break;
                            } else {
                                this.callback.invoke(Boolean.FALSE);
                                break;
                            }
                        }
                    } else {
                        this.callback.invoke(Boolean.FALSE);
                        break;
                    }
                } else {
                    this.callback.invoke(Boolean.TRUE);
                    break;
                }
        }
        // Every path, including unknown codes, returns Unit.
        return UnitValue.INSTANCE;
    }
}
