/*
 * Builder over a Tink shaded protobuf value: clone returns the result of copyBuilder, and
 * toByteString returns the inherited instance field itself.
 */
package unnamed;

public final class SerializedMessage extends ProtoBuilder implements ProtoMessageSource {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e toByteString() {
        return instance;
    }

    public SerializedMessage(com.google.crypto.tink.shaded.protobuf.e eVar) {
        super(eVar);
    }
}
