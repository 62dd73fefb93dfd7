// Library-internal role merged into CheckedChangeHandler that nothing in the app constructs
// (Material Chip's forwarding to its own listener, kind 0); kept aside, not built.
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

final class CheckedChangeHandlerLibraryCopies implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    CheckedChangeHandlerLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) target;
                // Forwards the event to the listener stored on the Chip, if one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.g0;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                break;
        }
    }
}
