/*
 * Reads the theme mode and records granted permissions, using SharedPreferences held by an
 * instance.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ThemePreferences {

    public SharedPreferences preferences;

    public static volatile ThemePreferences sharedInstance;
    public static final ThemePreferencesLock LOCK = new ThemePreferencesLock();
    public static final PreferenceStore STORE_LOCK = new PreferenceStore();

    public static volatile ThemePreferences instance;

    /**
     * Stores true under PREF_KEY_PERMISSION followed by permTag and writes it synchronously with
     * commit. Only sharedInstance is used, not instance, and the call does nothing when
     * sharedInstance or its preferences is unset.
     */
    public static void grantPermission(String permTag) {
        SharedPreferences prefs;
        ThemePreferences themePreferencesAccess = sharedInstance;
        if (themePreferencesAccess != null && (prefs = themePreferencesAccess.preferences) != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("PREF_KEY_PERMISSION".concat(permTag), true);
            edit.commit();
        }
    }

    public int getThemeMode() {
        SharedPreferences prefs = this.preferences;
        // Falls back to 0 when the preferences are unset or the key is missing.
        return prefs != null ? prefs.getInt("KEY_THEME_MODE", 0) : 0;
    }
}
