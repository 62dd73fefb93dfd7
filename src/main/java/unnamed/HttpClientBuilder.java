/*
 * Collects HTTP client settings in public mutable fields whose defaults the constructor sets:
 * retries, fallback and both redirect kinds on, 10 s connect, read and write timeouts, a 60 s
 * close timeout and a 1024 minimum compress size. Timeout setters pass the value and its unit to
 * dg6.b and store the result. The security setters clear routeState whenever the hostname
 * verifier, SSL socket factory or trust manager changes, and the SSL setter also derives
 * chainCleaner from the trust manager.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {

    /**
     * Left null by the constructor; the security setters set it back to null whenever a new value
     * differs from the current one.
     */
    public yp4 routeState;

    public pr5 runner;

    public ls0 connectionPool;

    public ProxySelector proxySelector;

    public SSLSocketFactory sslSocketFactory;

    public X509TrustManager trustManager;

    public s47 chainCleaner;

    public int intervalMillis;

    public q51 dispatcher = new q51();

    /**
     * Both interceptor lists are final and start empty; callers add to them in place.
     */
    public final ArrayList interceptors = new ArrayList();

    public final ArrayList networkInterceptors = new ArrayList();

    public py5 eventListenerFactory;

    public boolean retryEnabled;

    public boolean fallbackEnabled;

    public kp authenticator;

    public boolean redirectsEnabled;

    public boolean sslRedirectsEnabled;

    public lb1 cookieJar;

    public tg3 dns;

    public ll0 proxyAuthenticator;

    public SocketFactory socketFactory;

    public List connectionSpecs;

    public List protocols;

    public HostnameVerifier hostnameVerifier;

    public fh0 certificatePinner;

    public int connectTimeoutMillis;

    public int readTimeoutMillis;

    public int writeTimeoutMillis;

    public int closeTimeoutMillis;

    public long minCompressSize;

    public HttpClientBuilder() {
        TimeZone timeZone = dg6.a;
        this.eventListenerFactory = new py5(9);
        this.retryEnabled = true;
        this.fallbackEnabled = true;
        // The same kp.b object becomes both authenticator and proxyAuthenticator.
        ll0 noAuthentication = kp.b;
        this.authenticator = noAuthentication;
        this.redirectsEnabled = true;
        this.sslRedirectsEnabled = true;
        this.cookieJar = lb1.W;
        this.dns = tg3.X;
        this.proxyAuthenticator = noAuthentication;
        SocketFactory socketFactory = SocketFactory.getDefault();
        Intrinsics.checkNotNullExpressionValue(socketFactory, "getDefault(...)");
        this.socketFactory = socketFactory;
        this.connectionSpecs = kp3.F;
        this.protocols = kp3.E;
        this.hostnameVerifier = ep3.a;
        this.certificatePinner = fh0.c;
        // Millisecond defaults: 10000 is 10 s for connect, read and write, 60000 is 60 s for
        // close.
        this.connectTimeoutMillis = 10000;
        this.readTimeoutMillis = 10000;
        this.writeTimeoutMillis = 10000;
        this.closeTimeoutMillis = 60000;
        this.minCompressSize = 1024L;
    }

    /**
     * j is always taken as seconds: setConnectTimeout(30) passes 30 with TimeUnit.SECONDS to
     * dg6.b.
     */
    public final void setConnectTimeout(long j) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        this.connectTimeoutMillis = dg6.b("timeout", j, timeUnit);
    }

    public final void setConnectionPool(ls0 connectionPool) {
        Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
        this.connectionPool = connectionPool;
    }

    public final void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        // Compared with the current verifier before it is overwritten; a null argument throws
        // NullPointerException here.
        if (!hostnameVerifier.equals(this.hostnameVerifier)) {
            this.routeState = null;
        }
        this.hostnameVerifier = hostnameVerifier;
    }

    /**
     * Unlike the connect and write setters, the caller supplies the unit.
     */
    public final void setReadTimeout(long j, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.readTimeoutMillis = dg6.b("timeout", j, unit);
    }

    public final void setSslSocketFactory(SSLSocketFactory sslSocketFactory, AppTrustManager trustManager) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        // routeState is cleared if either the factory or the trust manager differs; a null
        // trustManager throws here.
        if (!sslSocketFactory.equals(this.sslSocketFactory) || !trustManager.equals(this.trustManager)) {
            this.routeState = null;
        }
        this.sslSocketFactory = sslSocketFactory;
        bb platform = q24.a;
        // chainCleaner is recomputed from the new trust manager through q24.a on every call, even
        // when both values are unchanged.
        this.chainCleaner = q24.a.f(trustManager);
        this.trustManager = trustManager;
    }

    public final void setWriteTimeout(long j) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        this.writeTimeoutMillis = dg6.b("timeout", j, timeUnit);
    }
}
