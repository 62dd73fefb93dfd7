package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Overscroll configuration.
 *
 * @param glowColor The color applied to the overscroll glow effect.
 * @param drawPadding The area surrounding the glow where it is drawn.
 */
@Stable
internal class OverscrollConfiguration(
    val glowColor: Color = Color(0xFF666666),
    val drawPadding: PaddingValues = PaddingValues(0.dp)
) {
    /**
     * Lists both fields so logs can tell configurations apart.
     */
    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OverscrollConfiguration) {
            return false
        }
        return glowColor == other.glowColor &&
            drawPadding == other.drawPadding
    }

    /**
     * Combines the same two fields as equals with the usual 31 multiplier, keeping hashCode
     * consistent with equality.
     */
    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }
}
