package unnamed

import androidx.lifecycle.ViewModel

/**
 * The relay-mode banner's state shared by the tabs (share folders, EzSync, local files) through
 * the activity's view models: whether the banner is expanded, so that each tab shows it the way it
 * was left on another. The banner starts shrunk, as its layout does.
 */
class RelayModeViewModel : ViewModel() {
    var expandStatus: Boolean = false
}
