package unnamed

class SuspendingInvoker(private val host: TaskHost, private val variant: Int) {

    // The variant selects which of the controller's operations is awaited.
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> TaskHost.getController(host).run()
        // Variants 1 and 2 cast the returned task to SuspendStep2; any other type throws
        // ClassCastException.
        1 -> (TaskHost.getController(host).primaryTask() as SuspendStep2).await()
        else -> (TaskHost.getController(host).secondaryTask() as SuspendStep2).await()
    }
}
