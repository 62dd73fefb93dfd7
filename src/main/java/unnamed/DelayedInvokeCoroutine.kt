package unnamed

class DelayedInvokeCoroutine(
    val collector: suspend (CallbackScope, PackedPosition) -> Any?,
    val sender: CallbackScope,
    val config: PointerSample,
    val caseIndex: Int
) {

    // Both variants pass the sample position on to the callback.
    suspend fun run() {
        // The position is wrapped before it is passed to the collector; caseIndex is not read
        // here.
        val c = config.position
        val dp = PackedPosition(c)
        val c1 = collector
        c1(sender, dp)
    }
}
