package unnamed

import android.content.res.AssetFileDescriptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

/**
 * A request body that streams a phone file through its descriptor (BackupUploader's single-file
 * upload), with the descriptor's length as the content length; a listener hears the percent of
 * the bytes written (the progress of the upload or share queue that runs the row).
 */
class InputStreamRequestBody(private val mediaType: MediaType?, private val descriptor: AssetFileDescriptor, private val listener: UploadProgressListener? = null) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = descriptor.length

    override fun writeTo(sink: BufferedSink) {
        descriptor.createInputStream().source().use {
            if (listener == null) {
                sink.writeAll(it)
                return
            }
            val total = contentLength()
            val buffer = Buffer()
            var written = 0L
            while (true) {
                val read = it.read(buffer, 8192L)
                if (read == -1L) break
                sink.write(buffer, read)
                written += read
                if (total > 0) listener.dispatchState((written * 100 / total).toInt())
            }
        }
    }
}
