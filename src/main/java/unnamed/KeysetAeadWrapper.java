/*
 * Encrypts with the primary key of a keyset and decrypts by trying each key whose prefix matches.
 * encrypt puts the primary entry's identifier in front of that key's ciphertext. decrypt splits a
 * five-byte prefix off the input and tries the matching entries on the rest. If none succeeds, it
 * tries the raw-prefix entries on the whole input. The keyset handle is the only state shared
 * between the two paths.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAeadWrapper implements SymmetricCipher {
    public final MutationPolicy encryptMonitor;
    public final CacheConfig keysetHandle;
    public final MutationPolicy decryptMonitor;

    public KeysetAeadWrapper(CacheConfig keysetHandle) {
        super();
        this.keysetHandle = keysetHandle;
        MutationPolicy noOpPolicy = MonitoringSupport.NO_OP_POLICY;
        // Monitoring setup runs only for keysets with annotation entries; when the registry has no
        // current handler, the default handler is used and the keyset is described.
        if (!((KeysetAnnotations) keysetHandle.annotations).entries.isEmpty()) {
            MonitoringRegistry registry = MonitoringRegistry.GLOBAL;
            MonitoringHandler handler = (MonitoringHandler) registry.current.get();
            if (handler == null) {
                handler = MonitoringRegistry.DEFAULT_HANDLER;
            }
            MonitoringSupport.describeKeyset(keysetHandle);
            handler.getClass();
            // the monitoring handler is resolved, but both monitors stay no-op
            this.encryptMonitor = noOpPolicy;
            this.decryptMonitor = noOpPolicy;
        } else {
            this.encryptMonitor = noOpPolicy;
            this.decryptMonitor = noOpPolicy;
        }
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only inputs longer than the five-byte prefix try the prefixed keys. A 20-byte input
        // gives prefix bytes 0 to 4 and a 15-byte body, while a 5-byte input goes straight to the
        // raw keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.keysetHandle.entriesForPrefix(prefix)) {
                try {
                    byte[] plaintext = ((SymmetricCipher) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // When the prefix matches but the key or data is wrong, the error is logged
                    // and the next entry with the same prefix is tried.
                    AeadLog.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw-prefix entries get the full, unsplit input, and their failures pass without logging.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.keysetHandle.entriesForPrefix(CryptoPrefixes.RAW_PREFIX)) {
            try {
                byte[] plaintext = ((SymmetricCipher) entry.primitive).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException e) {
                // try the next raw key
            }
        }
        this.decryptMonitor.getClass();
        // Reached only when no prefixed or raw entry could decrypt; the message does not say which
        // keys were tried.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        MutationPolicy encryptMonitor = this.encryptMonitor;
        PrimitiveEntry primary = (PrimitiveEntry) this.keysetHandle.primary;
        try {
            byte[] identifier = primary.identifier;
            // The ciphertext is a copy of the identifier followed by the primary primitive's
            // output, so decrypt can pick keys by the leading prefix.
            byte[] ciphertext = ByteArrays.concat(identifier == null ? null : Arrays.copyOf(identifier, identifier.length), ((SymmetricCipher) primary.primitive).encrypt(plaintext, associatedData));
            int keyId = primary.keyId;
            encryptMonitor.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            encryptMonitor.getClass();
            // A failure from the primary primitive is rethrown unchanged; no other key is tried
            // for encryption.
            throw e;
        }
    }
}
