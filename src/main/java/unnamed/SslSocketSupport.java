/*
 * One method tests whether an SSLSocket matches; the other returns trust-manager access for it and
 * may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketSupport {
    TrustManagerAccess getTrustManager(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean matchesSocket(SSLSocket sSLSocket);
}
