/*
 * Companion that exposes the shared SerializerHolder instance as the serializer.
 */
package unnamed;

public final class SerializationCompanion {
    public final Flow3 serializer() {
        return SerializerHolder.INSTANCE;
    }
}
