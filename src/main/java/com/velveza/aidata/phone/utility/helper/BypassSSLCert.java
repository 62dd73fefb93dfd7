package com.velveza.aidata.phone.utility.helper;

import com.velveza.libraryasustorlogin.login.VelvezaX509TrustManager;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Switches the process-wide defaults that new HttpsURLConnection objects pick up. When enabled, it
 * installs a TLS socket factory built on a custom X509 trust manager, plus a host name verifier
 * that passes loopback names straight through. When disabled, it puts back the factory and
 * verifier captured when the class loaded. Connections created before a switch keep the settings
 * they were constructed with.
 */
public class BypassSSLCert {
    /**
     * Captured once at class load, before any switch, so the disabled branch can restore them;
     * enabling twice never overwrites these saved values.
     */
    private static SSLSocketFactory mDefaultSSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private static HostnameVerifier mDefaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Builds the custom trust manager with a null argument; on either checked exception it prints
     * the trace and returns null, and that result becomes the only element of the trust manager
     * array.
     */
    private static X509TrustManager getDummyTrustManager() {
        try {
            return new VelvezaX509TrustManager(null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Enabled: default HTTPS connections use the Velveza trust manager and accept the localhost host name;
    // other host names are checked by the original host name verifier.
    // Disabled: the original defaults are restored.
    public static void bypassLocalhostSSL(boolean isEnable) throws Exception {
        SSLSocketFactory sslSocketFactory;
        HostnameVerifier hnv;
        if (isEnable) {
            TrustManager[] trustAllCerts = new TrustManager[]{getDummyTrustManager()};
            SSLContext sc = SSLContext.getInstance("TLS");
            // Only the trust manager is supplied; a fresh SecureRandom seeds the context.
            sc.init(null, trustAllCerts, new SecureRandom());
            sslSocketFactory = sc.getSocketFactory();
            hnv = new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    if ("localhost".equalsIgnoreCase(s) || "127.0.0.1".equals(s)) {
                        return true;
                    }
                    // Delegates to the verifier saved at class load rather than the current
                    // default, so after enabling, this verifier never ends up calling itself.
                    return mDefaultHostnameVerifier.verify(s, sslSession);
                }
            };
        } else {
            sslSocketFactory = mDefaultSSLSocketFactory;
            hnv = mDefaultHostnameVerifier;
        }
        // Both setters change global state, so every later HttpsURLConnection in the process is
        // affected, not only those opened by this module.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(hnv);
    }
}
