/*
 * Clears the manager's memory cache on every trim-memory call, every configuration change and on
 * low memory. Each clear holds the manager's lock, so it never overlaps other code synchronized on
 * the same manager.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class TrimMemoryCallback implements ComponentCallbacks2 {
    public final CacheManager manager;

    public TrimMemoryCallback(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTrimMemory(int level) {
        // The level is not checked, so even the mildest trim level empties the whole cache.
        synchronized (manager) {
            manager.memoryCache.clearMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A configuration change clears the cache just as memory pressure does.
        synchronized (manager) {
            manager.memoryCache.clearMemory();
        }
    }

    @Override
    public void onLowMemory() {
        synchronized (manager) {
            manager.memoryCache.clearMemory();
        }
    }
}
