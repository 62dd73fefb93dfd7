/*
 * On invoke, kind 0 calls node.update(); any other kind notifies node's ModifierLocalConsumer
 * element.
 */
package unnamed

import androidx.compose.ui.modifier.ModifierLocalConsumer

internal class ModifierLocalCallback(val node: ElementNode, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> node.update()
            else -> (node.element as ModifierLocalConsumer).onModifierLocalsUpdated(node)
        }
    }
}
