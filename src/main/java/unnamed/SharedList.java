package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A list type that also carries Kotlin's read-only collection marker.
 */
public interface SharedList<E> extends List<E>, KMappedMarker {
}
