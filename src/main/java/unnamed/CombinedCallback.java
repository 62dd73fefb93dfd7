/*
 * Marker interface joining CoroutineScope and SuspendAction; it adds no members.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface CombinedCallback extends CoroutineScope, SuspendAction
{
}
