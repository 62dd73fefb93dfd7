/*
 * Variant 0 runs the source's action, and any other variant calls load.
 */
package unnamed

class PreloadSuspendLambda(
    private val source: PreloadSource,
    private val variant: Int
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> source.action.execute()
            else -> source.load()
        }
    }
}
