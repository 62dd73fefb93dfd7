package unnamed;

/**
 * Joins both parent interfaces and adds no members of its own.
 */
public interface CombinedCallback extends CoroutineContextHolder, SuspendAction
{
}
