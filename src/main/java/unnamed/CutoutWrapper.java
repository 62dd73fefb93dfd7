/*
 * Wraps a platform DisplayCutout, which may be null, giving it value equality, a hash and a text
 * form. It also reports waterfall insets on API 30 and later.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;
import androidx.core.graphics.Insets;

import java.util.Objects;

public final class CutoutWrapper {
    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final Insets waterfallInsets() {
        // getWaterfallInsets exists only from API 30; older releases report no insets.
        if (Build.VERSION.SDK_INT >= 30) {
            return Insets.toCompatInsets(this.cutout.getWaterfallInsets());
        }
        return Insets.NONE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, then compares the cutouts null-safely, so two wrappers
        // of null are equal.
        if (obj == null || CutoutWrapper.class != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.cutout, ((CutoutWrapper) obj).cutout);
    }

    @Override
    public final int hashCode() {
        DisplayCutout displayCutout = this.cutout;
        if (displayCutout == null) {
            return 0;
        }
        return displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayCutoutCompat{").append(this.cutout).append("}").toString();
    }
}
