package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun EzSyncFragment.launchDeviceLogin() {
    // Binding is forced onto the main thread whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        EzSyncDeviceLoginLauncher.bind(this@launchDeviceLogin)
    }
}

/**
 * Rebinds the login launcher on every resume; the block is cancelled when the fragment leaves
 * RESUMED.
 */
suspend fun EzSyncFragment.observeDeviceLogin() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launchDeviceLogin()
    }
}

private suspend fun EzSyncFragment.launchFeatureFlags() {
    // Flags load on the dispatcher from featureFlags, so the caller's thread is left free.
    withContext(featureFlags.ioDispatcher) {
        FeatureFlags.loadFeatureFlags(this@launchFeatureFlags)
    }
}

suspend fun EzSyncFragment.observeFeatureFlags() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launchFeatureFlags()
    }
}

/**
 * Same as observeFeatureFlags but loads on the default dispatcher instead.
 */
suspend fun EzSyncFragment.observeFeatureFlagsAlt() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        withContext(featureFlags.defaultDispatcher) {
            FeatureFlags.loadFeatureFlags(this@observeFeatureFlagsAlt)
        }
    }
}
