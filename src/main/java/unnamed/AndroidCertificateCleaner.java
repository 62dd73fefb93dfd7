/*
 * Cleans a server certificate chain for OkHttp by passing it to the platform's
 * X509TrustManagerExtensions, which validates it for the hostname and returns the chain it trusts.
 * A validation failure is rethrown as SSLPeerUnverifiedException with the original error as its
 * cause. Equality and hashing depend only on the identity of the wrapped trust manager.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class AndroidCertificateCleaner extends CertificateChainCleaner {
    public final X509TrustManager trustManager;

    public AndroidCertificateCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    public final X509TrustManagerExtensions extensions;

    @Override
    public final List clean(List chain, String hostname) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // A zero-length array lets toArray allocate an array of the right size.
        X509Certificate[] certificateArr = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            // The auth type passed is the fixed string RSA, whatever key type the chain holds.
            List<X509Certificate> trustedChain = this.extensions.checkServerTrusted(certificateArr, "RSA", hostname);
            Intrinsics.checkNotNullExpressionValue(trustedChain, "checkServerTrusted(...)");
            return trustedChain;
        } catch (CertificateException e) {
            // Wrapping keeps the message and, through initCause, the original exception, so
            // callers get the SSL exception type.
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            sSLPeerUnverifiedException.initCause(e);
            // sneakyThrow throws before returning, so this throw only satisfies the compiler's
            // flow check.
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Trust managers are compared by reference, not equals; the extensions field plays no
        // part.
        return (other instanceof AndroidCertificateCleaner) && ((AndroidCertificateCleaner) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        // The identity hash agrees with the reference comparison in equals.
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows a checked exception without declaring it on the overriding method
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
