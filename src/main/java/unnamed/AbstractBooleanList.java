/*
 * Random-access list base whose subclasses must implement setAscending with a boolean.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractBooleanList extends AbstractListBase implements RandomAccess, ListContract {

    public abstract void setAscending(boolean z10);
}
