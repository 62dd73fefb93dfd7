/*
 * Builds Retrofit service proxies and the OkHttpClient instances behind them. Each client comes
 * from one lazily created base client through newBuilder. Each one gets a TLS socket factory made
 * from VelvezaSSLSocketFactory's trust manager, OkHttp's standard hostname check, and the
 * class-wide connection pool, so connections are reused across all clients made here. The download
 * variant also wraps response bodies for progress reporting.
 */
package com.velveza.aidata.phone.ezsync.cgis;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload;
import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Shared by every client built here: at most 5 idle connections, each kept for 5 minutes.
     */
    private static ConnectionPool mConnectionPool = new ConnectionPool(5, 5 * 60, TimeUnit.SECONDS);

    public static <T> T createRetrofit(String baseUrl, Class<T> cls) {
        return createRetrofit(baseUrl, cls, null);
    }

    /**
     * A null client means a new one from defineOkHttpClient on each call. Retrofit rejects a
     * baseUrl whose path does not end in "/". Bodies are converted with Gson.
     */
    public static <T> T createRetrofit(String baseUrl, Class<T> cls, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient == null ? defineOkHttpClient() : okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(cls);
    }

    /**
     * The general API client, with 30-second read and connect timeouts. newBuilder leaves the base
     * client unchanged while sharing its dispatcher.
     */
    public static OkHttpClient defineOkHttpClient() {

        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        SSLSocketFactory sslSocketFactory = createSSLSocketFactory(trustManager);
        return VelvezaOkHttpClient.getInstance().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }

    /**
     * @param progressListener 进度监听器
     * @return okHttpClient
     * description 为okHttpClient设置一个拦截器，将原始的Response替换为自定义的Response，
     * 以监听下载进度
     */
    public static OkHttpClient defineProgressDownloadClient(final ProgressResponseBodyDownload.OnProgressListener progressListener) {

        X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        SSLSocketFactory sslSocketFactory = createSSLSocketFactory(trustManager);
        // Tuned for large downloads: a 20-second connect limit, no write timeout (0 disables it),
        // and up to 5 minutes of silence allowed per read.
        return VelvezaOkHttpClient.getInstance().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.MINUTES)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Without a listener the response passes through as is. Otherwise only the
                        // body is replaced, and status and headers are kept.
                        if (progressListener == null)
                            return chain.proceed(chain.request());
                        else {
                            Response originalResponse = chain.proceed(chain.request());//原始响应
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBodyDownload(originalResponse.body(), progressListener))
                                    .build();
                        }
                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }

    /**
     * The TLS context uses no key managers and the given trust manager. On either caught exception
     * the trace is printed and null is returned, and both callers pass that straight to
     * sslSocketFactory.
     */
    private static SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager) {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Double-checked locking on a volatile field creates the base client once even under racing
     * threads, and later calls skip the lock.
     */
    static class VelvezaOkHttpClient {

        private static volatile OkHttpClient instance;

        static OkHttpClient getInstance() {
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

    public static class TrustAllCerts implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
