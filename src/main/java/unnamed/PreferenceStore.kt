/*
 * Hands out the one shared ThemePreferences instance: it is created on first use under a lock, and
 * it is given the private PREF_PERMISSION preferences of the application context whenever it has
 * none, before it is returned.
 */
package unnamed

import android.content.Context

/**
 * The lock object ThemePreferences.STORE_LOCK: it creates the shared permission store
 * (ThemePreferences.sharedInstance over the PREF_PERMISSION preferences) that grantPermission
 * writes to (moved out of the merged AppHelper2, where nothing called it).
 */
class PreferenceStore {

    fun getPermissionStore(context: Context): ThemePreferences? {
        val result = ThemePreferences.sharedInstance
        if (result != null) {
            val application = context.applicationContext
            val uuAlreadyThere = ThemePreferences.sharedInstance
            // An instance that is already set but still has no preferences gets them here, without
            // taking the lock.
            if (uuAlreadyThere == null || uuAlreadyThere.preferences  == null) {
                val sharedPreferences = application.getSharedPreferences("PREF_PERMISSION", Context.MODE_PRIVATE)
                ThemePreferences.sharedInstance?.preferences = sharedPreferences
            }
            return result
        }

        // The instance is checked again inside the lock, so two callers racing on this same store
        // object create only one ThemePreferences; the caller that loses the race returns the
        // instance the other one made.
        synchronized(this) {
            var uu = ThemePreferences.sharedInstance
            if (uu == null) {
                uu = ThemePreferences()
                ThemePreferences.sharedInstance = uu
                val application = context.applicationContext
                val uuAlreadyThere2 = ThemePreferences.sharedInstance
                if (uuAlreadyThere2 == null || uuAlreadyThere2.preferences  == null) {
                    val sharedPreferences = application.getSharedPreferences("PREF_PERMISSION", Context.MODE_PRIVATE)
                    ThemePreferences.sharedInstance?.preferences = sharedPreferences
                }
            }
            return uu
        }
    }
}
