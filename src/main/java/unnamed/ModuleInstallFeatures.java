/*
 * Holds the Play Services feature "moduleinstall" at version 7, alone and in a one-element array,
 * and gets the MonotonicFrameClock from a coroutine context or fails.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import com.google.android.gms.common.Feature;

public abstract class ModuleInstallFeatures {
    public static final Feature moduleInstallFeature;
    public static final Feature[] moduleInstallFeatures;

    static {
        Feature feature = new Feature("moduleinstall", 7L);
        moduleInstallFeature = feature;
        moduleInstallFeatures = new Feature[]{feature};
    }

    public static final MonotonicFrameClock requireMonotonicFrameClock(CoroutineContext context) {
        // The clock is looked up under key ShareAdapter.THREE; a context without it throws
        // IllegalStateException instead of returning null.
        MonotonicFrameClock clock = (MonotonicFrameClock) context.get(ShareAdapter.THREE);
        if (clock != null) {
            return clock;
        }
        throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
    }
}
