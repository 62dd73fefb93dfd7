package unnamed;

import java.util.List;

/**
 * A list type that also carries the CollectionMarker type.
 */
public interface SharedList<E> extends List<E>, CollectionMarker {
}
