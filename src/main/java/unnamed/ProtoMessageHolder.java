/*
 * Builder wrapper over a Tink shaded protobuf message: getMessage returns the message kept by the
 * base class, and clone returns copy().
 */
package unnamed;

public final class ProtoMessageHolder extends ProtoBuilderBase implements MessageSource {

    public ProtoMessageHolder(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
