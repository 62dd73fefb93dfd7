/*
 * Continuation for ContextOperation.execute; invokeSuspend records the resumed value and re-enters
 * execute with null arguments and this object.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public Context context;
  public String name;
  public ResourceHandle handle;
  public Object result;
  public int state;
  public final ContextOperation owner;

  public SuspendContinuation(ContextOperation operation, ContinuationImpl completion) {
    super(completion);
    this.owner = operation;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit and keeps the other bits, so state 2 becomes Integer.MIN_VALUE | 2.
    this.state |= Integer.MIN_VALUE;
    return this.owner.execute(null, null, this);
  }
}
