/*
 * Builds Retrofit service proxies and the OkHttp clients they run on. createRetrofit binds a base
 * URL and Gson conversion to a service interface, using defineOkHttpClient unless a client is
 * passed in. Both client builders start from one lazily created OkHttpClient through newBuilder,
 * so they share its dispatcher. Each sets TLS from a trust manager and socket factory made as a
 * pair, and attaches the static connection pool. The download client also adds an interceptor that
 * wraps response bodies to report progress.
 */
package com.velveza.aidata.utilities.connection;

import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory;
import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    /**
     * Keeps up to 5 idle connections, each evicted after 5 idle minutes; both builders attach it,
     * so their clients reuse each other's connections.
     */
    private static final ConnectionPool mConnectionPool = new ConnectionPool(5, 5, TimeUnit.MINUTES);
    public static <T> T createRetrofit(final String url, final Class<T> apiService) {
        return createRetrofit(url, apiService, null);
    };
    /**
     * Service paths in this package start with "/", so Retrofit resolves them against the host
     * root and drops any path in the base URL.
     */
    public static <T> T createRetrofit(final String url, final Class<T> apiService, final OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient == null ? defineOkHttpClient() : okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Each call builds a new Retrofit and, when no client is passed, a new client too.
        return retrofit.create(apiService);
    }
    public static OkHttpClient defineOkHttpClient() {
        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        // The same trust manager goes into the socket factory and into sslSocketFactory below,
        // because OkHttp expects the pair to match.
        SSLSocketFactory slSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        return VelvezaOkHttpClient.getInstance().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(slSocketFactory, trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Delegates to OkHttp's standard check of the host name against the
                        // certificate.
                        return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }
    public static OkHttpClient defineProgressDownloadClient (final ProgressResponseBodyDownload.OnProgressListener onProgressListener){
        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        SSLSocketFactory slSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        // Connect fails after 20 s, writes have no timeout (0), and reads may stall up to 5
        // minutes between bytes, which suits long streamed downloads.
        return VelvezaOkHttpClient.getInstance().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.MINUTES)
                .sslSocketFactory(slSocketFactory, trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // With no listener the response passes through unwrapped.
                        if (onProgressListener == null)
                            return chain.proceed(chain.request());
                        Response originalResponse = chain.proceed(chain.request());
                        // Only the body is swapped for the progress wrapper; status and headers
                        // are kept from the original response.
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBodyDownload(originalResponse.body(), onProgressListener))
                                .build();
                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }

    static class VelvezaOkHttpClient {
        /**
         * Base client that every builder above derives from; volatile plus the locked second check
         * creates it once across threads.
         */
        private static volatile OkHttpClient instance = null;

        static OkHttpClient getInstance () {
            if (instance == null) {
                synchronized(VelvezaOkHttpClient.class) {
                    if (instance == null) {
                        instance = new OkHttpClient();
                    }
                }
            }
            return instance;
        }
    }

}
