/*
 * Wraps a shaded protobuf message value for the base builder; getDefaultInstance returns the
 * inherited defaultInstance and clone delegates to copy().
 */
package unnamed;

public final class ByteStringWrapper extends ProtoBuilderBase implements ProtoMessageView {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ByteStringWrapper(com.google.crypto.tink.shaded.protobuf.e value) {
        super(value);
    }
}
