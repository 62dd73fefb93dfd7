package unnamed

class FlagSettingCoroutine(private val flag: Boolean, private val mode: Int) {

    suspend fun run() {
        // read only so that FeatureFlags is initialized before its providers are used
        FeatureFlags.enabled

        // Mode 0 writes the flag to the settings provider; any other mode, including negatives,
        // writes it to the logging provider.
        when (mode) {
            0 -> {
                (FeatureFlags.settingsProvider as Store).save(flag)
            }
            else -> {
                (FeatureFlags.loggingProvider as Store).save(flag)
            }
        }
    }
}
