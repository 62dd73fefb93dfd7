package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * What a LoginView shows around its form: the header's title, icon and background, whether the
 * form is read-only (no header, no login button, host and account locked) and the login to fill
 * in at bind.
 */
public interface LoginOptions {
    NasLoginInfoEntity getLoginInfo();

    boolean isReadOnly();

    String getTitle();

    int getIconRes();

    int getBackgroundRes();
}
