/*
 * Decides whether TLS peers are trusted by handing each check to one platform X509TrustManager
 * built in the constructor, so client verdicts and the accepted issuer list are the platform's
 * own. Server chains go to the same delegate first, and only a one-certificate chain that it
 * rejects gets the second test in checkServerTrusted, which either returns normally or rethrows
 * the delegate's exception.
 */
package com.velveza.libraryasustorlogin.login;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager over the platform's one for the given key store (null: the system store), that
 * also takes a lone self-signed certificate while it is within its validity dates.
 */
public class VelvezaX509TrustManager implements X509TrustManager {
    private final X509TrustManager standardTrustManager;

    /**
     * With a null keystore the default factory loads the platform's trust store; an empty manager
     * array is thrown as NoSuchAlgorithmException instead of failing on index 0 below.
     */
    public VelvezaX509TrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        TrustManager[] trustManagers = factory.getTrustManagers();
        if (trustManagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
        // Only the first manager is kept, cast to X509TrustManager; every method below delegates
        // to it.
        standardTrustManager = (X509TrustManager) trustManagers[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        // A null array or a chain of two or more certificates never reaches the fallback, so a
        // self-signed root behind an intermediate is judged by the platform alone.
        if (certificates != null && certificates.length == 1) {
            try {
                standardTrustManager.checkServerTrusted(certificates, authType);
            } catch (CertificateException e) {
                X509Certificate certificate = certificates[0];
                // Subject and issuer differ, so the certificate is not self-issued and the
                // platform's rejection stands.
                if (!certificate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
                    throw e;
                }
                try {
                    certificate.verify(certificate.getPublicKey());
                } catch (GeneralSecurityException verifyError) {
                    // Rethrows the platform's exception rather than verifyError, so callers see
                    // the original reason.
                    throw e;
                }
                // Reached only by a self-issued certificate whose signature checks against its own
                // key; an expired or not-yet-valid one throws here, otherwise the method returns
                // and the server is accepted.
                certificate.checkValidity();
            }
        } else {
            standardTrustManager.checkServerTrusted(certificates, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
