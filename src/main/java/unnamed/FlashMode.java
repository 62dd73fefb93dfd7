/*
 * Four flash settings, with a shared TypeAdapterHub exposed as FACTORY.
 */
package unnamed;

public enum FlashMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    public static final TypeAdapterHub FACTORY = new TypeAdapterHub(22);
}
