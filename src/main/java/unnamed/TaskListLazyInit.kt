package unnamed

/**
 * The initializers of TaskListManager's lazy values, by kind: 1 the client that asks the NAS to
 * cancel its tasks (TaskRemoteClient), 2 the list of screens and view models that hear when the
 * task list changes.
 */
class TaskListLazyInit(@JvmField val kind: Int) {
    fun invoke(): Any = when (kind) {
        1 -> TaskRemoteClient()
        2 -> ArrayList<Cancellable2>()
        else -> throw IllegalArgumentException("TaskListLazyInit: unknown kind $kind")
    }
}
