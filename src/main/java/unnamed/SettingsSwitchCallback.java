/*
 * A Function1 callback for AiDataSettingsActivity. It checks the binding's toggle exactly when the
 * Integer it receives is 0, then returns Unit.
 */
package unnamed;

import com.velveza.aidata.plus.settings.AiDataSettingsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsSwitchCallback implements Function1 {

    public final int mode;

    public final AiDataSettingsActivity activity;

    public SettingsSwitchCallback(AiDataSettingsActivity aiDataSettingsActivity, int i) {
        this.mode = i;
        this.activity = aiDataSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 and every other mode run identical steps.
        int i = this.mode;
        // The argument is unboxed here, so a null or non-Integer argument throws before any branch
        // runs.
        int value = (Integer) obj;
        AiDataSettingsActivity aiDataSettingsActivity = this.activity;
        switch (i) {
            case 0:
                SettingsBinding binding = aiDataSettingsActivity.mBinding;
                // If mBinding is unassigned, this throws Kotlin's uninitialized-property exception
                // naming mBinding; the throw null after it never runs.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Example: a value of 0 checks the toggle, while 1 or any other value unchecks it.
                binding.toggle.setChecked(value == 0);
                break;
            default:
                SettingsBinding binding2 = aiDataSettingsActivity.mBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding2.toggle.setChecked(value == 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
