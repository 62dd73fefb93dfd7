/*
 * Reads a text file in chunks of up to 100 lines for a LineFileReader. Before the first chunk,
 * detectCharsets ranks likely encodings with ICU and the reader is opened with the top-ranked one.
 * Each later call resumes from the mark left by the previous call and sets atEnd once the lines
 * run out.
 */
package unnamed

import android.icu.text.CharsetDetector
import java.io.BufferedInputStream
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun LineFileReader.detectCharsets() {
    try {
        withContext(Dispatchers.IO) {
            // ICU's detector ranks the charsets that fit the file's first bytes, best first.
            BufferedInputStream(FileInputStream(file)).use { stream ->
                encodingEntries = CharsetDetector().setText(stream).detectAll().toList()
                charsetNames = encodingEntries.map { it.name }
            }
        }

    } catch (e: Exception) {
        // On any failure the ranking is dropped and UTF-8 becomes the only candidate, so
        // charsetNames[0] still has a value when the reader is opened.
        e.printStackTrace()
        encodingEntries = listOf()
        charsetNames = listOf("UTF-8")
    }
}

/** Reads up to 100 lines, continuing from the position marked by the previous call. */
suspend fun LineFileReader.readLineChunk(): String {
    if (fileStream == null) {
        if (encodingEntries.isEmpty()) {
            coroutineScope { detectCharsets() }
        }

        open(charsetNames[0])
    }

    var ret = ""
    try {
        if (closed) {
            // After the first chunk, this returns to the mark set just after the last line read.
            lineNumberReader.reset()
        }
        for (i in 0 until 100) {
            val line = lineNumberReader.readLine()

            // Marks the position after each line so that the next call can reset to it.
            lineNumberReader.mark(0)
            closed = true
            if (line != null) {
                ret += line + "\n"
            } else {
                atEnd = true
                break
            }
        }

        return ret
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    return ret
}
