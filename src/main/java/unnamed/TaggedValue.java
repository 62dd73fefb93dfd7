/*
 * Immutable pair of a protobuf MessageLite value and an int tag.
 */
package unnamed;

public final class TaggedValue {
    public final Object value;
    public final int tag;

    public TaggedValue(com.google.crypto.tink.shaded.protobuf.MessageLite e2, int n) {
        this.value = e2;
        this.tag = n;
    }
}
