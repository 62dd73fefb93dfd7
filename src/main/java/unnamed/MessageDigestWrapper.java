/*
 * Pairs a MessageDigest with one ResultBuffer created at construction; getResultBuffer returns
 * that same buffer on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class MessageDigestWrapper implements BufferProvider {
    public final MessageDigest digest;
    public final ResultBuffer resultBuffer = new ResultBuffer();

    public MessageDigestWrapper(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // unnamed.BufferProvider
    public final ResultBuffer getResultBuffer() {
        return this.resultBuffer;
    }
}
