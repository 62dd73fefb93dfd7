/*
 * Places each placeable into the scope by passing it, with the constraint at the same index, the
 * layout direction, the current inset values and the alignment, to w20.b.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Places every child with the entry of the same index in [constraints].
 */
internal class PlaceableLayoutAction(
    private val placeables: Array<Placeable?>,
    private val constraints: List<g83>,
    private val layoutContext: n83,
    private val horizontalInset: ri4,
    private val verticalInset: ri4,
    private val alignment: z20,
) : (g24) -> Unit {
    override fun invoke(scope: g24) {
        var i = 0
        for (placeable in placeables) {
            // constraints needs at least as many entries as placeables.
            w20.b(scope, placeable as Placeable, constraints[i], layoutContext.layoutDirection, horizontalInset.V, verticalInset.V, alignment.a)
            i++
        }
    }
}
