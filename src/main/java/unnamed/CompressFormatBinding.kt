package unnamed

import android.widget.LinearLayout

/**
 * Binding of a bottom sheet with two choice rows: the APK sheet (install, open) and the Wi-Fi
 * transfer sheet (layoutSetting, layoutWifiTransfer) share it.
 */
class CompressFormatBinding(
    val root: LinearLayout,
    val first: LinearLayout,
    val second: LinearLayout
) {
    val install: LinearLayout get() = first
    val open: LinearLayout get() = second
    val layoutSetting: LinearLayout get() = first
    val layoutWifiTransfer: LinearLayout get() = second
}
