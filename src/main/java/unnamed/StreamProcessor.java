/*
 * Subclasses receive load parameters through submit and do their work in process, given a
 * continuation.
 */
package unnamed;

public abstract class StreamProcessor {
    public final ListenerSet listeners = new ListenerSet(4);

    public abstract Object process(IndexedFactory ioScope, CoroutineContinuation continuation);

    public abstract void submit(LoadParams params);
}
