/*
 * Decides from a tree node's state ordinal whether the node counts as settled in lookahead. It
 * then lists the node's children as measurables, all of one kind chosen by that decision.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

object MeasureUtils {
    fun isLookaheadSettled(node: TreeNode): Boolean {
        return when (node.stateHolder.state.ordinal) {
            1, 3 -> true
            0, 2 -> false
            // Ordinal 4 defers to the parent and recurses upward until a node with ordinal 0 to 3
            // decides; a parentless node in state 4 throws.
            4 -> {
                // An idle node takes the state of its parent
                val parent = node.parent() ?: throw IllegalArgumentException("no parent for idle node")
                isLookaheadSettled(parent)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun collectChildren(scope: BaseMeasureScope): ArrayList<*> {
        val node = (scope as MeasureScopeWithLayoutNode).n0()
        // This is computed once for the parent, so every child yields a lookahead measurable, or
        // every child yields a plain one.
        val lookahead = isLookaheadSettled(node)
        val children = node.children() as NodeList

        val size = children.vector.size
        val result = ArrayList<Any?>(size)
        for (i in 0 until size) {
            val child = children[i] as TreeNode
            result.add(if (lookahead) child.lookaheadMeasurable() else child.measurable())
        }
        return result
    }

    val EMPTY: LongKeyTable = LongKeyTable(0, LongArray(0), arrayOfNulls(0))
}
