/*
 * Keeps a SortOptionsBinding state, the resumed result and the label for owner.transform.
 * invokeSuspend stores the result, sets label's sign bit, and calls transform again with null for
 * both arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
  public SortOptionsBinding state;
  public Object result;
  public int label;
  public final SortOptionsBinding owner;

  public TransformContinuation(SortOptionsBinding owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.transform(null, null, this);
  }
}
