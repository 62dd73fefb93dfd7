/*
 * Drives a LockedEditActivity's passcode screen from its observed values. While digits are typed,
 * one dot lights per character. A first digit cancels any pending job and refreshes the step. A
 * check result either moves the flow on by entrance status or shakes the header and shows an
 * error. The view model's step field orders the flow. Enable goes from step 0 to 2, then launches
 * LockEntranceTask with argument 0. Reset goes 0, 1, 2, then launches it with argument 2. Revoke
 * launches it with argument 1 at once.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Three callbacks for the passcode screen, chosen by kind: 0 updates the dots, 1 reacts to the
 * first digit, and any other value handles the result of a check.
 * A decompiled Java form of LockedEditActivity's observers: the built LockedEditActivity (Kotlin)
 * has them inline and constructs none of these (a repeat; stays out of the build).
 */
public final class PasscodeCallback implements SingleArgCallback {

    public final int kind;
    public final com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity LockedEditActivity;

    public PasscodeCallback(com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity LockedEditActivity, int i) {
        this.kind = i;
        this.LockedEditActivity = LockedEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity LockedEditActivity = this.LockedEditActivity;
        switch (this.kind) {
            case 0:
                // Dot n is enabled once the text has at least n characters: "12" enables dots 1
                // and 2 only, and any text longer than four still lights just four.
                String it = (String) obj;
                int i = com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity.DEFAULT_FLAG;
                ((ImageView) LockedEditActivity.getBinding().passcodeDots.dot1).setEnabled(it.length() > 0);

                ((ImageView) LockedEditActivity.getBinding().passcodeDots.dot2).setEnabled(it.length() >= 2);

                ((ImageView) LockedEditActivity.getBinding().passcodeDots.dot3).setEnabled(it.length() >= 3);

                ((ImageView) LockedEditActivity.getBinding().passcodeDots.dot4).setEnabled(it.length() >= 4);

                return unitValue;
            case 1:
                String it2 = (String) obj;
                int i2 = com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity.DEFAULT_FLAG;
                // Only the first character triggers this, so a retry after an error first cancels
                // the job that the failure branch below stored.
                if (it2.length() == 1) {
                    CoroutineJob coroutineJob = LockedEditActivity.pendingJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    LockedEditActivity.updateStep();
                }
                return unitValue;
            default:
                int i3 = 1;
                int i4 = 2;
                Boolean it3 = (Boolean) obj;
                int i5 = com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity.DEFAULT_FLAG;
                // A true result moves the flow on; false goes to the error branch.
                if (it3.booleanValue()) {
                    String str = LockedEditActivity.getViewModel().entranceStatus;
                    // Each hash comparison is paired with an equals check, so only an exact status
                    // string selects a branch, and an unknown status does nothing.
                    int hashCode = str.hashCode();
                    if (hashCode != -831090313) {
                        if (hashCode != -358402501) {
                            // Revoke launches its task without looking at step.
                            if (hashCode == 6102846 && str.equals("LOCK_ENTRANCE_STATUS_REVOKE")) {
                                ActivityCoroutineScope scope = CoroutineScopes.lifecycleScope(LockedEditActivity);
                                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                                CoroutineLauncher.launch(scope, DispatchersHolder.main, null, new LockEntranceTask(LockedEditActivity, null, 1), 2);
                            }
                        } else if (str.equals("LOCK_ENTRANCE_STATUS_ENABLE")) {
                            // Enable skips step 1: step 0 jumps straight to 2, step 2 launches the
                            // task, and any other step is left alone.
                            int i6 = LockedEditActivity.getViewModel().step;
                            if (i6 == 0) {
                                LockedEditActivity.getViewModel().step = i4;
                                LockedEditActivity.updateStep();
                            } else if (i6 == 2) {
                                ActivityCoroutineScope scope = CoroutineScopes.lifecycleScope(LockedEditActivity);
                                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                                CoroutineLauncher.launch(scope, DispatchersHolder.main, null, new LockEntranceTask(LockedEditActivity, null, 0), 2);
                            }
                        }
                    } else if (str.equals("LOCK_ENTRANCE_STATUS_RESET")) {
                        // Reset moves one step per success: 0 becomes 1, 1 becomes 2, and 2
                        // launches the task.
                        int i7 = LockedEditActivity.getViewModel().step;
                        if (i7 != 0) {
                            if (i7 == 1) {
                                LockedEditActivity.getViewModel().step = i4;
                                LockedEditActivity.updateStep();
                            } else if (i7 == 2) {
                                ActivityCoroutineScope scope = CoroutineScopes.lifecycleScope(LockedEditActivity);
                                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                                CoroutineLauncher.launch(scope, DispatchersHolder.main, null, new LockEntranceTask(LockedEditActivity, null, 2), 2);
                            }
                        } else {
                            LockedEditActivity.getViewModel().step = i3;
                            LockedEditActivity.updateStep();
                        }
                    }
                } else {
                    // The header icon shakes, its animation run through a five-cycle interpolator.
                    // The mismatch message shows when step is 2, and the incorrect-passcode
                    // message otherwise.
                    ImageView view = (ImageView) LockedEditActivity.getBinding().header.icon;
                    Animation animation = AnimationUtils.loadAnimation(LockedEditActivity, PasscodeLockAnim.shake);
                    animation.setInterpolator(new CycleInterpolator(5.0f));
                    view.startAnimation(animation);
                    ((TextView) LockedEditActivity.getBinding().header.message).setText(LockedEditActivity.getViewModel().step == i4 ? LockedEditActivity.getString(PasscodeLockStrings.lib_passcode_lock_error_passcode_not_matched_please_enter_again) : LockedEditActivity.getString(PasscodeLockStrings.lib_passcode_lock_error_passcode_incorrect_message));

                    ((ImageView) LockedEditActivity.getBinding().header.icon).setEnabled(false);
                    ((TextView) LockedEditActivity.getBinding().header.message).setEnabled(false);
                    // The header is disabled, and the launched job is kept as pendingJob so that
                    // the next first digit can cancel it.
                    ActivityCoroutineScope scope = CoroutineScopes.lifecycleScope(LockedEditActivity);
                    DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                    LockedEditActivity.pendingJob = CoroutineLauncher.launch(scope, DispatchersHolder.main, null, new SuspendAction(22, LockedEditActivity, null), 2);
                }
                return unitValue;
        }
    }
}
