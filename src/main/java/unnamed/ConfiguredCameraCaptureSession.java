/*
 * Value object pairing a capture session with a processor and an optional capture sequence
 * processor, compared, hashed and printed by all three fields. Only session is null-checked at
 * construction.
 */
package unnamed;

public final class ConfiguredCameraCaptureSession {
    public final CaptureSessionHandle session;
    public final AwaitHelper processor;
    public final SequenceProcessor captureSequenceProcessor;

    public ConfiguredCameraCaptureSession(CaptureSessionHandle session, AwaitHelper processor, SequenceProcessor captureSequenceProcessor) {
        Intrinsics.f(session, "session");
        this.session = session;
        this.processor = processor;
        this.captureSequenceProcessor = captureSequenceProcessor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguredCameraCaptureSession)) {
            return false;
        }
        ConfiguredCameraCaptureSession other = (ConfiguredCameraCaptureSession) obj;
        // Two instances are equal only when all three fields match pairwise through Intrinsics.b.
        return Intrinsics.b(this.session, other.session) && Intrinsics.b(this.processor, other.processor) && Intrinsics.b(this.captureSequenceProcessor, other.captureSequenceProcessor);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with base 31: (processor hash + session hash × 31) × 31, plus the
        // sequence processor's hash, which counts as 0 when it is null.
        int hash = (this.processor.hashCode() + (this.session.hashCode() * 31)) * 31;
        SequenceProcessor sequenceProcessor = this.captureSequenceProcessor;
        return hash + (sequenceProcessor == null ? 0 : sequenceProcessor.hashCode());
    }

    @Override
    public final String toString() {
        return "ConfiguredCameraCaptureSession(session=" + this.session + ", processor=" + this.processor + ", captureSequenceProcessor=" + this.captureSequenceProcessor + ")";
    }
}
