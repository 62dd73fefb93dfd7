/*
 * Returns the single shared FundingSerializer instance on each call.
 */
package unnamed;

public final class SerializerProvider {
    public final Flow3 serializer() {
        return FundingSerializer.INSTANCE;
    }
}
