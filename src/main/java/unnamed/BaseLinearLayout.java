/*
 * Abstract LinearLayout whose sole constructor passes a null Context up to LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;

public abstract class BaseLinearLayout extends LinearLayout {
    protected BaseLinearLayout() {
        super(null);
    }
}
