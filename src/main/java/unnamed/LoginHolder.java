/*
 * Static, mutable slots for a current login, a saved login and a request code, shared by all code
 * in the process.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public abstract class LoginHolder {

    public static NasLoginInfoEntity currentLogin = null;

    public static int requestCode = 5620;

    public static NasLoginInfoEntity savedLogin;

}
