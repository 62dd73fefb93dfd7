/*
 * Message type whose unknown fields are passed to ProtoBase. clone returns a copy through copy().
 */
package unnamed;

public final class LiteMessage2 extends ProtoBase implements CloneableProto {

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public LiteMessage2(com.google.crypto.tink.shaded.protobuf.e unknownFields) {
        super(unknownFields);
    }
}
