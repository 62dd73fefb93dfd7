/*
 * Holds a suspended Ticker.collect call's state in public fields across suspensions. Resuming
 * re-enters collect with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
  public TimerScope flow;
  public LaunchStage collector;
  public boolean isStarted;
  public Object result;
  public int label;

  public CollectContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the label's sign bit before re-entering collect.
    this.label |= Integer.MIN_VALUE;
    return Ticker.collect(null, false, null, this);
  }
}
