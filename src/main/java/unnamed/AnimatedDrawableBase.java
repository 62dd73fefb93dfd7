/*
 * Abstract Drawable base that also takes on the Animatable start, stop and isRunning contract.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableBase extends Drawable implements Animatable {
}
