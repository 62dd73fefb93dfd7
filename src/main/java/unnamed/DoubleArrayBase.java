/*
 * Abstract random-access list base for double values; subclasses must supply addDouble.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleArrayBase extends BaseProtoList implements RandomAccess, DoubleValues {
    public abstract void addDouble(double d);
}
