/*
 * Marker interface that adds no members to AwaitableState and only tags the types that implement
 * it.
 */
package unnamed;

public interface ServiceMarker extends AwaitableState {}
