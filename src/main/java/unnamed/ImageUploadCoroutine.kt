/*
 * Builds an upload request for an image. Glide decodes the image to get its size, and the
 * orientation tag is read through a separately opened descriptor. The caller's descriptor is then
 * streamed as a multipart form-data part, and a JSON metadata block is attached. The Glide target
 * is cleared in the finally block whether building the request returns or throws. A second method
 * walks an array of change kinds and forwards inserts and removes with their array position.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import com.bumptech.glide.Glide
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import java.io.File

/*
 * Upload helpers.
 * Bitmap preview → EXIF read → multipart wrapping → metadata.
 */
class ImageUploadCoroutine {

    suspend fun upload(
        context: Context,
        path: String,
        fileName: String,
        descriptor: AssetFileDescriptor,
        mtime: String
    ): UploadRequest {
        // Load the image as a Bitmap with Glide
        val target =
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(path)
                .w()
                .f(e51.b)
                .submit()
        // get() blocks the calling thread until Glide has decoded the bitmap, and a failed load
        // throws here.
        val bitmap = target.get()
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        // The shorter side is kept, so 4000x3000 gives 3000.
        val minSide = if (originalWidth > originalHeight) originalHeight else originalWidth

        // Read the EXIF orientation, 1 when it is missing or unreadable
        val orientation: Int = try {
            // Content URIs are parsed as they are, and any other path becomes a file Uri, so both
            // go through the content resolver.
            val source: AssetFileDescriptor? = if (path.startsWith("content")) {
                val uri = Uri.parse(path)
                context.contentResolver.openAssetFileDescriptor(uri, "r")
            } else {
                val file = File(path)
                context.contentResolver.openAssetFileDescriptor(Uri.fromFile(file), "r")
            }
            // use closes the descriptor, and a null descriptor yields 1.
            source?.use {
                val value = ExifReader(it.fileDescriptor).getAttributeInt(1, "Orientation")
                // A tag value of 0 is reported as 1.
                if (value != 0) value else 1
            } ?: 1
        } catch (e: Exception) {
            // Any failure while opening or reading falls back to 1, so orientation never stops the
            // upload.
            1
        }

        try {
        val request = coroutineScope {
            UploadRequest.create(context, path, fileName, bitmap, minSide)
        }

        // Build the multipart file part
        val contentType = ContentTypes.parse("multipart/form-data")
        // The body streams the caller's descriptor, and its length also fills the size field in
        // the metadata.
        val stream = descriptor.createInputStream()
        val length = descriptor.length
        val body = StreamRequestBody()
        body.contentType = contentType
        body.stream = stream
        body.length = length
        request.addPart(
            MultipartAndPngUtils.createFormDataPart(
                fileName,
                fileName,
                body
            )
        )

        // Metadata of the uploaded file
        request.setMetadata(
            JSONObject()
                .put("name", fileName)
                .put("mtime", mtime)
                .put("size", descriptor.length)
                .put("width", originalWidth)
                .put("height", originalHeight)
                .put("orientation", orientation)
        )

        return request
        } finally {
            // Release the Glide request
            Glide.with(context.applicationContext).clear(target)
        }
    }

    /*
     * Applies each change kind in order, passing its position in the array.
     */
    suspend fun applyChanges(
        kinds: Array<ChangeKind>,
        applier: ChangeApplier,
        target: ChangeTarget
    ) {
        var index = 0
        for (kind in kinds) {
            val next = index + 1
            // Dispatch is by ordinal, so the order of the constants matters: 0 is skipped, 1
            // inserts, 2 removes, and any other ordinal throws.
            when (kind.ordinal) {
                0 -> {}
                1 -> applier.applyInsert(target, index)
                2 -> applier.applyRemove(target, index)
                else -> throw NoWhenBranchMatchedException()
            }
            // The index advances for every kind, including skipped ones, so for the ordinals [0,
            // 1] the insert gets index 1.
            index = next
        }
    }
}
