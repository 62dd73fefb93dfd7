/*
 * Function0 whose result depends on kind, acting for a LockedVerifyActivity. Kind 0 inflates the
 * locked-verify layout, requires four views in it, and wraps the root and three sub-bindings in a
 * ViewBindingHolder. Kind 1 returns the activity's LockedVerifyViewModel. Any other kind finishes
 * the activity with a fade and returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;
import kotlin.jvm.functions.Function0;

public final class LockedVerifyFactory implements Function0 {
    public final int kind;
    public final LockedVerifyActivity activity;

    public LockedVerifyFactory(LockedVerifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LockedVerifyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    // Inflated with no parent and not attached, so the returned view is not yet
                    // shown anywhere.
                    View rootView = activity.getLayoutInflater().inflate(R.layout.activity_locked_verify, null, false);

                    int viewId = R.id.guideline;
                    // Each lookup overwrites viewId, so after a failure it names the first view
                    // missing in the order guideline, header, num pad, ping. The guideline is
                    // checked for presence only. Example: if the num pad is absent, the message
                    // names layout_num_pad.
                    Guideline guideline = (Guideline)rootView.findViewById(viewId);
                    if (guideline != null) {
                        viewId = R.id.layout_header;
                        View child = rootView.findViewById(viewId);
                        if (child != null) {
                            LockHeaderBinding header = LockHeaderBinding.bind(child);
                            viewId = R.id.layout_num_pad;
                            child = rootView.findViewById(viewId);
                            if (child != null) {
                                NumPadBinding numPad = NumPadBinding.bind(child);
                                viewId = R.id.layout_ping;
                                child = rootView.findViewById(viewId);
                                if (child != null) {
                                    PinDotsBinding ping = PinDotsBinding.bind(child);
                                    return new ViewBindingHolder((ConstraintLayout)rootView, header, numPad, ping);
                                }
                            }
                        }
                    }

                    String resourceName = rootView.getResources().getResourceName(viewId);
                    // getResourceName gives the full package:type/entry name, which is appended to
                    // the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                {
                    // ViewModelProvider scoped to the activity returns the same instance on
                    // repeated calls while the activity's ViewModel store lives.
                    return new ViewModelProvider(activity).get(LockedVerifyViewModel.class);
                }
            default:
                {
                    activity.finish();
                    // Called right after finish, so the closing transition uses the platform fade
                    // animations.
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
