/*
 * A TinkMessageBuilder over a shaded protobuf message: getDefaultInstanceForType returns the
 * inherited defaultInstance field, and clone returns copy().
 */
package unnamed;

public final class ProtoMessage extends TinkMessageBuilder implements DefaultInstanceProvider {

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ProtoMessage(com.google.crypto.tink.shaded.protobuf.e eVar) {
        super(eVar);
    }
}
