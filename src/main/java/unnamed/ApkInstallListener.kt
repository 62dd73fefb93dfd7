package unnamed

/** Choices of the APK sheet: install the package, or open the file with another app. */
interface ApkInstallListener {
    fun onInstallClick()
    fun onOpenClick()
}
