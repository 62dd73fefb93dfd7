/*
 * Filters a fixed list of socket adapters down to those reporting themselves supported, in list
 * order. It also flags trust-root and SSLContext construction as slow calls for StrictMode. On API
 * 30 and above it tracks resources with the platform CloseGuard. wrapTrustManager picks a
 * certificate cleaner according to whether the platform trust manager extensions accept the
 * manager.
 */
package unnamed

import android.content.Context
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.os.StrictMode
import android.util.CloseGuard
import java.util.ArrayList
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

class SafeTrustProvider : q24() {
    @JvmField var context: Context? = null
    @JvmField val providers: ArrayList<SocketAdapter2>

    init {
        val providerList = ByteFormatter.asList(
            PlatformSocketAdapter(),
            DelegatingSocketAdapter(SocketAdapterFactories.standard),
            DelegatingSocketAdapter(OptionalFactories.optional),
            DelegatingSocketAdapter(ModernFactories.modern)
        ) as ArrayList<SocketAdapter2>

        // Keep only the adapters that are supported here
        providers = ArrayList<SocketAdapter2>()
        // The order of the source list is kept, so the first supported adapter stays first.
        for (o in providerList) {
            if (o.isSupported) providers.add(o)
        }
    }

    override fun a(x509TrustManager: X509TrustManager): CertificateRootIndex {
        // noteSlowCall lets a StrictMode thread policy that watches for slow calls report this
        // work when it runs on a thread with that policy.
        StrictMode.noteSlowCall("buildTrustRootIndex")
        return super.a(x509TrustManager)
    }

    override fun b(): Any? {
        // From API 30 the platform CloseGuard is opened here, and the returned object is the one d
        // later expects.
        if (Build.VERSION.SDK_INT >= 30) {
            val closeGuard = SdkCompat.createCloseGuard()
            SdkCompat.openCloseGuard(closeGuard)
            return closeGuard
        }
        return super.b()
    }

    override fun d(o: Any?, message: String) {
        // The cast holds only if o came from b() on the same API level; before 30 the superclass
        // handles its own object.
        if (Build.VERSION.SDK_INT >= 30) {
            (o as CloseGuard).warnIfOpen()
        } else {
            super.d(o, message)
        }
    }

    override fun e(): SSLContext {
        StrictMode.noteSlowCall("newSSLContext")
        return super.e()
    }

    fun wrapTrustManager(manager: X509TrustManager): Mapper2 {
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for managers
        // it cannot wrap, which selects the fallback below.
        val trustManagerExt = try {
            X509TrustManagerExtensions(manager)
        } catch (iae: IllegalArgumentException) {
            null
        }

        if (trustManagerExt != null) {
            return AndroidCertificateCleaner(manager, trustManagerExt)
        }

        // The fallback builds its root index through a(), so it is also noted as a slow call.
        return FallbackCertificateCleaner(a(manager))
    }
}
