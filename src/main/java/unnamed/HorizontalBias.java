/*
 * Places an item of a given size inside a span using a bias: bias -1 gives 0 and bias 1 gives
 * space minus size. The bias is mirrored for any direction other than left-to-right.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    public final int computePosition(int size, int space, LayoutDirection direction) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float f = this.bias;
        if (direction != ltr) {
            f *= -1;
        }
        // Example with size 100 and space 300: bias 0 gives 100, bias 1 gives 200, and bias 1
        // right-to-left gives 0. An odd gap of 101 with bias 0 gives 50.5, which rounds to 51.
        return Math.round((1 + f) * ((space - size) / 2.0f));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias horizontalBias = (HorizontalBias) obj;
        if (Float.compare(this.bias, horizontalBias.bias) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    public String toString() {
        return ApiServiceFactory.appendAndClose(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
