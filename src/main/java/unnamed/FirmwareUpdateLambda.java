/*
 * Function0 that performs one of two actions on a NasFirmwareUpdateActivity, chosen by `id`. Id 0
 * asks the activity's update factory to create from the activity. Any other id shows a loading
 * dialog and launches a FirmwareUpdateTask for the activity's view model in that view model's
 * coroutine scope. Both branches return the Unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import android.app.Dialog;

import com.velveza.libraryasustormonitor.nas.NasFirmwareUpdateActivity;

public final class FirmwareUpdateLambda implements Function0 {
    public final int id;
    public final NasFirmwareUpdateActivity activity;

    public FirmwareUpdateLambda(NasFirmwareUpdateActivity nasFirmwareUpdateActivity, int i) {
        this.id = i;
        this.activity = nasFirmwareUpdateActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        NasFirmwareUpdateActivity thisRef = this.activity;
        // Only 0 is matched explicitly. Every other id takes the default branch.
        switch (i) {
            case 0: {
                int state = NasFirmwareUpdateActivity.INITIAL_STATE;
                thisRef.getUpdateFactory().create(thisRef);
                return unit;
            }
            default: {
                int state = NasFirmwareUpdateActivity.INITIAL_STATE;
                String message = thisRef.getString(MonitorResources.lib_monitor_msg_loading);
                Dialog dialog = thisRef.loadingDialog;
                // A new dialog is created only when none exists or the current one is not showing,
                // so repeated invocations do not stack dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    // Fall back to the default loading text when the message is missing or empty.
                    if (message == null || message.length() <= 0) {
                        message = thisRef.getString(MonitorResources.lib_monitor_msg_loading);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    thisRef.loadingDialog = DialogUtils.showLoadingDialog(thisRef, message);
                }
                FirmwareUpdateViewModel viewModel = thisRef.getViewModel();
                CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                TaskDispatcher dispatcher = TaskDispatchers.shared;
                TaskLauncher.launch(scope, LaunchContexts.base, null, new FirmwareUpdateTask(viewModel, null), 2);
                return unit;
            }
        }
    }
}
