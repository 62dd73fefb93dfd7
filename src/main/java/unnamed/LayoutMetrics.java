/*
 * Exposes a layout's packed size, its density and its layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutMetrics {
    long getPackedSize();

    Density getDensity();

    LayoutDirection getLayoutDirection();
}
