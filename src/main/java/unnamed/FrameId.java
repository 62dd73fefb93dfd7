/*
 * Value wrapper for a frame number, equal and hashed by that number. Its text is built by
 * formatFrame from a "Frame-" prefix and the number.
 */
package unnamed;

public final class FrameId {
    public final long frameNumber;

    public FrameId(long frameNumber) {
        this.frameNumber = frameNumber;
    }

    public static String formatFrame(long frameNumber) {
        return ApiServiceFactory.concat("Frame-", frameNumber);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FrameId)) {
            return false;
        }
        long otherFrameNumber = ((FrameId) obj).frameNumber;
        return this.frameNumber == otherFrameNumber;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode agrees with equals, so two ids with the same frame number always hash
        // alike.
        return Long.hashCode(this.frameNumber);
    }

    @Override
    public final String toString() {
        return formatFrame(this.frameNumber);
    }
}
