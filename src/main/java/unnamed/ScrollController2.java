/*
 * Shared LifecycleOwner singleton holding scroll offsets, per-axis scroll flags, a Handler and a
 * DeferredTask. Its lifecycle is the LifecycleRegistry it creates for itself.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ScrollController2 implements LifecycleOwner {
    public static final ScrollController2 INSTANCE = new ScrollController2();

    public int offsetX;
    public int offsetY;
    public Handler handler;
    public boolean canScrollX = true;
    public boolean canScrollY = true;

    /**
     * The registry is built in a field initializer with this as its owner, so it exists before any
     * caller can reach getLifecycle.
     */
    public final LifecycleRegistry scroller = new LifecycleRegistry(this);

    public final DeferredTask flinger = new DeferredTask(5, this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.scroller;
    }
}
