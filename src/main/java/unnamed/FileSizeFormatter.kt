/*
 * Turns a byte count into the lists' size text: the first threshold the size reaches, checked from
 * the largest unit down, picks the divisor and the unit's string resource, and the quotient keeps
 * at most two decimals.
 */
package unnamed

import android.content.Context

import com.velveza.aidata.plus.R

import java.text.NumberFormat
import java.util.Locale

/** The size texts of the file lists (split out of ShareFolderFileHelper's companion). */
object FileSizeFormatter {
    /**
     * formats a byte count with a binary unit
     */
    @JvmStatic
    fun formatFileSize(context: Context, size: Double): String {
        // Locale.US fixes the separators: 1536.0 gives 1536 / 1024 = 1.5, shown as "1.5" with the
        // kilobyte text, and 1000.0 stays in bytes as "1,000".
        val percent = NumberFormat.getInstance(Locale.US)
        percent.maximumFractionDigits = 2
        // Zero and negative sizes show as 0 with the singular byte unit.
        val (amount, unit) = if (size <= 0.0) {
            percent.format(0L) to context.getString(R.string.unit_byte)
        } else if (size >= 1.2089258196146292E24) {
            percent.format(size / 1.2089258E24f) to context.getString(R.string.unit_yottabyte)
        } else if (size >= 1.1805916207174113E21) {
            percent.format(size / 1.1805916E21f) to context.getString(R.string.unit_zettabyte)
        } else if (size >= 1.152921504606847E18) {
            percent.format(size / 1152921504606846976L) to context.getString(R.string.unit_exabyte)
        } else if (size >= 1.125899906842624E15) {
            percent.format(size / 1125899906842624L) to context.getString(R.string.unit_petabyte)
        } else if (size >= 1.099511627776E12) {
            percent.format(size / 1099511627776L) to context.getString(R.string.unit_terabyte)
        } else if (size >= 1.073741824E09) {
            percent.format(size / 1073741824L) to context.getString(R.string.unit_gigabyte)
        } else if (size >= 1.048576E06) {
            percent.format(size / 1048576L) to context.getString(R.string.unit_megabyte)
        } else if (size >= 1024.0) {
            percent.format(size / 1024L) to context.getString(R.string.unit_kilobyte)
        } else if (size <= 1.0) {
            percent.format(1L) to context.getString(R.string.unit_byte)
        } else {
            percent.format(size) to context.getString(R.string.unit_bytes)
        }
        return "$amount $unit"
    }
}
