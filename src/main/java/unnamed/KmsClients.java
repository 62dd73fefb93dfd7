/*
 * Keeps a static copy-on-write list of KmsClient objects and returns one for a key URI. It throws
 * GeneralSecurityException when none qualifies, including when the list is empty.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.crypto.tink.KmsClient;

public abstract class KmsClients {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    public static KmsClient getClient(String keyUri) throws GeneralSecurityException {
        for (KmsClient client : (CopyOnWriteArrayList<KmsClient>) clients) {
            boolean supported;
            synchronized (client) {
                // The test reads only keyUri, lowercased with Locale.US, so when the prefix
                // matches, the first client in the list is returned.
                supported = keyUri.toLowerCase(Locale.US).startsWith("android-keystore://");
            }
            if (supported) {
                return client;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
