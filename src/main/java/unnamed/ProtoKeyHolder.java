/*
 * Thin ProtoBase subclass that exposes the inherited keyData through getKeyData and implements
 * clone by returning copy().
 */
package unnamed;

public final class ProtoKeyHolder extends ProtoBase implements CloneableProto {

    public ProtoKeyHolder(com.google.crypto.tink.shaded.protobuf.e v) {
        super(v);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getKeyData() {
        return keyData;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
