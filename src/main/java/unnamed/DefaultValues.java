/*
 * Holds a zero default constant and runs Validation.checkRange(0, 0, 5) once, at class
 * initialization.
 */
package unnamed;

public abstract class DefaultValues {

    public static final int defaultValue;

    static {
        defaultValue = 0;

        Validation.checkRange(0, 0, 5);
    }
}
