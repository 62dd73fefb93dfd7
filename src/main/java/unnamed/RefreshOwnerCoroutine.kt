package unnamed

// Both modes run the same refresh of the owner.
class RefreshOwnerCoroutine(private val owner: JobHandle, private val mode: Int)
    : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (mode) {
            // Mode 0 and every other mode make the same refresh call.
            0 -> owner.refresh()
            else -> owner.refresh()
        }
    }
}
