/*
 * Marker interface with no members of its own, extending MappedMarker; RangeListView implements
 * it.
 */
package unnamed;

public interface MutableRangeList
extends MappedMarker {
}
