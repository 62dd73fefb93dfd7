/*
 * Forwards each settingsProvider value to a new SuspendDispatch built with 7 and this activity,
 * collecting only while resumed and restarting on each resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.libraryasustormonitor.nas.NasRemoveVolumeActivity

private suspend fun NasRemoveVolumeActivity.collectSettings() {
    viewModel.settingsProvider.collect { SuspendDispatch(7, this).emit(it) }
}

suspend fun NasRemoveVolumeActivity.observeSettings() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { collectSettings() }
}
