/*
 * Suspension state for CameraSession.awaitTimeout. On resumption it stores the result, sets the
 * sign bit of resumeLabel and calls awaitTimeout again with itself, so that call can continue from
 * its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeLongContinuation extends ContinuationImpl {
    public long savedLong;
    public Object savedResult;
    public int resumeLabel;
    public final CameraSession cameraSession;

    public ResumeLongContinuation(CameraSession cameraSession, ContinuationImpl continuation) {
        super(continuation);
        this.cameraSession = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.cameraSession.awaitTimeout(0L, this);
    }
}
