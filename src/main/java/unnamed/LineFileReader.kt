/*
 * Keeps a file, the reader chain opened over it, and the charset candidates for decoding it.
 * loadCharsetNames runs detection only while no matches are stored. open closes any earlier chain,
 * then rebuilds the stream, reader and line reader for the chosen charset and resets the closed
 * and atEnd flags.
 */
package unnamed

import android.icu.text.CharsetMatch
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.nio.charset.Charset
import kotlinx.coroutines.coroutineScope

class LineFileReader(internal val file: File) {
    private lateinit var fileInputStream: FileInputStream
    private lateinit var inputStreamReader: InputStreamReader
    internal lateinit var lineNumberReader: LineNumberReader
    /** The open stream, or null before the first open. */
    internal val fileStream: FileInputStream? get() = if (::fileInputStream.isInitialized) fileInputStream else null
    internal var closed = false
    @JvmField var atEnd = false
    internal var encodingEntries: List<CharsetMatch> = emptyList()
    internal var charsetNames: List<String> = listOf("UTF-8")
    @JvmField var charsetName: String = "UTF-8"

    fun close() {
        // Each close has its own guard, so one failure does not skip the rest. Before the first
        // open, all three lateinit fields throw on access and are printed.
        try { lineNumberReader.close() } catch (e: Exception) { e.printStackTrace() }
        try { inputStreamReader.close() } catch (e: Exception) { e.printStackTrace() }
        try { fileInputStream.close() } catch (e: Exception) { e.printStackTrace() }
    }

    suspend fun loadCharsetNames(): List<String> {
        if (encodingEntries.isEmpty()) coroutineScope { detectCharsets() }
        return charsetNames
    }

    fun open(charset: String) {
        charsetName = charset
        var index = charsetNames.indexOf(charset)
        // An unknown name falls back to index 0, and with no matches UTF-8 is used. charsetName
        // still keeps the requested name.
        if (index < 0) index = 0
        val name = if (encodingEntries.isNotEmpty()) encodingEntries[index].name else "UTF-8"
        close()
        fileInputStream = FileInputStream(file)
        inputStreamReader = InputStreamReader(fileInputStream, Charset.forName(name))
        lineNumberReader = LineNumberReader(inputStreamReader)
        closed = false
        atEnd = false
    }
}
