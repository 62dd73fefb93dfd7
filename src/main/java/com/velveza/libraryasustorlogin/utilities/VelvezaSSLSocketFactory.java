package com.velveza.libraryasustorlogin.utilities;

import com.velveza.libraryasustorlogin.login.VelvezaX509TrustManager;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS for the NAS, whose certificate is mostly self-signed: the RetrofitFactory classes build
 * their OkHttp clients with a socket factory over createTrustManager and OkHttp's host name check.
 */
public class VelvezaSSLSocketFactory {

    private VelvezaSSLSocketFactory() {
    }

    public static SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The login's trust manager (VelvezaX509TrustManager over the system store): the platform's
     * trust, else a lone self-signed certificate within its dates.
     */
    public static X509TrustManager createTrustManager() {
        try {
            return new VelvezaX509TrustManager(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Accepts every certificate chain.
     */
    public static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
