package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Told by the login screen when a login has gone through (the host activity moves on, e.g.
 * MainActivity to the share-folder tab).
 */
public interface LoginSuccessListener {
    void onLoginSuccess(NasLoginInfoEntity nasLoginInfoEntity);
}
