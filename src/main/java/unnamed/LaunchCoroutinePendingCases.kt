// Cases of LaunchCoroutine (the EzSync tab's coroutines, kinds 3 and 5) waiting for their host
// classes to come into the build; each goes back into LaunchCoroutine.kt, and its launch into
// EzSyncFragment.onCreateView, when its host comes in. They collect the relay banner's flows
// (visibility and expand state, as RelayBannerVisibilityAction 0/1 does for the local tab), which
// RelayModeViewModel does not have yet. Kept out of the build.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.withContext

// In EzSyncFragment.onCreateView, after the set-up error collector:
//     Coroutines.launch(LifecycleScopes.getScope(viewLifecycleOwner), null, null, EzSyncFragmentCoroutine(this, null, 3), 3)
//     Coroutines.launch(LifecycleScopes.getScope(viewLifecycleOwner), null, null, EzSyncFragmentCoroutine(this, null, 5), 3)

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
