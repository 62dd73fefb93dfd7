package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

/**
 * The current login of the app (smallest form: the members the status screens use). loginInfo is
 * set while the app is logged in to a NAS and null after logout.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static NasLoginInfoEntity loginInfo;
    /** What the login read about the NAS (its firmware version), null while logged out. */
    public static NasInfoEntity nasInfo;
    // The strategy of the current login (its P2P proxy is shut down when the peer fails).
    public static LoginStrategy loginStrategy;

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

    /** Forgets the current login (logout): its login, NAS facts and strategy. */
    public final void clear() {
        loginInfo = null;
        nasInfo = null;
        loginStrategy = null;
        refresh();
    }

    /** Whether the app is logged in to a NAS now. */
    public static boolean isLoggedIn() {
        return loginInfo != null;
    }

    /** The NAS's name of the current login, as of the last refresh. */
    public static String getDisplayName() {
        return instance.displayName;
    }

    /**
     * The current login's account on its NAS, as NAS id "_" account name ("" while logged out), so
     * that values kept per account (DatabaseFactory.getPreferenceKey) stay apart between two NAS
     * with the same account name.
     */
    public static String getAccountId() {
        NasLoginInfoEntity info = loginInfo;
        if (info == null) {
            return "";
        }
        return info.getHostId() + "_" + info.getAccount();
    }

    /** The session id of the current login ("" while logged out). */
    public static String sessionId() {
        NasLoginInfoEntity info = loginInfo;
        return info == null || info.getSid() == null ? "" : info.getSid();
    }

    /**
     * The address the current login reached the NAS at, ending in "/" (http://host:port/), so that
     * a CGI path ("portal/apis/...") can be appended to it.
     */
    public static String baseUrl() {
        NasLoginInfoEntity info = loginInfo;
        if (info == null) {
            return "";
        }
        String url = info.getIpUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    /** The NAS id of the current login ("" while logged out). */
    public static String getHostId() {
        NasLoginInfoEntity info = loginInfo;
        return info == null ? "" : info.getHostId();
    }

    /** The account name of the current login ("" while logged out). */
    public static String getUserName() {
        NasLoginInfoEntity info = loginInfo;
        return info == null ? "" : info.getAccount();
    }

    /**
     * Whether the current login's account is one of the NAS's administrators, as its login answer
     * (nasInfo's data) tells.
     */
    public static boolean isPrivileged() {
        NasInfoEntity info = nasInfo;
        if (info == null || info.getData() == null) {
            return false;
        }
        try {
            return "true".equals(new org.json.JSONObject(info.getData()).optString("isadministrators"));
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    /** The NAS firmware version of the current login ("" when unknown). */
    public static String firmwareVersion() {
        NasInfoEntity info = nasInfo;
        return info == null || info.getVersion() == null ? "" : info.getVersion();
    }

    /**
     * Whether the current login reaches its NAS through the relay: a P2P session whose peer
     * connected by relay (peer type 8), served through the local proxy (127.0.0.1).
     */
    public static boolean isRelayMode() {
        NasLoginInfoEntity info = loginInfo;
        if (info == null || info.getP2pSid() == null || info.getP2pSid().isEmpty()) {
            return false;
        }
        P2PManager manager = ZenvivioP2PManager.getInstance().getP2PManagerFromID(info.getP2pSid());
        return manager != null && manager.peerRealType == 8 && info.getIpUrl().contains("127.0.0.1");
    }
}
