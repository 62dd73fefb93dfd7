package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * What the app gives the status screens: the way back into the app, logged in again with the
 * login the screen got, or to the login tab.
 */
public interface SdkComponent {
    void reconnect(Activity activity, NasLoginInfoEntity loginInfo);

    void backToLogin(Activity activity);
}
