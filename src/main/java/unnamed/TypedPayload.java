/*
 * RetryOutcome that also carries a payload object and an int type; size goes to the superclass.
 */
package unnamed;

public final class TypedPayload extends RetryOutcome {

    public final Object payload;
    public final int type;

    public TypedPayload(int type, int size, Object payload) {
        super(size);
        this.payload = payload;
        this.type = type;
    }

}
