/*
 * Builds an AutoScanInfo from a resolved DNS-SD service. Host address, service name and port come
 * from the service itself, and every other field comes from a TXT record attribute decoded as
 * UTF-8. A null service, or any exception while reading one (such as a service with no host),
 * gives null rather than a partial result.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;

import java.nio.charset.StandardCharsets;

/**
 * Turns a resolved DNS-SD service of a NAS into an AutoScanInfo, reading the TXT record keys the
 * NAS announces (the same keys as libraryasustorlogin's AutoScanHelper.convertToAutoScanInfo).
 */
public final class AutoScanParser {
    private AutoScanParser() {
    }

    public static AutoScanInfo parse(NsdServiceInfo serviceInfo) {
        if (serviceInfo != null) {
            try {
                return new AutoScanInfo(
                        serviceInfo.getHost().getHostAddress(),
                        serviceInfo.getServiceName(),
                        String.valueOf(serviceInfo.getPort()),
                        attribute(serviceInfo, "httpport"),
                        attribute(serviceInfo, "httpsport"),
                        attribute(serviceInfo, "httpsenabled").equalsIgnoreCase("Yes"),
                        attribute(serviceInfo, "serialnumber"),
                        attribute(serviceInfo, "hostid"),
                        serviceInfo.getServiceType(),
                        attribute(serviceInfo, "wol").equalsIgnoreCase("Yes"));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static String attribute(NsdServiceInfo serviceInfo, String key) {
        // A missing key becomes an empty string, so a flag such as wol reads false instead of
        // throwing.
        byte[] value = serviceInfo.getAttributes().get(key);
        return value != null ? new String(value, StandardCharsets.UTF_8) : "";
    }
}
