/*
 * Continuation for the suspending ShareFolderFileHelper.fetchFavoriteList: invokeSuspend stores
 * the resumed value in result, sets the high bit of label and calls fetchFavoriteList again with
 * null and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareFolderFileHelper helper;

    public ResumeContinuation2(ShareFolderFileHelper shareFolderFileHelper, ContinuationImpl completion) {
        super(completion);
        this.helper = shareFolderFileHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShareFolderFileHelper.fetchFavoriteList(this.helper, null, this);
    }
}
