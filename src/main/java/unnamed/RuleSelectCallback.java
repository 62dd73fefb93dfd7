package unnamed;

import android.content.SharedPreferences;

import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

/**
 * A choice made in one of the passcode settings screen's sheets: kind 0 the relock delay (a Long,
 * milliseconds; LOCK_PREF_LATENCY), kind 1 the notification rule (an Int; LOCK_PREF_NOTIFICATION).
 * The choice is stored in the lock's preferences and the screen shows it.
 */
public final class RuleSelectCallback {
    public final LockedSettingActivity activity;
    public final int kind;

    public RuleSelectCallback(LockedSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onSelectedRule(Object value) {
        LockPrefsHolder.DEFAULT_CONFIG.getEncryptedPrefs(AppLockManager.application);
        SharedPreferences prefs = LockPrefsHolder.prefs;
        if (prefs != null) {
            if (kind == 0) {
                prefs.edit().putLong("LOCK_PREF_LATENCY", (Long) value).commit();
            } else {
                prefs.edit().putInt("LOCK_PREF_NOTIFICATION", (Integer) value).commit();
            }
        }
        activity.refreshUi();
    }
}
