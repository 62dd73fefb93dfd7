/*
 * Abstract PlatformHolder whose subclasses supply a Random. The constructor passes 0 to the
 * parent.
 */
package unnamed;

import java.util.Random;

public abstract class PlatformApi extends PlatformHolder {
    public abstract Random getRandom();

    public PlatformApi() {
        super(0);
    }
}
