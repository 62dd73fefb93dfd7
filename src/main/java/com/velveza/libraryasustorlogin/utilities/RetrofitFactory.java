/*
 * Builds Retrofit service proxies whose OkHttp clients are all derived from one lazily created
 * base client and one shared connection pool. Each createRetrofit overload picks or builds a
 * client, attaches a Gson converter and creates the service interface. The defineOkHttpClient
 * variants add read and connect timeouts, a TLS socket factory paired with the trust manager it
 * was built from, and OkHttp's hostname verifier. Deriving every client through newBuilder() on
 * the same base instance and giving each mConnectionPool lets clients with different timeouts
 * reuse pooled connections.
 */
package com.velveza.libraryasustorlogin.utilities;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    // 「單一」的connectionPool，給所有的http client共用
    private final static ConnectionPool mConnectionPool = new ConnectionPool(5, 300, TimeUnit.SECONDS);

    private RetrofitFactory() {
    }

    public static <T> T createRetrofit(final String baseUrl, final Class<T> service) {
        // Passing null selects the 30-second default client built by defineOkHttpClient().
        return createRetrofit(baseUrl, service, null);
    }

    public static <T> T createRetrofit(final String baseUrl, final Class<T> service, int timeOut) {
        // timeOut is in seconds and applies to both read and connect, and each call builds a new
        // client and Retrofit instance.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(defineOkHttpClient(timeOut))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T createRetrofit(final String baseUrl, final Class<T> service, final OkHttpClient okHttpClient) {
        OkHttpClient client;
        // A null client falls back to the 30-second default, so callers may pass null instead of
        // building one.
        if (okHttpClient == null) {
            client = defineOkHttpClient();
        } else {
            client = okHttpClient;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static OkHttpClient defineOkHttpClient() {
        // The trust manager is created first because the socket factory is built from it, and
        // sslSocketFactory needs the matching pair.
        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        SSLSocketFactory socketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        OkHttpClient mTimeout = VelvezaOkHttpClient.getInstance().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(socketFactory, trustManager)
                .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                .connectionPool(mConnectionPool)
                .build();
        return mTimeout;
    }

    public static OkHttpClient defineOkHttpClient(int timeOut) {
        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        SSLSocketFactory socketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        OkHttpClient mTimeout = VelvezaOkHttpClient.getInstance().newBuilder()
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .sslSocketFactory(socketFactory, trustManager)
                .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                .connectionPool(mConnectionPool)
                .build();
        return mTimeout;
    }

    /**
     * Same settings as defineOkHttpClient(), but the builder is returned unbuilt so callers can
     * add interceptors or change timeouts before build().
     */
    public static OkHttpClient.Builder defineOkHttpClientBuilder() {
        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        SSLSocketFactory socketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        OkHttpClient.Builder builder = VelvezaOkHttpClient.getInstance().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(socketFactory, trustManager)
                .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                .connectionPool(mConnectionPool)
                ;
        return builder;
    }

    static class VelvezaOkHttpClient {
        /**
         * volatile ensures other threads see a fully constructed client, which double-checked
         * locking depends on.
         */
        private static volatile OkHttpClient instance;

        static OkHttpClient getInstance() {
            // The outer check skips the lock once the client exists, and the inner check stops two
            // threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (VelvezaOkHttpClient.class) {
                    if (instance == null) {
                        instance = new OkHttpClient();
                    }
                }
            }
            return instance;
        }
    }
}
