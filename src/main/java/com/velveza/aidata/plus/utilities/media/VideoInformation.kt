/*
 * Holds video dimensions, duration and an optional first-frame bitmap, read by Gson under the
 * annotated names. It formats the duration as a clock string and the pixel count as a megapixel
 * message. Both members return null when their input is missing or not positive.
 */
package com.velveza.aidata.plus.utilities.media

import android.content.Context
import android.graphics.Bitmap
import com.velveza.aidata.plus.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class VideoInformation(
    @field:SerializedName("width") val width: Int = 0,
    @field:SerializedName("height") val height: Int = 0,
    @field:SerializedName("durationMilliseconds") val durationMilliseconds: Long = -1,

    @field:SerializedName("firstFrame")  val firstFrame: Bitmap? = null,
) {
    val durationMessage: String? get() {
        val duration = durationMilliseconds
        // The default of -1 means unknown duration. Integer division then drops the milliseconds,
        // so 3,725,400 ms becomes 3725 s and shows as 01:02:05.
        if (duration < 0) return null
        val seconds = duration / 1000
        val hour = seconds / 3600
        val min = (seconds % 3600) / 60
        val sec = seconds % 60
        return if (hour > 0) {
            String.format(Locale.US,"%02d:%02d:%02d", hour, min, sec)
        } else {
            // Under an hour the hours field is left out, so 65,000 ms shows as 01:05.
            String.format(Locale.US,"%02d:%02d", min, sec)
        }
    }

    fun getMegapixelsMessage(context: Context): String? {
        if (width > 0 && height > 0) {
            // Same method as ImageInformation: a Long product, truncation to two decimals, and
            // null when the result truncates to zero.
            val pixels = width.toLong() * height.toLong()
            val mpx = pixels / 1000000.0
            val megapixels = BigDecimal(mpx).setScale(2, RoundingMode.DOWN)
            if (megapixels > BigDecimal.ZERO) {
                val message = context.getString(
                    R.string.information_msg_n_megapixels,
                    megapixels.stripTrailingZeros().toPlainString()
                )
                return message.replace(" ", "\u00A0")
            }
        }
        return null
    }
}
