/*
 * Builder around a protobuf message value: getMessage returns the inherited message field, and
 * clone delegates to cloneBuilder.
 */
package unnamed;

public final class ByteStringHolder extends ProtoMessageBuilder implements ProtoMessageSource {

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public ByteStringHolder(com.google.crypto.tink.shaded.protobuf.e value) {
        super(value);
    }
}
