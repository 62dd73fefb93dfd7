package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Texts of the login screen's dialogs about one NAS: the title names the NAS the message is
 * about, the message ends with the address that was tried.
 */
public final class LoginTextFormatter {
    private LoginTextFormatter() {
    }

    /** The NAS's name as the user knows it: description, else the name the box gave, else the host. */
    public static String getName(NasLoginInfoEntity entity) {
        String description = entity.getDescription();
        if (description != null && description.length() != 0) {
            return description;
        }
        String serverName = entity.getServerName();
        if (serverName != null && serverName.length() != 0) {
            return serverName;
        }
        String host = entity.getHost();
        return host != null ? host : "";
    }

    /** "title (name)", or the title alone for a NAS without any name. */
    public static String formatTitle(NasLoginInfoEntity entity, String title) {
        String name = getName(entity);
        return name.length() == 0 ? title : title + " (" + name + ")";
    }

    /** The message and, below it, the address the login went to. */
    public static String formatMessage(NasLoginInfoEntity entity, String message) {
        String address = getIpUrl(entity);
        return address.length() == 0 ? message : message + "\n\n" + address;
    }

    /**
     * The address of the NAS: the one the last login reached, else the one the form gives
     * ("http(s)://host:port"), else "".
     */
    public static String getIpUrl(NasLoginInfoEntity entity) {
        String ipUrl = entity.getIpUrl();
        if (ipUrl != null && ipUrl.length() != 0) {
            return ipUrl;
        }
        String host = entity.getHost();
        if (host == null || host.length() == 0) {
            return "";
        }
        String port = entity.getPort();
        String scheme = entity.isUseHttps() ? "https://" : "http://";
        return port == null || port.length() == 0 ? scheme + host : scheme + host + ":" + port;
    }
}
