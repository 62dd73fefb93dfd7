/*
 * Read-only accessors for animation, spec, typography, timestamp, style and duration values.
 */
package unnamed;

public interface ResourceProvider {
    ResourceAnimation getAnimation();

    ResourceSpec getSpec();

    TagSet getTypography();

    long getTimestamp();

    FocusState getStyle();

    int getDuration();
}
