package unnamed

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.utilities.media.ImageInformation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads what a phone picture says about itself (the image information page, FetchTask kind 15
 * through ImageInfoTask kind 20): its size, and from its EXIF data the camera, resolution, place,
 * time taken and camera settings.
 */
class MediaRepository {
    /** Null when the file is gone or is no picture that can be read. */
    fun imageInformation(file: LocalFile): ImageInformation? {
        val imageFile = File(file.path)
        if (!imageFile.exists()) return null
        return try {
            val exif = ExifInterface(imageFile.absolutePath)
            var width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            var height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            if (width <= 0 || height <= 0) {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(imageFile.absolutePath, options)
                width = options.outWidth
                height = options.outHeight
            }
            val location = exif.latLong
            // The capture time is written in the EXIF date layout, read in the device's time zone;
            // -1 when absent or unreadable.
            val taken = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.let {
                try {
                    SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(it)?.time
                } catch (e: Exception) {
                    null
                }
            } ?: -1L
            ImageInformation(
                width = width,
                height = height,
                make = exif.getAttribute(ExifInterface.TAG_MAKE),
                model = exif.getAttribute(ExifInterface.TAG_MODEL),
                xResolution = exif.getAttributeDouble(ExifInterface.TAG_X_RESOLUTION, 0.0),
                yResolution = exif.getAttributeDouble(ExifInterface.TAG_Y_RESOLUTION, 0.0),
                resolutionUnit = exif.getAttributeInt(ExifInterface.TAG_RESOLUTION_UNIT, 0).toLong(),
                latitude = location?.get(0),
                longitude = location?.get(1),
                photoTakenTimeMilliseconds = taken,
                focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, -1.0).takeIf { it > 0 },
                fNumber = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, -1.0).takeIf { it > 0 },
                exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME),
                sensitivity = exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)?.let { "ISO\u00A0$it" },
            )
        } catch (e: Exception) {
            null
        }
    }
}
