/*
 * Finds the four dot views by id under one root view, once at construction, and keeps them in
 * final fields; bind is a static shorthand for the constructor.
 */
package unnamed;

import android.view.View;

import com.velveza.aidata.plus.R;

/**
 * The passcode screens' four dots (layout_ping), one enabled per digit entered.
 */
public final class PinDotsBinding {
    public final View dot1;
    public final View dot2;
    public final View dot3;
    public final View dot4;

    /**
     * findViewById returns null when no view under the root has that id, so a missing dot leaves
     * its field null.
     */
    public PinDotsBinding(View view) {
        this.dot1 = view.findViewById(R.id.dot1);
        this.dot2 = view.findViewById(R.id.dot2);
        this.dot3 = view.findViewById(R.id.dot3);
        this.dot4 = view.findViewById(R.id.dot4);
    }

    public static PinDotsBinding bind(View view) {
        return new PinDotsBinding(view);
    }
}
