/*
 * Static checks that throw IllegalArgumentException, IllegalStateException or
 * NullPointerException, plus two helpers that match a saved NAS entry against network services
 * found by NsdServiceScanner. findAutoScanInfo copies the services of one fixed service type,
 * parses each one, and returns the first whose serial number equals the entry's serial.
 * updateServerFromScan uses that result to write the scanned host into the entry's IPv4 or IPv6
 * list and to copy the HTTP and HTTPS ports. It then recomputes the active port from the HTTPS
 * flag, changing the entry in place.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public abstract class Preconditions {
    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both bounds are inclusive, so a value equal to min or max passes; for example, 11 against
     * [0, 10] throws the too-high message.
     */
    public static void checkInRange(String name, int value, int min, int max) {
        if (value < min) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException(name + " is out of range of [" + min + ", " + max + "");
        } else if (value > max) {
            Locale locale2 = Locale.US;
            throw new IllegalArgumentException(name + " is out of range of [" + min + ", " + max + "]" + " (too high)");
        }
    }

    /**
     * Zero passes; only negative values throw, and the exception has no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Always throws, so a call to it never returns normally.
     */
    public static final void fail(String reason) {
        throw new IllegalArgumentException(reason);
    }

    public static AutoScanInfo findAutoScanInfo(NasLoginInfoEntity server) {
        Intrinsics.checkNotNullParameter(server, "server");

        // Copies every scanned entry into a local list. With an empty scan, size is -1, so the
        // loop never runs.
        ArrayList services = new ArrayList();
        ArrayList scanned = NsdServiceScanner.Companion.getInstance().getServices("_VELVEZA_ADM._tcp.");
        int size = scanned.size() - 1;
        int index = 0;
        if (0 <= size) {
            while (true) {
                services.add(scanned.get(index));
                if (index == size) {
                    break;
                }
                index++;
            }
        }

        int count = services.size();
        int i = 0;
        while (i < count) {
            Object obj = services.get(i);
            i++;
            // Services that parse to null are skipped. The first serial match wins, and null means
            // no scanned service matched.
            AutoScanInfo info = AutoScanParser.parse((NsdServiceInfo) obj);
            if (info != null && Intrinsics.areEqual(info.getSerialNumber(), server.getSerial())) {
                return info;
            }
        }
        return null;
    }

    public static NasLoginInfoEntity updateServerFromScan(NasLoginInfoEntity server) {
        Intrinsics.checkNotNullParameter(server, "server");

        NasLoginInfoEntity changed = null;
        AutoScanInfo info = findAutoScanInfo(server);
        if (info != null) {
            // The clone keeps the values from before the update, so the end of the method can tell
            // whether anything changed.
            NasLoginInfoEntity original = server.clone();
            String host = info.getHost();
            String ipArray = server.getIpArray();
            boolean isValidIp = false;
            // The whole IPv4 list is replaced by this single host only when the list exists, does
            // not already contain the host, and the host matches the pattern compiled here.
            if (ipArray != null && !StringsKt.contains(ipArray, host, false)) {
                if (Pattern.compile("").matcher(host).matches()) {
                    server.setIpArray(host);
                }
            }

            boolean isValidIpv6Local;
            if (AppUtils.isValidIpv6(host)) {
                String lowerCase = host.toLowerCase(Locale.ROOT);

                // The lowercase host's prefix decides whether it goes to the local or the global
                // IPv6 list.
                isValidIpv6Local = StringsKt.startsWith(lowerCase, "", false);
                if (isValidIpv6Local) {
                    String ipv6LocalArray = server.getIpv6LocalArray();
                    // As with IPv4, a null list is never filled and a host already present is not
                    // written again; otherwise the list is replaced by this host.
                    isValidIp = ipv6LocalArray != null && !StringsKt.contains(ipv6LocalArray, host, false);
                    if (isValidIp) {
                        server.setIpv6LocalArray(host);
                    }
                } else {
                    String ipv6GlobalArray = server.getIpv6GlobalArray();
                    isValidIp = ipv6GlobalArray != null && !StringsKt.contains(ipv6GlobalArray, host, false);
                    if (isValidIp) {
                        server.setIpv6GlobalArray(host);
                    }
                }
            }

            String httpPort = info.getHttpPort();

            // The flag is reused for port equality. Each port is copied from the scan whenever it
            // differs, and the comparison is null-safe.
            isValidIpv6Local = Intrinsics.areEqual(server.getPortHttp(), httpPort);
            if (!isValidIpv6Local) {
                server.setPortHttp(httpPort);
            }

            String httpsPort = info.getHttpsPort();
            isValidIpv6Local = Intrinsics.areEqual(server.getPortHttps(), httpsPort);

            if (!isValidIpv6Local) {
                server.setPortHttps(httpsPort);
            }
            // HTTPS stays on only if the entry had it and the scan reports HTTPS enabled; for
            // example, an entry using HTTPS becomes HTTP when the scan lacks HTTPS.
            server.setUseHttps(info.isHttpsEnabled() ? server.isUseHttps() : false);
            // Must run after the HTTPS flag update, because the active port follows the protocol
            // chosen there.
            server.setPort(server.isUseHttps() ? server.getPortHttps() : server.getPortHttp());

            // Compares the IPv4 list, active port, HTTPS flag and both IPv6 lists with the clone.
            // Since changed is either null or server, the same entry object is returned in every
            // case.
            if (!(Intrinsics.areEqual(original.getIpArray(), server.getIpArray()) && Intrinsics.areEqual(original.getPort(), server.getPort()) && original.isUseHttps() == server.isUseHttps() && Intrinsics.areEqual(original.getIpv6LocalArray(), server.getIpv6LocalArray()) && Intrinsics.areEqual(original.getIpv6GlobalArray(), server.getIpv6GlobalArray()))) {
                changed = server;
            }
            if (changed != null) {
                return changed;
            }
        }
        return server;
    }
}
