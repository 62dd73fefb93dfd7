/*
 * Builds a pair of ChaCha cipher objects from one key and refuses to construct at all when the
 * FIPS check fails.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaCha20Poly1305Primitive extends AeadBase {
    public ChaCha20Poly1305Primitive(byte[] key, int i)
            throws GeneralSecurityException {
        // mode is assigned before the two createCipher calls because createCipher reads it; if it
        // were assigned later, both ciphers would be built as if mode were 0.
        this.mode = i;
        if (!FloatUtils.isFipsAllowed(1)) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        primary = createCipher(key, 1);
        secondary = createCipher(key, 0);
    }

    @Override
    public final ChaChaCipherBase createCipher(final byte[] key, final int savedMode) throws InvalidKeyException {
        // Mode 0 passes 0 as the third ChaChaCipher argument; any other mode passes 1.
        switch (this.mode) {
            case 0:
                return new ChaChaCipher(key, savedMode, 0);
            default:
                return new ChaChaCipher(key, savedMode, 1);
        }
    }

    public final int mode;
}
