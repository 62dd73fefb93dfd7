/*
 * Declares one value-processing operation in a plain form and a suspending form.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
   Object process(Object value);

   Object processSuspend(Object value, Continuation continuation);
}
