/*
 * A continuation frame for FilePagingSource.process. On resume it stores the result, sets the sign
 * bit of resultFlags, and calls process again with null and itself.
 */
package unnamed;

public final class DelegatingStateContinuation extends BaseContinuation {
    public final FilePagingSource owner;
    public Object result;
    public int resultFlags;
    public int index;
    public int count;

    public DelegatingStateContinuation(FilePagingSource filePagingSource, BaseContinuation continuation) {
        super(continuation);
        this.owner = filePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
