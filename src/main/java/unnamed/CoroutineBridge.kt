package unnamed

abstract class CoroutineBridge {
    companion object {
        @JvmField
        val pagingPool = PagingPool(15)

        @JvmField
        val sessionCache = SessionCache()

        @JvmField
        val requestQueue = IdentityDensity(1)

        @JvmField
        val dispatcherGate = DispatcherGate()

        // Runs the block with default priority and converts the value it stored in the holder.
        @JvmStatic
        suspend fun collectResult(
            node: Node,
            id1: Long
        ): ColorSpaceValue {
            // The holder is filled by the block passed to mutate and read only after mutate
            // returns.
            val temp2 = ResultHolder()
            node.mutate(
                MutationPriority.Default,
                FileBackupCoroutine2(node, id1, temp2, null, 4)
            )
            // Reads the holder after mutate so the value stored by the block is the one packed.
            return ColorSpaceValue(node.pack(temp2.value))
        }
    }
}
