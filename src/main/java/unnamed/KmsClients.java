package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of key clients, searched in insertion order; the copy-on-write list lets iteration run
 * while clients are added.
 */
public abstract class KmsClients {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    public static MasterKeyManager getClient(String keyUri) throws GeneralSecurityException {
        for (MasterKeyManager client : (CopyOnWriteArrayList<MasterKeyManager>) clients) {
            boolean supported;
            synchronized (client) {
                supported = keyUri.toLowerCase(Locale.US).startsWith("android-keystore://");
            }
            if (supported) {
                return client;
            }
        }
        // Thrown when the registry is empty or the URI has another scheme.
        throw new GeneralSecurityException(ErrorFactory.join("No KMS client does support: ", keyUri));
    }
}
