/*
 * Holds shared constants for a coroutine semaphore: two integer settings read through
 * SystemPropertyReader under kotlinx.coroutines.semaphore property keys, and four named
 * ResumeMarker objects for the permit, taken, broken and cancelled states.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = SystemPropertyReader.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final ResumeMarker permitState = new ResumeMarker("PERMIT", 3);

    // Symbolic value for "taken" state
    public static final ResumeMarker takenState = new ResumeMarker("TAKEN", 3);

    // Symbolic value for "broken" state
    public static final ResumeMarker brokenState = new ResumeMarker("BROKEN", 3);

    public static final ResumeMarker cancelledState = new ResumeMarker("CANCELLED", 3);

    public static final int segmentSize = SystemPropertyReader.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
