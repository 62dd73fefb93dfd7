package unnamed

import android.content.Context

/**
 * The lock object ThemePreferences.LOCK: it guards the creation of the shared ThemePreferences
 * and attaches its preferences (kind 7 of the merged ShareFolderFileHelper, moved here so that the
 * theme setting does not wait on that class's other kinds).
 */
class ThemePreferencesLock {

    /**
     * shared theme settings, created on first use
     */
    fun getThemePreferences(context: Context): ThemePreferences {
        // Fast path with no lock. If the instance exists but has no preferences yet, it is filled
        // from the app context and the same instance is returned.
        val c = ThemePreferences.instance
        if (c != null) {
            val applicationContext = context.applicationContext
            val current = ThemePreferences.instance
            if (current == null || current.preferences == null) {
                val p = applicationContext.getSharedPreferences("NAME_THEME_SETTING", Context.MODE_PRIVATE)
                ThemePreferences.instance?.let {
                    it.preferences = p
                }
            }
            return c
        }
        // Double-checked creation: the lock is held while a second thread may have set the
        // instance already. The preferences are attached before the lock is released.
        synchronized(this) {
            var created = ThemePreferences.instance
            if (created == null) {
                created = ThemePreferences()
                ThemePreferences.instance = created
                val applicationContext = context.applicationContext
                val current = ThemePreferences.instance
                if (current == null || current.preferences == null) {
                    val p = applicationContext.getSharedPreferences("NAME_THEME_SETTING", Context.MODE_PRIVATE)
                    ThemePreferences.instance?.let {
                        it.preferences = p
                    }
                }
            }
            return created
        }
    }
}
