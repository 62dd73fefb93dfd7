/*
 * Suspend block that starts the scroll controller of a CoroutineScopeHolder using a stored
 * timeout. combine makes a fresh instance through create, binds the scope to it and runs
 * invokeSuspend at once with Unit. invokeSuspend never suspends and returns Unit directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SessionEnableCoroutine
        extends SuspendBlock
        implements Function2 {
   public Object scope;
   public final long timeoutMillis;

   public SessionEnableCoroutine(long timeoutMillis, Continuation continuation) {
      // Arity 2 matches Function2: one scope value plus the continuation.
      super(2, continuation);
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object combine(Object value, Object continuation) {
      return ((SessionEnableCoroutine) this.create((CoroutineScopeHolder) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SessionEnableCoroutine coroutine = new SessionEnableCoroutine(this.timeoutMillis, continuation);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.checkResult(result);
      ScrollController scrollMath = ((CoroutineScopeHolder) scope).scrollMath;
      // Starts the controller again from its current state, passing timeoutMillis and 1.
      scrollMath.start(scrollMath.state, timeoutMillis, 1);
      return UnitValue.INSTANCE;
   }
}
