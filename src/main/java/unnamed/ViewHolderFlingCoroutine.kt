/*
 * Calls holder.V.a with 0 and velocity, or with the arguments swapped when reverse is set, and
 * does not use scope.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder

class ViewHolderFlingCoroutine(
    val reverse: Boolean,
    val holder: AndroidViewHolder,
    val velocity: Long,
) {
    suspend operator fun invoke(scope: cw0): Unit {
        if (!reverse) {
            holder.V.a(0L, velocity)
        } else {
            holder.V.a(velocity, 0L)
        }
    }
}
