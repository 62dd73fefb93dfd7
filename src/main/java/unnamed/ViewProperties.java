/*
 * Declares a Float transition property named translationAlpha and, at class load, builds a Rect
 * property named clipBounds.
 */
package unnamed;

import android.graphics.Rect;

public abstract class ViewProperties {
  public static final TransitionProperty translationAlpha = new TransitionProperty(10, Float.class, "translationAlpha");

  static {
    new TransitionProperty(11, Rect.class, "clipBounds");
  }
}
