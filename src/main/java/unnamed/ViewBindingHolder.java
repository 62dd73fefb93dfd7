package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The passcode verify screen's binding (activity_locked_verify): the root with its header, keypad
 * and dot indicator bindings.
 */
public final class ViewBindingHolder {
    public final ConstraintLayout root;
    public final LockHeaderBinding header;
    public final NumPadBinding keypad;
    public final PinDotsBinding indicator;

    public ViewBindingHolder(ConstraintLayout root, LockHeaderBinding header, NumPadBinding keypad, PinDotsBinding indicator) {
        this.root = root;
        this.header = header;
        this.keypad = keypad;
        this.indicator = indicator;
    }
}
