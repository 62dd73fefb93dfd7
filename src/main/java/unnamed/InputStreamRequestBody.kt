package unnamed

import android.content.res.AssetFileDescriptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A request body that streams a phone file through its descriptor (BackupUploader's single-file
 * upload), with the descriptor's length as the content length.
 */
class InputStreamRequestBody(private val mediaType: MediaType?, private val descriptor: AssetFileDescriptor) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = descriptor.length

    override fun writeTo(sink: BufferedSink) {
        descriptor.createInputStream().source().use { sink.writeAll(it) }
    }
}
