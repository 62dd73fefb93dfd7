/*
 * Fling constants: a deceleration rate of ln 0.78 / ln 0.9 (about 2.358), an offset of that rate
 * minus one (about 1.358), and the platform scroll friction.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
  public static final double flingDecelerationOffset;
  public static final double flingDecelerationRate = Math.log(0.78d) / Math.log(0.9d);
  public static final float scrollFriction = ViewConfiguration.getScrollFriction();

  static {
    flingDecelerationOffset = flingDecelerationRate - 1.0d;
  }
}
