/*
 * Holds image metadata (pixel size, camera make and model, resolution, GPS position, capture time
 * and exposure settings), read by Gson under the names in the SerializedName annotations, and
 * turns it into display text. Every getter and function reads only the constructor values. Each
 * returns null when its fields are missing or unusable, so callers can hide that row. The
 * functions that take a Context pull localized labels from resources, while the properties build
 * their text directly.
 */
package com.velveza.aidata.plus.utilities.media

import android.content.Context
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.velveza.aidata.plus.R
import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import unnamed.TimeUtils
import unnamed.NumberUtils
import unnamed.PlainTextReplacementSpan
import com.google.gson.annotations.SerializedName

data class ImageInformation(
    @field:SerializedName("width") val width: Int = 0,
    @field:SerializedName("height") val height: Int = 0,

    @field:SerializedName("make") val make: String? = null,
    @field:SerializedName("model") val model: String? = null,
    @field:SerializedName("xResolution") val xResolution: Double = 0.0,
    @field:SerializedName("yResolution") val yResolution: Double = 0.0,
    @field:SerializedName("resolutionUnit")
    val resolutionUnit: Long = 0,

    @field:SerializedName("latitude") val latitude: Double? = null,
    @field:SerializedName("longitude") val longitude: Double? = null,
    @field:SerializedName("photoTakenTimeMilliseconds") val photoTakenTimeMilliseconds: Long = -1,

    @field:SerializedName("focalLength") val focalLength: Double? = null,
    @field:SerializedName("fNumber") val fNumber: Double? = null,
    @field:SerializedName("exposureTime") val exposureTime: String? = null,
    @field:SerializedName("sensitivity") val sensitivity: String? = null,
) {
    /**
     * Returns null when either resolution is zero, when the unit is neither 2 nor 3, or when any
     * step throws. The throw on the next line only sends the zero case into the catch.
     */
    fun getDpi(context: Context): String? {
        return try {
            if (xResolution == 0.0 || yResolution == 0.0) throw IllegalArgumentException()

            // EXIF resolution unit: 2 = inch, 3 = centimeter
            val dpi = when (resolutionUnit) {
                2L -> {
                    // Equal axes give one number. Unequal axes show both values tagged (X) and
                    // (Y), joined by a division slash.
                    if (xResolution == yResolution) {
                        NumberUtils.format(xResolution).toString()
                    } else {
                        NumberUtils.format(xResolution).toString() + "(X)∕" +
                        NumberUtils.format(yResolution).toString() + "(Y)"
                    }
                }

                3L -> {
                    if (xResolution == yResolution) {
                        // Per-centimeter values are multiplied by 2.54 to give per-inch values,
                        // for example 118.11 becomes about 300.
                        NumberUtils.format(xResolution * 2.54).toString()
                    } else {
                        NumberUtils.format(xResolution * 2.54).toString() + "(X)∕" +
                        NumberUtils.format(yResolution * 2.54).toString() + "(Y)"
                    }
                }

                else -> null
            }

            if (dpi == null) null
            else {
                val pixels = context.getString(R.string.information_label_pixels)
                val inch = context.getString(R.string.information_label_inch)
                // The no-break space keeps the number and its unit on one line.
                dpi + "\u00A0" + pixels + '/' + inch
            }
        } catch (_: Exception) {
            null
        }
    }


    /**
     * Both coordinates are needed, so one alone gives null.
     */
    val geoCoordinate: LatLng? get() = if (latitude != null && longitude != null)
        LatLng(latitude, longitude)
    else null

    val geoCoordinateMessage: String? get() = try {
        if (latitude != null && longitude != null) {
            // Locale.US symbols force a dot as the decimal separator on every device. The pattern
            // allows up to seven fraction digits and drops trailing zeros.
            val formatter = DecimalFormat(
                "0.#######",
                DecimalFormatSymbols(Locale.US)
            )

            formatter.format(latitude) + ", " +
            formatter.format(longitude)
        } else null
    } catch (e: Exception) {
        null
    }

    fun getMegapixelsMessage(context: Context): String? {
        if (width > 0 && height > 0) {
            // Widening to Long before multiplying keeps large dimensions from overflowing Int.
            val pixels = width.toLong() * height.toLong()
            val mpx = pixels / 1000000.0
            // Truncates to two decimals. For example, 4032×3024 = 12,192,768 pixels gives 12.19,
            // while 50×50 = 0.0025 gives 0.00 and so returns null.
            val megapixels = BigDecimal(mpx).setScale(2, RoundingMode.DOWN)
            if (megapixels > BigDecimal.ZERO) {
                val message = context.getString(
                    R.string.information_msg_n_megapixels,
                    megapixels.stripTrailingZeros().toPlainString()
                )
                // No-break spaces keep the message from wrapping.
                return message.replace(" ", "\u00A0")
            }
        }
        return null
    }

    val photoTakenTime: String? get() {
        // The default of -1 means no capture time was stored, while zero is still formatted.
        if (photoTakenTimeMilliseconds < 0) return null
        val t = photoTakenTimeMilliseconds

        return TimeUtils.formatDate(t) + ' ' + TimeUtils.formatTime(t)
    }

    val cameraInformation: String? get() = when {
        !make.isNullOrEmpty() && !model.isNullOrEmpty() ->
            make.trim() + ", " + model.trim()

        !make.isNullOrEmpty() -> make.trim()
        !model.isNullOrEmpty() -> model.trim()
        else -> null
    }

    val cameraSettingsInformation: SpannableString? get() {
        val settings = mutableListOf<String>()

        // Settings are added in a fixed order (focal length, aperture, exposure, sensitivity), and
        // each only when it is positive or non-empty.
        if (focalLength != null && focalLength > 0)
            settings.add(String.format("%.1f", focalLength) + "mm")

        if (fNumber != null && fNumber > 0)
            settings.add("ƒ/" + String.format("%.1f", fNumber))

        if (exposureTime != null && exposureTime.isNotEmpty())
            settings.add("$exposureTime" + "s")

        if (sensitivity != null && sensitivity.isNotEmpty())
            settings.add(sensitivity)

        var spannableString = SpannableStringBuilder()
        // A single setting is appended bare. With two or more, each gets a
        // PlainTextReplacementSpan over its full length and a " ‧ " separator after every entry
        // but the last.
        if (settings.size <= 1) {
            spannableString.append(settings.firstOrNull() ?: "")
        } else settings.forEachIndexed { index, s ->
            spannableString.append(
                SpannableString(s).also {
                    it.setSpan(
                        PlainTextReplacementSpan(),
                        0,
                        s.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )

            if (index < settings.size - 1)
                spannableString.append(" ‧ ")
        }

        // An empty list gives null rather than an empty string.
        return if (settings.isNotEmpty()) SpannableString(spannableString) else null
    }
}
