package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Another address of the same NAS to try after a failed login: the next of its known addresses
 * (LAN addresses in ipArray, then DDNS, then WAN IP) other than the one just tried. The login is
 * moved to it and returned; null when there is none.
 */
public final class RedirectHelper {
    private RedirectHelper() {
    }

    public static NasLoginInfoEntity findRedirect(NasLoginInfoEntity entity) {
        java.util.ArrayList<String> candidates = new java.util.ArrayList<>();
        String ips = entity.getIpArray();
        if (ips != null) {
            for (String ip : ips.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                candidates.add(ip.trim());
            }
        }
        candidates.add(entity.getDdns());
        candidates.add(entity.getWanIp());
        for (String candidate : candidates) {
            if (candidate != null && !candidate.isEmpty() && !candidate.equals(entity.getHost())) {
                entity.setHost(candidate);
                entity.setRedirect(true);
                return entity;
            }
        }
        return null;
    }
}
