/*
 * Marker interface that adds nothing to SegmentSource beyond its own type.
 */
package unnamed;

public interface ReadableSegmentSource extends SegmentSource {
}
