/*
 * Base class whose no-argument constructor passes null and 0 to DefaultBase.
 */
package unnamed;

public abstract class AbstractDefaultBase extends DefaultBase {
    public static final int NO_FLAGS = 0;

    protected AbstractDefaultBase() {
        super(null, 0);
    }
}
