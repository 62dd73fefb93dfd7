/*
 * Creates one shared SerializerImpl when the class loads, backed by IndexedProvider(22).
 */
package unnamed;

public abstract class SerializerHolder2 {
    public static final SerializerImpl serializer;

    static {
        IndexedProvider provider = new IndexedProvider(22);
        serializer = new SerializerImpl(provider);
    }
}
