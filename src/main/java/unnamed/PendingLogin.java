package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * A login handed to the login screen to run once (from a restored backup or another screen):
 * LoginFragment.tryAutoLogin takes it and clears it.
 */
public final class PendingLogin {
    public static NasLoginInfoEntity pendingEntity;
    public static String pendingKey;

    private PendingLogin() {
    }
}
