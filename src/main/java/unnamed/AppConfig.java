package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * The current login of the app (smallest form: the members the status screens use). loginInfo is
 * set while the app is logged in to a NAS and null after logout.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static NasLoginInfoEntity loginInfo;

    private String displayName = "";

    /** Takes the display name from the current login again. */
    public final void refresh() {
        NasLoginInfoEntity info = loginInfo;
        String name = "";
        if (info != null) {
            name = info.getServerName();
            if (name == null || name.length() == 0) {
                name = info.getHost() != null ? info.getHost() : "";
            }
        }
        this.displayName = name;
    }

    /** The NAS's name of the current login, as of the last refresh. */
    public static String getDisplayName() {
        return instance.displayName;
    }
}
