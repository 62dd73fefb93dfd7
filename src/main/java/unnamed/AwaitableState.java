/*
 * Coroutine Job whose result can be awaited by suspending, read at once, or chosen in a select.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause1;

public interface AwaitableState extends Job {
    Object awaitResult(Continuation Continuation);

    Object currentValue();

    SelectClause1 getFlow();
}
