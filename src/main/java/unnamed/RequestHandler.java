/*
 * Declares a suspending-style handler that takes a method name and a Function1, along with a
 * coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface RequestHandler {
    Object handle(String method, Function1 args, ContinuationImpl continuation);
}
