/*
 * Inflates activity_locked_setting and keeps its views by id, so the passcode settings screen
 * reaches each row, switch and text through a field instead of finding it again. inflate builds
 * the holder, and the constructor only stores the views in the order inflate passes them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.velveza.aidata.plus.R;

/**
 * The passcode lock settings screen's binding (activity_locked_setting): its rows, the two
 * switches, the relock delay and notification rule values, the toolbar.
 */
public final class LockedSettingBinding {
    /**
     * The inflated layout's root, which LockedSettingResultHandler uses to anchor its message bar.
     */
    public final ConstraintLayout root;
    public final View biometricRow;
    public final View resetPasscodeRow;
    public final View passcodeToggleRow;
    public final View relockRow;
    public final View notificationRow;
    public final SwitchMaterial biometricSwitch;
    public final SwitchMaterial passcodeSwitch;
    public final TextView latencyText;
    public final TextView notificationText;
    public final MaterialToolbar toolbar;

    /**
     * Arguments must come in inflate's order. Swapping two parameters of the same type still
     * compiles, but it wires the wrong row or text.
     */
    public LockedSettingBinding(ConstraintLayout root, View biometricRow, View resetPasscodeRow, View passcodeToggleRow,
            View relockRow, View notificationRow, SwitchMaterial biometricSwitch, SwitchMaterial passcodeSwitch,
            TextView latencyText, TextView notificationText, MaterialToolbar toolbar) {
        this.root = root;
        this.biometricRow = biometricRow;
        this.resetPasscodeRow = resetPasscodeRow;
        this.passcodeToggleRow = passcodeToggleRow;
        this.relockRow = relockRow;
        this.notificationRow = notificationRow;
        this.biometricSwitch = biometricSwitch;
        this.passcodeSwitch = passcodeSwitch;
        this.latencyText = latencyText;
        this.notificationText = notificationText;
        this.toolbar = toolbar;
    }

    public static LockedSettingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached
        // for the caller to show. The cast below expects that root to be a ConstraintLayout.
        View v = inflater.inflate(R.layout.activity_locked_setting, null, false);
        // findViewById yields null when an id is not in this layout, and that null is stored as it
        // is, so a missing view only fails when it is first used.
        return new LockedSettingBinding((ConstraintLayout) v, v.findViewById(R.id.layout_biometric),
                v.findViewById(R.id.layout_change_passcode), v.findViewById(R.id.layout_enable_passcode),
                v.findViewById(R.id.layout_latency), v.findViewById(R.id.layout_lock_notification),
                v.findViewById(R.id.switch_biometric), v.findViewById(R.id.switch_enable_passcode),
                v.findViewById(R.id.text_auth_latency_value), v.findViewById(R.id.text_lock_notification_rule),
                v.findViewById(R.id.toolbar));
    }
}
