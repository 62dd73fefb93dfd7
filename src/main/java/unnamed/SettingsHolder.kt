package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

/**
 * The app's settings, kept in shared preferences. This holds the members the local-file screens
 * use (download folder, sort order, conflict mode); other parts add theirs.
 */
class SettingsHolder private constructor(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** The folder downloads go to and the local files tab opens; the phone's download folder by default. */
    fun getDownloadDirectory(): String {
        return prefs.getString(KEY_DOWNLOAD_PATH, null)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }

    fun getDownloadToPathSetting(): String = getDownloadDirectory()

    fun setDownloadToPath(path: String) {
        prefs.edit().putString(KEY_DOWNLOAD_PATH, path).apply()
    }

    /** Sort order of local file lists (0 name ascending, 1 name descending, 2/3 date, 4/5 size). */
    fun getSortType(): Int = prefs.getInt(KEY_SORT_TYPE, 0)

    fun setSortType(sortType: Int) {
        prefs.edit().putInt(KEY_SORT_TYPE, sortType).apply()
    }

    /** What to do when an upload meets a file of the same name: 0 overwrite, 1 skip, 2 ask. */
    fun getConflictMode(): Int = prefs.getInt(KEY_CONFLICT_MODE, 2)

    companion object {
        const val KEY_DOWNLOAD_PATH = "download_to_path"
        const val KEY_SORT_TYPE = "local_sort_type"
        const val KEY_CONFLICT_MODE = "conflict_mode"

        /** A light wrapper; the preferences themselves are cached by the framework. */
        @JvmStatic
        fun getInstance(context: Context): SettingsHolder = SettingsHolder(context)

        @JvmStatic
        fun get(context: Context): SettingsHolder = getInstance(context)
    }
}
