/*
 * Base event that carries an integer index, fixed at construction, next to its value.
 */
package unnamed;

public abstract class IndexedValueHolder extends BackupEvent {
    public final int index;

    public IndexedValueHolder(int i, Object value) {
        super(value);
        this.index = i;
    }
}
