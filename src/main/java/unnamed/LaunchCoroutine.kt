package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

private suspend fun EzSyncFragment.launchDeviceLogin() {
    // The set-up error codes EzSyncErrorMessages.showError puts in its handler (EzSync not set up or not
    // allowed) are shown on the main thread by DeviceLoginMapper kind 25 (the data missing view).
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        EzSyncErrorMessages.handler.collectLatest(DeviceLoginMapper(null, this@launchDeviceLogin, null, 25) as suspend (Any?) -> Unit)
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
