package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The passcode lock's preferences (LOCK_PREF_ENABLE_STATE, LOCK_PREF_BIO_STATE, LOCK_PREF_LATENCY,
 * LOCK_PREF_SCREENSHOT_STATE, ENCRYPT_SHARED_PREF_KEY): AppLockManager opens them through
 * DEFAULT_CONFIG.getEncryptedPrefs(context) before each read or write, then reads prefs.
 */
public final class LockPrefsHolder {
    public static final LockPrefsHolder DEFAULT_CONFIG = new LockPrefsHolder();
    public static volatile SharedPreferences prefs;

    /** Opens the lock's private preference file once; later calls keep the opened one. */
    public final void getEncryptedPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("LOCK_SHARED_PREFS", Context.MODE_PRIVATE);
        }
    }
}
