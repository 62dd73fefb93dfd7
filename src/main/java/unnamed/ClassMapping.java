/*
 * Groups a key class, a value class and a converter into one record; all three fields are final
 * and set only by the constructor.
 */
package unnamed;

public final class ClassMapping {
    public final Class keyClass;
    public final Class valueClass;
    public final Converter converter;

    public ClassMapping(Class keyClass, Class valueClass, Converter converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
