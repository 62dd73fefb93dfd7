package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the drag start (kind 0) or drag stop (other kinds) callback of [node]. */
class DragCallbackTask(
    private val node: a91,
    private val packedValue: Long,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> node.x0(scope, dp3(packedValue))
            else -> {
                // Decodes the two packed float halves: the high 32 bits are x, the low 32 bits are
                // y.
                val x = Float.fromBits((packedValue shr 32).toInt()) * 1.0f
                val y = Float.fromBits((packedValue and 0xffffffffL).toInt()) * 1.0f
                // Repacks as (x, y); multiplying by 1.0f leaves both unchanged.
                val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                // Picks the velocity component along the node's orientation.
                val speed = if (node.v0 == at3.Vertical) v66.c(scaled) else v66.b(scaled)
                node.y0(scope, speed)
            }
        }
    }
}
