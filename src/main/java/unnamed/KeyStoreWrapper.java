/*
 * Wraps the platform key store for AES-GCM keys, each named by a string whose prefix
 * KeystoreUris.stripPrefix removes to get the alias. Keys are created only when absent, under a
 * class-wide lock. Each cipher handed out must first pass an encrypt-decrypt round trip. A lookup
 * that hits a NullPointerException reloads the store once after a short random delay. Checked
 * exceptions are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class KeyStoreWrapper {
    public static final Object LOCK = new Object();
    public KeyStore keyStore;

    /**
     * A failed load is wrapped in IllegalStateException, so none of the declared checked
     * exceptions leave this constructor.
     */
    public KeyStoreWrapper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore store;
        try {
            store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        this.keyStore = store;
    }

    /**
     * Returns true only when this call generated the key. The check and the generation share LOCK,
     * so two callers of this method cannot both generate the same alias.
     */
    public static boolean createKeyIfAbsent(String s) throws GeneralSecurityException {
        try {
            KeyStoreWrapper wrapper = new KeyStoreWrapper();
            synchronized (LOCK) {
                if (wrapper.containsKey(s)) {
                    return false;
                }
                generateKey(s);
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void generateKey(String s) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String keyAlias = KeystoreUris.stripPrefix(s);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt. The key is 256-bit AES for GCM without padding and is
        // created inside the key store.
        keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias, 3).setKeySize(256).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build());
        keyGenerator.generateKey();
    }

    /**
     * The round trip uses 10 random bytes and empty associated data. A mismatch throws
     * KeyStoreException, and no cipher is returned.
     */
    public final synchronized KeystoreAesGcm createCipher(String s) {
        try {
            KeystoreAesGcm aead = new KeystoreAesGcm(KeystoreUris.stripPrefix(s), this.keyStore);
            byte[] plaintext = RandomBytes.generate(10);
            byte[] aad = new byte[0];
            if (!Arrays.equals(plaintext, aead.decrypt(aead.encrypt(plaintext, aad), aad))) {
                throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
            }
            return aead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized boolean containsKey(String s) throws GeneralSecurityException {
        String keyAlias = KeystoreUris.stripPrefix(s);
        try {
            return this.keyStore.containsAlias(keyAlias);
        } catch (NullPointerException e) {
            Log.w("te", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            try {
                // Waits 0 to 39 ms, then replaces the store with a freshly loaded one and retries
                // the lookup once. A second failure propagates.
                long delay = (int) (Math.random() * 40.0);
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ie) {}
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
            } catch (IOException ioe) {
                throw new GeneralSecurityException(ioe);
            }
            return keyStore.containsAlias(keyAlias);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
