/*
 * Creates a serializable container of size zero that owns a new ItemStore and refuses to keep that
 * store unless it reports empty.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable instance backed by an empty store.
 */
public final class EmptyCollectionWrapper extends SizedContainer implements Serializable {

    /**
     * Transient, so serialization skips this field and a deserialized copy holds null here.
     */
    public final transient ItemStore items;

    public EmptyCollectionWrapper() {
        super(0);

        final ItemStore empty = new ItemStore();
        if (!empty.isEmpty()) {
            throw new IllegalArgumentException();
        }

        this.items = empty;
    }
}
