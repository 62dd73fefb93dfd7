/*
 * Abstract random-access list base whose subclasses must provide appending a primitive float.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends BaseList implements RandomAccess, FloatListApi {
    public abstract void add(float f);
}
