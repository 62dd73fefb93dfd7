package unnamed;

import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

/**
 * The signed-in NAS of the app's session (a LoginInfoEntity): saved by the screens that log in
 * again, read for the account shown, and logged out of the NAS when the user leaves it.
 */
public final class CurrentLoginHolder {
    private static final CurrentLoginHolder instance = new CurrentLoginHolder();

    private LoginInfoEntity current;

    private CurrentLoginHolder() {
    }

    public static CurrentLoginHolder getInstance() {
        return instance;
    }

    public synchronized void saveLogin(LoginInfoEntity loginInfo) {
        current = loginInfo;
    }

    public synchronized LoginInfoEntity getLoginInfo() {
        return current;
    }

    /** Ends the session on the NAS (login.cgi logout) and forgets it here. */
    public void logout() {
        LoginInfoEntity loginInfo;
        synchronized (this) {
            loginInfo = current;
            current = null;
        }
        if (loginInfo != null) {
            new LoginManager().doLogout(loginInfo);
        }
    }

    public synchronized boolean isLogin() {
        return current != null && current.getSid() != null && current.getSid().length() > 0;
    }

    public synchronized String getUsername() {
        return current == null ? "" : current.getAccount();
    }

    public synchronized String getAccount() {
        return current == null ? null : current.getAccount();
    }

    public synchronized String getHost() {
        return current == null ? null : current.getHost();
    }
}
