package unnamed

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity

/**
 * A settings screen's step run once its permission is held, by kind: 4 the photo backup is
 * switched on (BackupSettingsCheckListener 2): MediaBackupSettingsHandler 4 goes on.
 */
class SettingsActivityAction(
    private val activity: MediaBackupSettingsActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> MediaBackupSettingsHandler(activity, 4).invoke(true)
            else -> throw IllegalArgumentException("SettingsActivityAction kind $kind")
        }
    }
}
