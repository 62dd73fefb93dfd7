/*
 * Runs one startup check for MainActivity and reports the outcome to a TaskHandler. Type 0 warns
 * when the server version counts as unsupported; any other type explains the notification
 * permission on API 33 and later. run needs taskHandler set first. A check that shows a dialog
 * marks the handler pending and waits; otherwise it completes the handler at once. continueTask
 * clears pending and completes, which is how a waiting task finishes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;

import java.util.List;
import java.util.Locale;

public final class StartupCheckTask {
    /**
     * Must be assigned before run or continueTask; both throw an Exception otherwise.
     */
    public TaskHandler taskHandler;
    /**
     * 0 selects the version check; every other value selects the notification check.
     */
    public final int type;
    public final MainActivity activity;

    public StartupCheckTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Clears pending before completing, so the handler no longer counts the task as waiting;
     * complete always receives true.
     */
    public static void continueTask(StartupCheckTask task) {
        try {
            TaskHandler handler = task.taskHandler;
            if (handler == null) {
                throw new Exception("TaskHandler is not assigned!");
            }
            handler.pending = false;
            handler.complete(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void run() {
        try {
            // Checked up front, so no dialog is shown for a task that could never report back.
            if (this.taskHandler == null) {
                throw new Exception("TaskHandler is not assigned!");
            }
            TaskResult result;
            switch (type) {
                case 0:
                    {
                        MainActivity activity = this.activity;
                        AppPreferences preferences = AppPreferences.factory.getSettings(activity);
                        AppGlobalState global = AppGlobal.INSTANCE;
                        global.ensureLoaded();
                        // The device key is appended to the flag key, so the warning can be turned
                        // off per device; an absent key reads true and runs the check.
                        String key = "KEY_SHOW_ADM_VERSION_WARNING".concat(AppGlobal.getDeviceKey());
                        SharedPreferences prefs = preferences.globalPrefs;
                        boolean supported = true;
                        // Without global preferences the check is skipped and the task completes.
                        if (prefs != null ? prefs.getBoolean(key, true) : false) {
                            global.ensureLoaded();
                            String version = AppGlobal.getServerVersion();
                            // supported stays true only when the version is newer than the required one
                            checked: {
                                unsupported: {
                                    // An empty server version skips the comparison and falls
                                    // through to supported = false.
                                    if (version.length() != 0) {
                                        // Both versions are trimmed, upper-cased in Locale.US and
                                        // have commas turned into dots, so " 2,1,0 " becomes
                                        // "2.1.0".
                                        String trimmed = StringOps.trim(version).toString();
                                        Locale locale = Locale.US;
                                        Intrinsics.checkNotNullExpressionValue(locale, "");
                                        String upper = trimmed.toUpperCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                        String current = StringReplacer.replace(upper, ",", ".");
                                        String requiredUpper = StringOps.trim("").toString().toUpperCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(requiredUpper, "toUpperCase(...)");
                                        String required = StringReplacer.replace(requiredUpper, ",", ".");
                                        Object outcome;
                                        compared: {
                                            // Any failure here, such as a non-numeric part in
                                            // parseInt, is caught as a failure result, which reads
                                            // as unsupported.
                                            try {
                                                List currentParts = StringOps.split(StringOps.normalize(current), new String[]{"."});
                                                List requiredParts = StringOps.split(StringOps.normalize(required), new String[]{"."});
                                                // Each side must split into exactly three parts;
                                                // "2.1", with two parts, breaks straight to
                                                // unsupported.
                                                if (currentParts.size() == 3 && requiredParts.size() == 3) {
                                                    int i = 0;
                                                    older: while (true) {
                                                        // When all three numbers are equal, the tails are
                                                        // compared character by character. A greater
                                                        // character keeps supported; a smaller one marks the
                                                        // version unsupported.
                                                        if (i >= 3) {
                                                            String currentTail = current.substring(current.length() - 3);
                                                            Intrinsics.checkNotNullExpressionValue(currentTail, "substring(...)");
                                                            String requiredTail = required.substring(required.length() - 3);
                                                            Intrinsics.checkNotNullExpressionValue(requiredTail, "substring(...)");
                                                            for (int j = 0; j < 4; j++) {
                                                                char currentChar = currentTail.charAt(j);
                                                                char requiredChar = requiredTail.charAt(j);
                                                                if (Intrinsics.compare(currentChar, requiredChar) > 0) {
                                                                    break checked;
                                                                }
                                                                if (Intrinsics.compare(currentChar, requiredChar) < 0) {
                                                                    break older;
                                                                }
                                                            }
                                                            outcome = Boolean.FALSE;
                                                            break compared;
                                                        }
                                                        // Parts compare as numbers, so 2.10.0 beats 2.9.0,
                                                        // which text order would reverse. Since 10 > 9, this
                                                        // breaks out with supported still true. A smaller
                                                        // part leaves the loop and lands on supported =
                                                        // false.
                                                        int currentPart = Integer.parseInt((String) currentParts.get(i));
                                                        int requiredPart = Integer.parseInt((String) requiredParts.get(i));
                                                        if (currentPart > requiredPart) {
                                                            break checked;
                                                        }
                                                        if (currentPart < requiredPart) {
                                                            break;
                                                        }
                                                        i++;
                                                    }
                                                }
                                                break unsupported;
                                            } catch (Throwable e) {
                                                outcome = ResultFactory.createFailure(e);
                                            }
                                        }
                                        // A failure result gives false; otherwise the boolean
                                        // outcome is used.
                                        supported = (Boolean) (ResultValue.exceptionOrNull(outcome) != null ? Boolean.FALSE : outcome);
                                        break checked;
                                    }
                                }
                                supported = false;
                            }
                            if (!supported) {
                                String message = activity.getString(R.string.main_msg_version_support_warning,
                                        activity.getString(R.string.app_name), "");
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                View view = activity.getLayoutInflater()
                                        .inflate(R.layout.dialog_main_adm_version_warning, null, false);
                                // missingId always names the lookup in progress, so the exception
                                // after a failed lookup reports exactly which view is absent.
                                int missingId = R.id.checkbox;
                                AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
                                if (checkbox != null) {
                                    missingId = R.id.message;
                                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                                    if (messageView != null) {
                                        missingId = R.id.scroll;
                                        if ((ScrollView) ViewBindings.findChildViewById(view, R.id.scroll) != null) {
                                            LinearLayout layout = (LinearLayout) view;
                                            // The dialog's callback receives the binding and this
                                            // task, and run then reports waiting instead of
                                            // completing.
                                            LaunchLoginCallbacks binding = new LaunchLoginCallbacks(layout, checkbox, messageView);
                                            messageView.setText(message);
                                            DialogUtils.showCustomDialog(activity, activity.getString(R.string.confirmation), layout,
                                                    activity.getString(R.string.ok), new BindingDialogCallback(0, binding, this));
                                            result = WaitingState.INSTANCE;
                                            break;
                                        }
                                    }
                                }
                                String resourceName = view.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                        // Reached when the flag is off or the version counts as supported.
                        result = CompletedState.INSTANCE;
                        break;
                    }
                default:
                    // Below API 33 notifications need no runtime permission, so the task just
                    // completes.
                    if (Build.VERSION.SDK_INT >= 33) {
                        MainActivity activity = this.activity;
                        SharedPreferences prefs = AppPreferences.factory.getSettings(activity).permissionPrefs;
                        // Runs unless KEY_REQUESTED is already true; missing preferences count as
                        // not yet requested.
                        if (prefs != null ? !prefs.getBoolean("KEY_REQUESTED", false) : true) {
                            String message = MessageFormatter.format(""
                                    + activity.getString(R.string.permission_msg_enable_notification_explain)
                                    + ""
                                    + activity.getString(R.string.permission_msg_user_denied_post_notification_permission_description)
                                    + "");
                            // -1 is PackageManager.PERMISSION_DENIED. Only then is the explanation
                            // shown, with the dialog's action given to IndexedAction and this
                            // task.
                            if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == -1) {
                                DialogUtils.showMessageDialog(activity, activity.getString(R.string.title_information), false, message, null,
                                        activity.getString(R.string.permission_action_understood), null, new IndexedAction(16, this));
                            } else {
                                // Already granted: the task completes here and waits no more.
                                continueTask(this);
                                // Returning skips the shared completion below, so complete runs
                                // only once.
                                return;
                            }
                            result = WaitingState.INSTANCE;
                            break;
                        }
                    }
                    result = CompletedState.INSTANCE;
                    break;
            }
            // Waiting leaves the handler open with pending set until continueTask finishes it.
            if (result instanceof WaitingState) {
                TaskHandler handler = this.taskHandler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTaskHandler");
                    throw null;
                }
                handler.pending = true;
                return;
            }
            // Repeats the start-of-run null check, throwing the uninitialized-property error
            // naming mTaskHandler.
            TaskHandler handler = this.taskHandler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTaskHandler");
                throw null;
            }
            handler.complete(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...) to end
        // the path.
        throw (T) thrown;
    }
}
