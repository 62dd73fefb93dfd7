/*
 * Turns Gson-parsed image metadata from the share folder into an ImageInformation through
 * getImageInformation. For each value it tries the nested Exif object first, then the matching
 * top-level field, and otherwise uses a default of 0.0, 0L or -1L. Rational strings such as "72/1"
 * are divided out by calculateRational, and GPS triples become signed decimal degrees. Any parse
 * failure becomes null rather than an exception, and ISO is reported only when it is positive.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.velveza.aidata.plus.utilities.media.ImageInformation
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * Camera values arrive as strings, some rational and some plain decimal, and getImageInformation
 * decides for each field which form it accepts.
 */
data class ShareFolderImageInformationData(
    @SerializedName("height") val height: Int = 0,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("mime_type") val mimeType: String? = null,
    @SerializedName("orientation") val orientation: Int = 0,
    @SerializedName("date_time") val dateTime: String? = null,
    @SerializedName("make") val make: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("exposure_time") val exposureTime: String? = null,
    @SerializedName("fnumber") val fNumber: String? = null,
    @SerializedName("aperture") val aperture: String? = null,
    @SerializedName("focal_length") val focalLength: String? = null,
    @SerializedName("flash") val flash: Int = 0,
    @SerializedName("iso") val iso: Int = 0,
    @SerializedName("x_resolution") val xResolution: String? = null,
    @SerializedName("y_resolution") val yResolution: String? = null,
    @SerializedName("exif") val exif: Exif? = null
) {

    private fun calculateRational(rationalString: String): Double {
        val parts = rationalString.split("/")
        if (parts.size != 2) throw IllegalArgumentException("Invalid fraction format")
        return parts[0].trim().toDouble() / parts[1].trim().toDouble()
    }

    // Converts "deg, min, sec" rationals plus an N/S/E/W reference into signed decimal degrees
    private fun convertGeoFormatToDouble(rationalString: String, ref: String): Double {
        try {
            // The value must split into exactly three pieces on single spaces or commas, as in
            // "35/1 30/1 36/1" or "35/1,30/1,36/1". Any other count is rejected.
            val parts = rationalString.trim().split(" ", ",")
            if (parts.size != 3) throw IllegalArgumentException("Invalid Geo format")

            val degrees = calculateRational(parts[0])
            val minutes = calculateRational(parts[1])
            val seconds = calculateRational(parts[2])

            // For example, 35°, 30' and 36" give 35 + 0.5 + 0.01 = 35.51.
            val totalDegrees = degrees + (minutes / 60) + (seconds / 3600)

            // The reference is matched case-insensitively, so "s" also negates the value.
            return when (ref.uppercase(Locale.US)) {
                "N", "E" -> totalDegrees
                "S", "W" -> -totalDegrees
                else -> throw IllegalArgumentException("Invalid reference: $ref")
            }
        } catch (e: Exception) {
            // Every failure, including an unknown reference, is rethrown as one
            // IllegalArgumentException with the original error kept as its cause.
            throw IllegalArgumentException("Invalid rationalString: $rationalString", e)
        }
    }

    /**
     * Returns a location only when all four GPS fields are present and both coordinates parse, so
     * a half-parsed location is never returned.
     */
    private fun getLocationInformation(): Pair<Double, Double>? {
        val gpsLatitude = exif?.gpsLatitude
        val gpsLatitudeRef = exif?.gpsLatitudeRef
        val gpsLongitude = exif?.gpsLongitude
        val gpsLongitudeRef = exif?.gpsLongitudeRef

        return if (gpsLatitude != null && gpsLatitudeRef != null &&
            gpsLongitude != null && gpsLongitudeRef != null) {
            try {
                val latitude = convertGeoFormatToDouble(gpsLatitude, gpsLatitudeRef)
                val longitude = convertGeoFormatToDouble(gpsLongitude, gpsLongitudeRef)
                Pair(latitude, longitude)
            } catch (e: Exception) { null }
        } else null
    }

    fun getImageInformation(): ImageInformation {
        // An EXIF rational such as "300/1" gives 300.0. Without one, or if it fails to parse, a
        // plain decimal such as "72" is used, and otherwise 0.0.
        val xResolution = this.exif?.imageXResolution?.takeIf { it.contains('/') }?.let {
            try { calculateRational(it) } catch (e: Exception) { null }
        } ?: this.xResolution?.let{
            it.toDoubleOrNull()
        } ?: 0.0
        val yResolution = this.exif?.imageYResolution?.takeIf { it.contains('/') }?.let {
            try { calculateRational(it) } catch (e: Exception) { null }
        } ?: this.yResolution?.let {
            it.toDoubleOrNull()
        } ?: 0.0
        // The resolution unit comes only from EXIF, with 0 when it is absent.
        val xyUnit = this.exif?.imageResolutionUnit ?: 0L
        val locationInformation = getLocationInformation()
        return ImageInformation(
            width = this.width,
            height = this.height,
            make = this.make?.takeIf{ it.isNotEmpty() } ?: this.exif?.imageMake,
            model = this.model?.takeIf{ it.isNotEmpty() } ?: this.exif?.imageModel,
            xResolution = xResolution,
            yResolution = yResolution,
            resolutionUnit = xyUnit,
            latitude = locationInformation?.first,
            longitude = locationInformation?.second,
            photoTakenTimeMilliseconds = this.exif?.photoDateTimeOriginal?.let{
                try {
                    // The EXIF date pattern is parsed in the default time zone. A missing or
                    // unparseable value gives -1L.
                    val dateTimeFormat = SimpleDateFormat(
                        "yyyy:MM:dd HH:mm:ss",
                        Locale.US
                    )
                    dateTimeFormat.parse(it)?.run { time }
                } catch (e: Exception) {
                    null
                }
            } ?: -1L,
            focalLength = this.focalLength?.takeIf { it.contains('/') }?.let {
                // Focal length and f-number accept only rational form, so a plain "2.8" yields
                // null.
                try { calculateRational(it) } catch (e: Exception) { null }
            },
            fNumber = this.fNumber?.takeIf { it.contains('/') }?.let {
                try { calculateRational(it) } catch (e: Exception) { null }
            },
            sensitivity = this.iso.takeIf{ it > 0 }?.run { "ISO\u00A0$this" },
            exposureTime = this.exposureTime
        )
    }
}
