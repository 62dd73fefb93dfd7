/*
 * Builds Retrofit services and three flavors of OkHttpClient: a default one, one for downloads
 * with progress reporting and one for multipart uploads. Each client is derived through newBuilder
 * from one lazily created base client, so they all share that base client's resources. Each also
 * gets the same static ConnectionPool, a freshly created trust manager and SSL socket factory from
 * VelvezaSSLSocketFactory, and hostname checks delegated to OkHostnameVerifier. createRetrofit
 * falls back to the default client when none is given.
 */
package com.velveza.library.asustorfileaccess.utilities;

import androidx.annotation.NonNull;

import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload;
import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private RetrofitFactory() {}

    /**
     * At most 5 idle connections are kept, each for up to 300 seconds, shared by every client
     * built here.
     */
    private static ConnectionPool mConnectionPool = new ConnectionPool(5, 5 * 60, TimeUnit.SECONDS);

    public static <T> T createRetrofit(final String baseUrl, final Class<T> service) {
        return createRetrofit(baseUrl, service, null);
    }

    public static <T> T createRetrofit(final String baseUrl, final Class<T> service, final OkHttpClient client) {
        // Retrofit requires the base URL to end with "/"; responses are parsed with Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client == null ? defineOkHttpClient() : client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static OkHttpClient defineOkHttpClient() {
        // A new trust manager and socket factory are created on every call, not cached.
        final X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        final SSLSocketFactory sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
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

    public static OkHttpClient defineProgressDownloadClient(final ProgressResponseBodyDownload.OnProgressListener progressListener) {
        final X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        final SSLSocketFactory sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        // Connect waits 20 seconds, writes never time out (0 disables the limit) and reads may
        // stall up to 5 minutes between data.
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
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        // Without a listener the response passes through unchanged; otherwise its
                        // body is wrapped in ProgressResponseBodyDownload so reading it reports
                        // progress.
                        if (progressListener == null) {
                            return chain.proceed(chain.request());
                        } else {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBodyDownload(originalResponse.body(), progressListener))
                                    .build();
                        }

                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }

    public static OkHttpClient defineProgressUploadClient() {
        final X509TrustManager trustManager = VelvezaSSLSocketFactory.createTrustManager();
        final SSLSocketFactory sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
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
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // header() replaces any existing value, so these headers, including the
                        // fixed "*****" boundary in Content-Type, override what the request
                        // carried; method and body are kept as they were.
                        Request.Builder builder = request.newBuilder()
                                .header("Charset", "utf-8")
                                .header("Connection", "keep-Alive")
                                .header("ENCTYPE", "multipart/form-data")
                                .header("Content-Type", "multipart/form-data;boundary=*****")
                                .method(request.method(), request.body());
                        return chain.proceed(builder.build());
                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }

    static class VelvezaOkHttpClient {
        /**
         * Volatile plus double-checked locking, so only one base client is created even when
         * several threads call first at once.
         */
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
}
