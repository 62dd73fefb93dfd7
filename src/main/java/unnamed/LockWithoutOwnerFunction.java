/*
 * Wraps a two-argument function reference as a Combiner that locks a mutex from inside a
 * coroutine, with the continuation as the second argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LockWithoutOwnerFunction
		extends FunctionReference implements Combiner {

	public static final LockWithoutOwnerFunction LOCK_WITHOUT_OWNER = new LockWithoutOwnerFunction(2, MutexFunctions.class, "lockWithoutOwner",
			"lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

	public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object combine(Object p1, Object p2) {
		Object result = ((MutexLock) p1).lock((Continuation) p2);
		// If the lock suspends, the suspension marker is passed back to the caller; any other
		// result is replaced by the Unit value.
		return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : UnitValue.INSTANCE;
	}
}
