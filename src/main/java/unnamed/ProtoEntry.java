/*
 * Exposes the value held by AbstractProtoEntry through getProto, and clone returns whatever
 * duplicate() produces.
 */
package unnamed;

public final class ProtoEntry extends AbstractProtoEntry implements ProtoMessageType {
    public ProtoEntry(com.google.crypto.tink.shaded.protobuf.e eVar) {
        super(eVar);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getProto() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
