/*
 * Holds the resumed result, the label, a WorkerState and an iterator for SuspendWorker.process
 * between suspensions. invokeSuspend stores the result, sets label's sign bit, and calls process
 * again with this continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation5 extends ContinuationImpl {
  public Object result;
  public int label;
  public WorkerState state;
  public final SuspendWorker owner;
  public Iterator iterator;

  public ResumeContinuation5(SuspendWorker owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.process(null, this);
  }
}
