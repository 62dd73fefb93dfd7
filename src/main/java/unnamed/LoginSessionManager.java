package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.velveza.libraryasustorlogin.utilities.AESTool;

import java.security.SecureRandom;

/**
 * The saved passwords of the NAS logins, one per host ID and account, kept out of the login
 * database: each is encrypted (AES-CBC, AESTool) with a key made once per install and stored in
 * the app's private preferences. init must run (with any context) before the first read or
 * write; store and contextUtil are the names the screens call it by.
 */
public final class LoginSessionManager {
    public static final LoginSessionManager store = new LoginSessionManager();
    public static final LoginSessionManager contextUtil = store;
    /** The password saved for a login before the form's login click saved a new one. */
    public static String loginKey;

    private static final String PREFS = "velveza_login_passwords";
    private static final String KEY_SECRET = "secret";
    private SharedPreferences preferences;

    private LoginSessionManager() {
    }

    public synchronized void init(Context context) {
        if (this.preferences == null) {
            this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences preferences() {
        SharedPreferences preferences = store.preferences;
        if (preferences == null) {
            throw new IllegalStateException("LoginSessionManager.init was not called");
        }
        return preferences;
    }

    /** The install's 16-character key, made from random bytes on first use. */
    private static synchronized String secret() {
        SharedPreferences preferences = preferences();
        String secret = preferences.getString(KEY_SECRET, null);
        if (secret == null) {
            byte[] bytes = new byte[12];
            new SecureRandom().nextBytes(bytes);
            secret = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString(KEY_SECRET, secret).commit();
        }
        return secret;
    }

    private static String keyOf(String hostId, String account) {
        return "pwd/" + hostId + "/" + account;
    }

    public static void savePassword(String hostId, String account, String password) {
        SharedPreferences.Editor editor = preferences().edit();
        if (password == null || password.length() == 0) {
            editor.remove(keyOf(hostId, account));
        } else {
            try {
                editor.putString(keyOf(hostId, account), AESTool.encode(secret(), password));
            } catch (Exception e) {
                throw new IllegalStateException("password could not be encrypted", e);
            }
        }
        editor.commit();
    }

    /** The saved password, or "" when none is saved (or it cannot be read back). */
    public static String getPassword(String hostId, String account) {
        String encrypted = preferences().getString(keyOf(hostId, account), null);
        if (encrypted == null) {
            return "";
        }
        try {
            return AESTool.decode(secret(), encrypted);
        } catch (Exception e) {
            return "";
        }
    }

    public static void clearSavedPassword(String hostId, String account) {
        preferences().edit().remove(keyOf(hostId, account)).commit();
    }
}
