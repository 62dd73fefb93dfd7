/*
 * Holds suspension state for FolderDownloadHandler.prepareDownloadTasks. Its fields keep that
 * call's working values across suspensions, and resuming feeds the result back into the same
 * method.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Context context;
    public List items;
    public Combiner callback;
    public String path;
    public ArrayList results;
    public Iterator iterator;
    public boolean enabled;
    public int index;
    public Object result;
    public int label;
    public final FolderDownloadHandler outer;

    public ListContinuation(FolderDownloadHandler folderDownloadHandler, ContinuationImpl completion) {
        super(completion);
        this.outer = folderDownloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step in the low bits while marking a resume; for example,
        // label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the resumed call depends on the values saved in this object.
        return this.outer.prepareDownloadTasks(null, null, this);
    }
}
