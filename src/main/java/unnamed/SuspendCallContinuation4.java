/*
 * Keeps the resumed result and the label for P2pInfoLoader.fetchP2pInfo. invokeSuspend stores the
 * result, sets label's sign bit, and calls fetchP2pInfo again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation4 extends ContinuationImpl {
  public Object result;
  public int label;
  public final P2pInfoLoader owner;

  public SuspendCallContinuation4(P2pInfoLoader owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.fetchP2pInfo(this);
  }
}
