package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number text for the image information rows. */
object NumberUtils {
    /** Up to two fraction digits, none when whole: 72.0 gives "72", 299.72 stays "299.72". */
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(value)
}
