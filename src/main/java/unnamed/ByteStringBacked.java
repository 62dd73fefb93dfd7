/*
 * Keeps a shaded protobuf byte string in the inherited message field and returns that same
 * reference from toByteString; clone returns whatever cloneBuilder produces.
 */
package unnamed;

public final class ByteStringBacked extends ProtoBase implements ProtoOwner {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e toByteString() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public ByteStringBacked(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }
}
