package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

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
                String pass = (String) object;
                int DEFAULT_RESULT2 = LockedVerifyActivity.DEFAULT_VALUE;
                ((ImageView) activity.getBinding().dots.dot1).setEnabled(pass.length() > 0);
                ((ImageView) activity.getBinding().dots.dot2).setEnabled(pass.length() >= 2);
                ((ImageView) activity.getBinding().dots.dot3).setEnabled(pass.length() >= 3);
                ((ImageView) activity.getBinding().dots.dot4).setEnabled(pass.length() >= 4);
                break;
            }
            case 1: {
                String pass = (String) object;
                int DEFAULT_RESULT2 = LockedVerifyActivity.DEFAULT_VALUE;
                // The first digit of a new entry cancels any pending error reset and clears the
                // previous error display.
                if (pass.length() == 1) {
                    CoroutineJob requestHandler = activity.requestHandler;
                    if (requestHandler != null) {
                        requestHandler.cancel(null);
                    }
                    activity.resetInputState();
                }
                break;
            }
            default: {
                Boolean pass = (Boolean) object;
                int DEFAULT_RESULT2 = LockedVerifyActivity.DEFAULT_VALUE;
                // Success starts the follow-up task on the IO dispatcher; failure shakes the icon
                // five cycles and shows the error.
                if (pass) {
                    DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
                    CoroutineBuildersKt.launch$default(CoroutineScopes.lifecycleScope(activity), CoroutineDispatchers.ioDispatcher, null, new SuspendedTask(17, activity, null), 2);
                } else {
                    ImageView ivFingerPrint = (ImageView) activity.getBinding().header.icon;
                    Animation loadAnimation = AnimationUtils.loadAnimation(activity, AnimIds.shake);
                    loadAnimation.setInterpolator(new CycleInterpolator(5.0f));
                    ivFingerPrint.startAnimation(loadAnimation);
                    TextView textView = (TextView) activity.getBinding().header.message;
                    String string = activity.getString(StringIds.lib_passcode_lock_error_passcode_incorrect_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textView.setText(string);
                    ((ImageView) activity.getBinding().header.icon).setEnabled(false);
                    ((TextView) activity.getBinding().header.message).setEnabled(false);
                    DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
                    // The job is kept so that typing a new first digit can cancel it.
                    activity.requestHandler = CoroutineBuildersKt.launch$default(CoroutineScopes.lifecycleScope(activity), CoroutineDispatchers.ioDispatcher, null, new BackupCoroutine(23, activity, null), 2);
                }
                break;
            }
        }
        return DEFAULT_RESULT;
    }
}
