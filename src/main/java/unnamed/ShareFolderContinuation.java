/*
 * Keeps the suspended state of CameraStreamHelper.resolve: three strings, a stream source, a flag
 * and an int survive each suspension, and invokeSuspend stores the result, sets label's sign bit
 * and calls resolve again to resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareFolderContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public StreamSource L$3;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final CameraStreamHelper this$0;

    public ShareFolderContinuation(CameraStreamHelper cameraStreamHelper, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cameraStreamHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, null, false, this);
    }
}
