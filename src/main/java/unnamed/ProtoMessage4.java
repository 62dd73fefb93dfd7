/*
 * Thin ProtoBase subclass in which getMessage returns the message held by the base class and clone
 * returns whatever copy() produces.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoBase implements CloneableProto {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ProtoMessage4(com.google.crypto.tink.shaded.protobuf.e eVar) {
        super(eVar);
    }
}
