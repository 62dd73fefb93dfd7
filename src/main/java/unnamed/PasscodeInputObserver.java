/*
 * Reacts to the passcode screen's inputs with one behavior per mode. Mode 0 updates the four
 * indicator dots from the typed text, and mode 1 clears an error state when a new attempt starts.
 * Any other mode handles the verify result. On failure a delayed reset is stored in the header
 * icon's tag, so mode 1 can cancel it when typing resumes.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;
import kotlin.jvm.functions.Function1;

/**
 * Observer for passcode inputs
 */
public final class PasscodeInputObserver implements Function1 {
    /**
     * Mode
     */
    public final int mode;
    /**
     * Activity currently working with
     */
    public final LockedVerifyActivity activity;

    /**
     * Constructor
     *
     * @param activity activity to work with
     * @param mode     which input is observed
     */
    public PasscodeInputObserver(LockedVerifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        UnitValue DEFAULT_RESULT = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                // Dots light in order up to the length: "12" enables dot1 and dot2, and a length
                // of 4 or more enables all four.
                String pass = (String) object;
                ((ImageView) activity.getBinding().indicator.dot1).setEnabled(pass.length() > 0);
                ((ImageView) activity.getBinding().indicator.dot2).setEnabled(pass.length() >= 2);
                ((ImageView) activity.getBinding().indicator.dot3).setEnabled(pass.length() >= 3);
                ((ImageView) activity.getBinding().indicator.dot4).setEnabled(pass.length() >= 4);
                break;
            }
            case 1: {
                String pass = (String) object;
                // Length 1 marks the first digit of a new attempt. The pending request is
                // cancelled and the delayed reset stored in the icon tag is removed before
                // resetPrompt, so the old reset cannot fire mid-entry.
                if (pass.length() == 1) {
                    CoroutineJob requestHandler = activity.requestHandler;
                    if (requestHandler != null) {
                        requestHandler.cancel(null);
                    }
                    ImageView icon = (ImageView) activity.getBinding().header.icon;
                    Object pendingReset = icon.getTag();
                    if (pendingReset instanceof Runnable) {
                        icon.removeCallbacks((Runnable) pendingReset);
                    }
                    activity.resetPrompt();
                }
                break;
            }
            default: {
                // Modes other than 0 and 1 expect a Boolean verify result.
                Boolean pass = (Boolean) object;
                // Success starts the unlock flip; failure shakes the icon
                // five cycles and shows the error.
                if (pass) {
                    // The unlock flip (SuspendedTask 17) closes the screen at its end; views and
                    // animators need the main thread.
                    CoroutineBuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(activity), DispatchersHolder.mainDispatcher, null, new SuspendedTask(17, activity, null), 2);
                } else {
                    ImageView ivFingerPrint = (ImageView) activity.getBinding().header.icon;
                    Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    loadAnimation.setInterpolator(new CycleInterpolator(5.0f));
                    ivFingerPrint.startAnimation(loadAnimation);
                    TextView textView = (TextView) activity.getBinding().header.label;
                    String string = activity.getString(StringRes.lib_passcode_lock_error_passcode_incorrect_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textView.setText(string);
                    ((ImageView) activity.getBinding().header.icon).setEnabled(false);
                    ((TextView) activity.getBinding().header.label).setEnabled(false);
                    // The prompt comes back after 3 s, or at once with the next first digit.
                    Runnable reset = activity::resetPrompt;
                    // The tag is how mode 1 finds this runnable to remove it. It is set before
                    // posting, so both steps refer to the same object.
                    ivFingerPrint.setTag(reset);
                    ivFingerPrint.postDelayed(reset, 3000L);
                }
                break;
            }
        }
        // Every mode returns the same unit value, so callers get no result data.
        return DEFAULT_RESULT;
    }
}
