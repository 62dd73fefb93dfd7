/*
 * Holds the state of a suspended call to ScrollScope.execute. Its fields keep values across
 * suspension, and invokeSuspend resumes by storing the result, setting the top bit of field and
 * calling execute again with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends BaseContinuation {
  public final ScrollScope owner;
  public ValueProvider value;
  public ResultHolder holder;
  public Object result;
  public float scale;
  public int field;

  public SuspendLambdaContinuation(ScrollScope scrollscope, BaseContinuation continuation) {
    super(continuation);
    this.owner = scrollscope;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    this.field |= Integer.MIN_VALUE;
    return this.owner.execute(null, null, this);
  }
}
