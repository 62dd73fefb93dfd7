/*
 * Abstract source whose create() yields an object; the int tag is set once at construction.
 */
package unnamed;

public abstract class IndexedFactory {
    public final int tag;

    public IndexedFactory(int tag) {
        this.tag = tag;
    }

    public abstract Object create();
}
