/*
 * Immutable record of a camera that has closed: its id, the close reason, retry count and
 * duration, the exception, the open, active and closing durations and an error code, all set once
 * in the constructor. equals, hashCode and toString each walk the same nine fields in declaration
 * order. It extends ApiResult through its no-argument constructor.
 */
package unnamed;

public final class ApiError2 extends ApiResult {
    public final String cameraId;
    public final CameraClosedReason cameraClosedReason;
    public final Integer cameraRetryCount;
    public final NanosDuration cameraRetryDurationNs;
    public final Throwable cameraException;
    public final NanosDuration cameraOpenDurationNs;
    public final NanosDuration cameraActiveDurationNs;
    public final NanosDuration cameraClosingDurationNs;
    public final CameraErrorCode cameraErrorCode;

    /**
     * Stores each argument unchanged and checks none for null; the shorter parameter names map to
     * the longer fields, so retryCount goes to cameraRetryCount, openDuration to
     * cameraOpenDurationNs and so on.
     */
    public ApiError2(String cameraId, CameraClosedReason cameraClosedReason, Integer retryCount, NanosDuration retryDuration, Throwable exception, NanosDuration openDuration, NanosDuration activeDuration, NanosDuration closingDuration, CameraErrorCode errorCode) {
        super();
        this.cameraId = cameraId;
        this.cameraClosedReason = cameraClosedReason;
        this.cameraRetryCount = retryCount;
        this.cameraRetryDurationNs = retryDuration;
        this.cameraException = exception;
        this.cameraOpenDurationNs = openDuration;
        this.cameraActiveDurationNs = activeDuration;
        this.cameraClosingDurationNs = closingDuration;
        this.cameraErrorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError2)) {
            return false;
        }
        ApiError2 other2 = (ApiError2) other;
        // A single differing field makes the objects unequal; cameraClosedReason is compared by
        // reference with != while the other eight go through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.cameraId, other2.cameraId) || this.cameraClosedReason != other2.cameraClosedReason || !Intrinsics.areEqual(this.cameraRetryCount, other2.cameraRetryCount) || !Intrinsics.areEqual(this.cameraRetryDurationNs, other2.cameraRetryDurationNs) || !Intrinsics.areEqual(this.cameraException, other2.cameraException) || !Intrinsics.areEqual(this.cameraOpenDurationNs, other2.cameraOpenDurationNs) || !Intrinsics.areEqual(this.cameraActiveDurationNs, other2.cameraActiveDurationNs) || !Intrinsics.areEqual(this.cameraClosingDurationNs, other2.cameraClosingDurationNs) || !Intrinsics.areEqual(this.cameraErrorCode, other2.cameraErrorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // cameraId and cameraClosedReason are dereferenced with no null check, so hashCode throws
        // NullPointerException if either is null, while the seven later fields add 0 when null.
        // Each step adds a field's hash and multiplies by 31, so cameraId ends up weighted by 31
        // to the eighth power and cameraErrorCode by 1; int overflow simply wraps.
        int hashCode = (this.cameraClosedReason.hashCode() + (this.cameraId.hashCode() * 31)) * 31;
        Integer retryCount = this.cameraRetryCount;
        int hashCode2 = (hashCode + (retryCount == null ? 0 : retryCount.hashCode())) * 31;
        NanosDuration retryDuration = this.cameraRetryDurationNs;
        // Durations contribute only the hash of their nanos field, and the error code only its
        // code, not their own hashCode methods.
        int hashCode3 = (hashCode2 + (retryDuration == null ? 0 : Long.hashCode(retryDuration.nanos))) * 31;
        Throwable exception = this.cameraException;
        int hashCode4 = (hashCode3 + (exception == null ? 0 : exception.hashCode())) * 31;
        NanosDuration openDuration = this.cameraOpenDurationNs;
        // The one local i is reused for the open, active, closing and error-code parts; each value
        // is folded into a new running total before i is overwritten.
        int i;
        if (openDuration == null) {
            i = 0;
        } else {
            i = Long.hashCode(openDuration.nanos);
        }
        int i2 = (hashCode4 + i) * 31;
        NanosDuration activeDuration = this.cameraActiveDurationNs;
        if (activeDuration == null) {
            i = 0;
        } else {
            i = Long.hashCode(activeDuration.nanos);
        }
        int i5 = (i2 + i) * 31;
        NanosDuration closingDuration = this.cameraClosingDurationNs;
        if (closingDuration == null) {
            i = 0;
        } else {
            i = Long.hashCode(closingDuration.nanos);
        }
        int i7 = (i5 + i) * 31;
        CameraErrorCode errorCode = this.cameraErrorCode;
        if (errorCode == null) {
            i = 0;
        } else {
            i = Integer.hashCode(errorCode.code);
        }
        return i7 + i;
    }

    @Override
    public final String toString() {
        // The text is labelled CameraStateClosed rather than with the class name; cameraId is
        // shown through CameraIds.toDisplayString, and null fields print as null through string
        // concatenation.
        return "CameraStateClosed(cameraId=" + CameraIds.toDisplayString(this.cameraId) + ", cameraClosedReason=" + this.cameraClosedReason + ", cameraRetryCount=" + this.cameraRetryCount + ", cameraRetryDurationNs=" + this.cameraRetryDurationNs + ", cameraException=" + this.cameraException + ", cameraOpenDurationNs=" + this.cameraOpenDurationNs + ", cameraActiveDurationNs=" + this.cameraActiveDurationNs + ", cameraClosingDurationNs=" + this.cameraClosingDurationNs + ", cameraErrorCode=" + this.cameraErrorCode + ")";
    }
}
