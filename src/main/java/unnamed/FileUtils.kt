/*
 * Holds file and app-integration helpers built around one rule: getFileType lowercases an
 * extension and maps it to a category string such as FILE_TYPE_IMAGE. getMimeType,
 * getFileIconResource and openFile all branch on that exact text, so adding an extension there
 * changes MIME choice, icon fallback and viewer selection together. The only instance method
 * copies an input stream into a file, choosing a free file name and reporting progress. Everything
 * else lives in the companion object and keeps no state between calls. shareFiles and openFile
 * both build content URIs through FileProvider with the authority package name plus ".provider",
 * which must match the provider the app declares.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.service.notification.StatusBarNotification
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.FragmentActivity

import com.velveza.aidata.plus.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale

/**
 * Only writeStreamToFile needs an instance, and it reads no fields, so every instance behaves the
 * same.
 */
class FileUtils {

    /**
     * Copies remoteFileStream into parentDirPath/fileName, creating the directory when needed,
     * then hands the written File to onSuccess. Progress is reported after every chunk as the
     * running byte total, not a fraction, so a caller that wants a percentage must divide by a
     * size it already knows. Any exception thrown inside is routed to onStreamError instead of
     * propagating, including one thrown by onSuccess or updateProgress. The input stream is read
     * to its end but not closed here, so the caller owns it.
     */
    suspend fun writeStreamToFile(
        parentDirPath: String,
        fileName: String,
        remoteFileStream: InputStream,
        onSuccess: suspend (File) -> Unit,
        onStreamError: suspend (Exception) -> Unit,
        updateProgress: (suspend (Double) -> Unit)?,
        overwrite: Boolean
    ) {
        // One try covers directory creation, naming, copying and the onSuccess call. A failure at
        // any of these steps reaches onStreamError, and onSuccess never runs after a failed copy.
        try {
            val parentDir = File(parentDirPath)
            // The mkdirs result is not checked. If the directory still does not exist, the
            // FileOutputStream below throws and the error path runs.
            if (!parentDir.exists()) parentDir.mkdirs()

            var localFile = File(parentDir, fileName)
            // With overwrite, an existing file with the exact name is deleted first. Otherwise the
            // loop below searches for a free name.
            if (overwrite) {
                if (localFile.exists()) localFile.delete()
            } else {
                // Numbering starts at 1, so the first renamed copy carries (1).
                var count = 1
                // Each pass builds the candidate from the original fileName, not from the previous
                // candidate, so suffixes never stack. For example: report.pdf, then report
                // (1).pdf, then report (2).pdf, until a name is free.
                while (localFile.exists()) {
                    // The last dot splits the base name from the extension, so archive.tar.gz
                    // becomes archive.tar (1).gz. A name with no dot gets the suffix at the end,
                    // as in notes (1). A leading dot gives an empty base, so .env becomes a name
                    // that starts with a space followed by (1).env.
                    val dotIndex = fileName.lastIndexOf(".")
                    val newName = if (dotIndex == -1) {
                        "$fileName ($count)"
                    } else {
                        val base = fileName.substring(0, dotIndex)
                        val ext = fileName.substring(dotIndex)
                        "$base ($count)$ext"
                    }
                    localFile = File(parentDir, newName)
                    count++
                }
            }

            // use closes the output file even when a read or write throws, and it does so before
            // the catch below runs.
            FileOutputStream(localFile).use { localFileStream ->
                val buffer = ByteArray(0x4000)
                // Running total of bytes written, kept as a Double because updateProgress takes
                // one. After reads of 16384 and then 500 bytes, it reports 16384.0 and then
                // 16884.0.
                var sum = 0.0
                while (true) {
                    // read may return fewer bytes than the 16384-byte buffer holds; only bytesRead
                    // bytes are written and counted. A return of -1 marks the end of the stream
                    // and is the only way out of the loop apart from an exception.
                    val bytesRead = remoteFileStream.read(buffer)
                    if (bytesRead == -1) break

                    localFileStream.write(buffer, 0, bytesRead)
                    localFileStream.flush()

                    sum += bytesRead
                    // Progress is reported only after the chunk has been written, so the total
                    // never exceeds what has gone to the file.
                    updateProgress?.invoke(sum)
                }
            }
            // onSuccess receives the final File, whose name differs from fileName when overwrite
            // is false and a rename took place.
            onSuccess(localFile)
        } catch (e: Exception) {
            // On failure, a partly written file is left in place; only the exception is passed on.
            onStreamError(e)
        }
    }

    companion object {
        fun getMimeType(extension: String): String {
            return when (getFileType(extension)) {
                "FILE_TYPE_IMAGE" -> "image/*"
                "FILE_TYPE_VIDEO" -> "video/*"
                "FILE_TYPE_AUDIO" -> "audio/*"
                "FILE_TYPE_TEXT", "FILE_TYPE_HTML" -> "text/plain"
                "FILE_TYPE_APK" -> "application/vnd.android.package-archive"
                "FILE_TYPE_DOCUMENT" -> "application/*"
                else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/*"
            }
        }

        /**
         * Classifies an extension, matched case-insensitively, into one of ten category strings
         * that other helpers compare by exact text. A null input lowercases to null, matches no
         * branch and yields FILE_TYPE_OTHER. An empty string or dir yields FILE_TYPE_DIRECTORY.
         * The APK branch also accepts the full package-archive MIME type, so a caller may pass
         * that instead of an extension.
         */
        fun getFileType(str: String?): String {
            // Locale.ROOT keeps lowercasing independent of the device language. Under a Turkish
            // locale, lowercasing GIF with the default locale would not give gif, and the match
            // would miss.
            return when (str?.lowercase(Locale.ROOT)) {
                "7z", "gz", "xz", "bz2", "cab", "rar", "tar", "tgz", "wim", "zip", "cpio", "gzip" -> "FILE_TYPE_COMPRESS"
                "3fr", "ari", "arw", "bay", "bmp", "cap", "cr2", "crw", "dcr", "dng", "drf", "dsc", "eip", "erf", "fff", "gif", "hif", "iiq", "k25", "jpg", "kdc", "mef", "mos", "mrw", "nef", "nrw", "orf", "pef", "png", "ppm", "ptx", "raf", "raw", "rw2", "rwl", "sr2", "srf", "srw", "tif", "x3f", "avif", "avis", "heic", "heif", "jpeg", "tiff", "webp", "avifs" -> "FILE_TYPE_IMAGE"
                "numbers", "csv", "dbf", "dif", "doc", "dot", "key", "odp", "ods", "pdf", "pot", "ppa", "pps", "ppt", "rtf", "wbk", "xla", "xls", "xlt", "xlw", "xps", "docm", "docx", "dotm", "dotx", "potm", "potx", "ppam", "ppsm", "ppsx", "pptm", "pptx", "sldm", "sldx", "thmx", "xlam", "xlsb", "xlsm", "xlsx", "xltm", "xltx", "pages" -> "FILE_TYPE_DOCUMENT"
                "aac", "ac3", "afc", "aif", "ape", "dff", "dsf", "m4a", "mid", "mp3", "ogg", "wav", "wma", "aifc", "aiff", "flac" -> "FILE_TYPE_AUDIO"
                "qt", "rm", "tp", "ts", "3g2", "3gp", "asf", "avi", "dat", "f4v", "flv", "m2t", "m2v", "m4v", "mkv", "mlp", "mp4", "mov", "mpe", "mpg", "mts", "ogv", "swf", "trp", "vdr", "vob", "wmv", "divx", "m2ts", "mpeg", "rmvb", "webm" -> "FILE_TYPE_VIDEO"
                "apk", "application/vnd.android.package-archive" -> "FILE_TYPE_APK"
                "asp", "htm", "jsp", "mht", "php", "xml", "html", "phps", "mhtml", "xhtml" -> "FILE_TYPE_HTML"
                "txt", "text" -> "FILE_TYPE_TEXT"
                "", "dir" -> "FILE_TYPE_DIRECTORY"
                else -> "FILE_TYPE_OTHER"
            }
        }

        /**
         * Picks an icon drawable for an extension. It first looks for an exact match in a long
         * per-extension table, then falls back to a generic icon for the extension's getFileType
         * category. PDF hits the pdf entry. webp is absent from the table and falls back to the
         * picture icon. apk and the empty string have no category icon and end at the unknown
         * icon. Table entries win over categories: rm gets its own icon even though getFileType
         * calls it video.
         */
        fun getFileIconResource(str: String?): Int {
            if (str == null) {
                // A null input skips lowercasing and both lookups.
                return R.drawable.ic_file_thumbnail_unknown
            }
            // Lowercased with Locale.ROOT, so the table needs only lowercase keys; a mixed-case
            // key added here would never match.
            return when (str.lowercase(Locale.ROOT)) {
                "sublime-keymap" -> R.drawable.ic_file_thumbnail_code_default
                "xsjslib" -> R.drawable.ic_file_thumbnail_code_default
                "applescript" -> R.drawable.ic_file_thumbnail_execute_default
                "cshtml" -> R.drawable.ic_file_thumbnail_html
                "groovy" -> R.drawable.ic_file_thumbnail_code_default
                "sublime_session" -> R.drawable.ic_file_thumbnail_code_default
                "adsklib" -> R.drawable.ic_file_thumbnail_autocad_default
                "laccdb" -> R.drawable.ic_file_thumbnail_access
                "matlab" -> R.drawable.ic_file_thumbnail_code_default
                "rbuild" -> R.drawable.ic_file_thumbnail_code_default
                "vbhtml" -> R.drawable.ic_file_thumbnail_html
                "sublime-settings" -> R.drawable.ic_file_thumbnail_code_default
                "watchr" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-completions" -> R.drawable.ic_file_thumbnail_code_default
                "podspec" -> R.drawable.ic_file_thumbnail_code_default
                "pluginspec" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-project" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-build" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-macro" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-theme" -> R.drawable.ic_file_thumbnail_code_default
                "gemspec" -> R.drawable.ic_file_thumbnail_code_default
                "c" -> R.drawable.ic_file_thumbnail_code_default
                "f" -> R.drawable.ic_file_thumbnail_code_default
                "h" -> R.drawable.ic_file_thumbnail_code_default
                "m" -> R.drawable.ic_file_thumbnail_code_default
                "r" -> R.drawable.ic_file_thumbnail_code_default
                "t" -> R.drawable.ic_file_thumbnail_code_default
                "w" -> R.drawable.ic_file_thumbnail_code_default
                "z" -> R.drawable.ic_file_thumbnail_compress_default
                "7z" -> R.drawable.ic_file_thumbnail_7z
                "ae" -> R.drawable.ic_file_thumbnail_ae
                "ai" -> R.drawable.ic_file_thumbnail_ai
                "al" -> R.drawable.ic_file_thumbnail_code_default
                "aw" -> R.drawable.ic_file_thumbnail_code_default
                "cc" -> R.drawable.ic_file_thumbnail_code_default
                "cp" -> R.drawable.ic_file_thumbnail_code_default
                "cs" -> R.drawable.ic_file_thumbnail_code_default
                "es" -> R.drawable.ic_file_thumbnail_code_default
                "go" -> R.drawable.ic_file_thumbnail_code_default
                "gs" -> R.drawable.ic_file_thumbnail_code_default
                "gz" -> R.drawable.ic_file_thumbnail_compress_default
                "hh" -> R.drawable.ic_file_thumbnail_code_default
                "in" -> R.drawable.ic_file_thumbnail_code_default
                "js" -> R.drawable.ic_file_thumbnail_js
                "p6" -> R.drawable.ic_file_thumbnail_code_default
                "ph" -> R.drawable.ic_file_thumbnail_code_default
                "pl" -> R.drawable.ic_file_thumbnail_code_default
                "pm" -> R.drawable.ic_file_thumbnail_code_default
                "py" -> R.drawable.ic_file_thumbnail_code_default
                "rb" -> R.drawable.ic_file_thumbnail_code_default
                "rd" -> R.drawable.ic_file_thumbnail_code_default
                "rm" -> R.drawable.ic_file_thumbnail_rm
                "ru" -> R.drawable.ic_file_thumbnail_code_default
                "vb" -> R.drawable.ic_file_thumbnail_execute_default
                "3ds" -> R.drawable.ic_file_thumbnail_3ds
                "3g2" -> R.drawable.ic_file_thumbnail_3g2
                "3gp" -> R.drawable.ic_file_thumbnail_3gp
                "6pl" -> R.drawable.ic_file_thumbnail_code_default
                "6pm" -> R.drawable.ic_file_thumbnail_code_default
                "_js" -> R.drawable.ic_file_thumbnail_code_default
                "a51" -> R.drawable.ic_file_thumbnail_code_default
                "acb" -> R.drawable.ic_file_thumbnail_autocad_default
                "adn" -> R.drawable.ic_file_thumbnail_access
                "adp" -> R.drawable.ic_file_thumbnail_access
                "adt" -> R.drawable.ic_file_thumbnail_autocad_default
                "aeb" -> R.drawable.ic_file_thumbnail_ae
                "afc" -> R.drawable.ic_file_thumbnail_aif
                "c++" -> R.drawable.ic_file_thumbnail_code_default
                "aif" -> R.drawable.ic_file_thumbnail_aif
                "ape" -> R.drawable.ic_file_thumbnail_ape
                "app" -> R.drawable.ic_file_thumbnail_execute_default
                "arg" -> R.drawable.ic_file_thumbnail_autocad_default
                "arw" -> R.drawable.ic_file_thumbnail_raw
                "arx" -> R.drawable.ic_file_thumbnail_autocad_default
                "asf" -> R.drawable.ic_file_thumbnail_asf
                "asm" -> R.drawable.ic_file_thumbnail_code_default
                "asp" -> R.drawable.ic_file_thumbnail_asp
                "ass" -> R.drawable.ic_file_thumbnail_ass
                "asx" -> R.drawable.ic_file_thumbnail_asx
                "atc" -> R.drawable.ic_file_thumbnail_autocad_default
                "avi" -> R.drawable.ic_file_thumbnail_avi
                "awb" -> R.drawable.ic_file_thumbnail_awb
                "aws" -> R.drawable.ic_file_thumbnail_autocad_default
                "bas" -> R.drawable.ic_file_thumbnail_code_default
                "bat" -> R.drawable.ic_file_thumbnail_execute_default
                "bcl" -> R.drawable.ic_file_thumbnail_autocad_default
                "bkl" -> R.drawable.ic_file_thumbnail_autocad_default
                "bmp" -> R.drawable.ic_file_thumbnail_bmp
                "bzl" -> R.drawable.ic_file_thumbnail_code_default
                "ccd" -> R.drawable.ic_file_thumbnail_raw
                "cdc" -> R.drawable.ic_file_thumbnail_autocad_default
                "cgi" -> R.drawable.ic_file_thumbnail_code_default
                "cgm" -> R.drawable.ic_file_thumbnail_power_point
                "chm" -> R.drawable.ic_file_thumbnail_autocad_default
                "chx" -> R.drawable.ic_file_thumbnail_autocad_default
                "cls" -> R.drawable.ic_file_thumbnail_code_default
                "com" -> R.drawable.ic_file_thumbnail_execute_default
                "cr2" -> R.drawable.ic_file_thumbnail_raw
                "cpp" -> R.drawable.ic_file_thumbnail_code_default
                "cql" -> R.drawable.ic_file_thumbnail_code_default
                "csv" -> R.drawable.ic_file_thumbnail_csv
                "csx" -> R.drawable.ic_file_thumbnail_code_default
                "ctb" -> R.drawable.ic_file_thumbnail_autocad_default
                "ctp" -> R.drawable.ic_file_thumbnail_code_default
                "cue" -> R.drawable.ic_file_thumbnail_cue
                "cus" -> R.drawable.ic_file_thumbnail_autocad_default
                "cxx" -> R.drawable.ic_file_thumbnail_code_default
                "dat" -> R.drawable.ic_file_thumbnail_dat
                "dbq" -> R.drawable.ic_file_thumbnail_autocad_default
                "dbx" -> R.drawable.ic_file_thumbnail_autocad_default
                "dce" -> R.drawable.ic_file_thumbnail_autocad_default
                "dcl" -> R.drawable.ic_file_thumbnail_autocad_default
                "dcr" -> R.drawable.ic_file_thumbnail_raw
                "dct" -> R.drawable.ic_file_thumbnail_autocad_default
                "ddl" -> R.drawable.ic_file_thumbnail_code_default
                "dff" -> R.drawable.ic_file_thumbnail_dsd
                "dib" -> R.drawable.ic_file_thumbnail_dib
                "dim" -> R.drawable.ic_file_thumbnail_autocad_default
                "f03" -> R.drawable.ic_file_thumbnail_code_default
                "f08" -> R.drawable.ic_file_thumbnail_code_default
                "dng" -> R.drawable.ic_file_thumbnail_dng
                "doc" -> R.drawable.ic_file_thumbnail_word
                "dot" -> R.drawable.ic_file_thumbnail_word
                "ds\$" -> R.drawable.ic_file_thumbnail_autocad_default
                "f4v" -> R.drawable.ic_file_thumbnail_f4v
                "dsd" -> R.drawable.ic_file_thumbnail_dsd
                "dsf" -> R.drawable.ic_file_thumbnail_dsd
                "dsn" -> R.drawable.ic_file_thumbnail_dsn
                "dst" -> R.drawable.ic_file_thumbnail_autocad_default
                "f77" -> R.drawable.ic_file_thumbnail_code_default
                "f90" -> R.drawable.ic_file_thumbnail_code_default
                "f95" -> R.drawable.ic_file_thumbnail_code_default
                "dvb" -> R.drawable.ic_file_thumbnail_autocad_default
                "dwf" -> R.drawable.ic_file_thumbnail_autocad_default
                "dwg" -> R.drawable.ic_file_thumbnail_dwg
                "dws" -> R.drawable.ic_file_thumbnail_autocad_default
                "dwt" -> R.drawable.ic_file_thumbnail_dwt
                "dxb" -> R.drawable.ic_file_thumbnail_autocad_default
                "dxe" -> R.drawable.ic_file_thumbnail_autocad_default
                "dxx" -> R.drawable.ic_file_thumbnail_autocad_default
                "eot" -> R.drawable.ic_file_thumbnail_font
                "eps" -> R.drawable.ic_file_thumbnail_eps
                "es6" -> R.drawable.ic_file_thumbnail_code_default
                "exe" -> R.drawable.ic_file_thumbnail_exe
                "fas" -> R.drawable.ic_file_thumbnail_autocad_default
                "fbx" -> R.drawable.ic_file_thumbnail_3d_default
                "h++" -> R.drawable.ic_file_thumbnail_code_default
                "fla" -> R.drawable.ic_file_thumbnail_fla
                "flv" -> R.drawable.ic_file_thumbnail_flv
                "fmp" -> R.drawable.ic_file_thumbnail_autocad_default
                "for" -> R.drawable.ic_file_thumbnail_code_default
                "fpp" -> R.drawable.ic_file_thumbnail_code_default
                "frm" -> R.drawable.ic_file_thumbnail_code_default
                "frx" -> R.drawable.ic_file_thumbnail_code_default
                "gif" -> R.drawable.ic_file_thumbnail_gif
                "god" -> R.drawable.ic_file_thumbnail_code_default
                "grt" -> R.drawable.ic_file_thumbnail_code_default
                "gsp" -> R.drawable.ic_file_thumbnail_code_default
                "gvy" -> R.drawable.ic_file_thumbnail_code_default
                "gyp" -> R.drawable.ic_file_thumbnail_code_default
                "hdi" -> R.drawable.ic_file_thumbnail_autocad_default
                "hpp" -> R.drawable.ic_file_thumbnail_code_default
                "htm" -> R.drawable.ic_file_thumbnail_htm
                "hxx" -> R.drawable.ic_file_thumbnail_code_default
                "idc" -> R.drawable.ic_file_thumbnail_code_default
                "ies" -> R.drawable.ic_file_thumbnail_autocad_default
                "inc" -> R.drawable.ic_file_thumbnail_code_default
                "inl" -> R.drawable.ic_file_thumbnail_code_default
                "ipp" -> R.drawable.ic_file_thumbnail_code_default
                "iso" -> R.drawable.ic_file_thumbnail_iso
                "jnt" -> R.drawable.ic_file_thumbnail_jnt
                "jpg" -> R.drawable.ic_file_thumbnail_jpg
                "jsb" -> R.drawable.ic_file_thumbnail_code_default
                "jsm" -> R.drawable.ic_file_thumbnail_code_default
                "jsp" -> R.drawable.ic_file_thumbnail_code_default
                "jss" -> R.drawable.ic_file_thumbnail_code_default
                "m3u" -> R.drawable.ic_file_thumbnail_m3u
                "m4a" -> R.drawable.ic_file_thumbnail_m4a
                "las" -> R.drawable.ic_file_thumbnail_autocad_default
                "lin" -> R.drawable.ic_file_thumbnail_autocad_default
                "lmi" -> R.drawable.ic_file_thumbnail_code_default
                "lsp" -> R.drawable.ic_file_thumbnail_autocad_default
                "mad" -> R.drawable.ic_file_thumbnail_access
                "maf" -> R.drawable.ic_file_thumbnail_access
                "mam" -> R.drawable.ic_file_thumbnail_access
                "maq" -> R.drawable.ic_file_thumbnail_access
                "mar" -> R.drawable.ic_file_thumbnail_access
                "mat" -> R.drawable.ic_file_thumbnail_access
                "max" -> R.drawable.ic_file_thumbnail_max
                "mda" -> R.drawable.ic_file_thumbnail_access
                "mdb" -> R.drawable.ic_file_thumbnail_access
                "mde" -> R.drawable.ic_file_thumbnail_access
                "mdf" -> R.drawable.ic_file_thumbnail_access
                "mdw" -> R.drawable.ic_file_thumbnail_access
                "mkv" -> R.drawable.ic_file_thumbnail_mkv
                "mln" -> R.drawable.ic_file_thumbnail_autocad_default
                "mnl" -> R.drawable.ic_file_thumbnail_autocad_default
                "mp3" -> R.drawable.ic_file_thumbnail_mp3
                "mp4" -> R.drawable.ic_file_thumbnail_mp4
                "mov" -> R.drawable.ic_file_thumbnail_mov
                "mpa" -> R.drawable.ic_file_thumbnail_mpa
                "mpe" -> R.drawable.ic_file_thumbnail_mpe
                "mpg" -> R.drawable.ic_file_thumbnail_mpg
                "mpp" -> R.drawable.ic_file_thumbnail_mpp
                "msg" -> R.drawable.ic_file_thumbnail_msg
                "nef" -> R.drawable.ic_file_thumbnail_raw
                "nfl" -> R.drawable.ic_file_thumbnail_autocad_default
                "njs" -> R.drawable.ic_file_thumbnail_code_default
                "nqp" -> R.drawable.ic_file_thumbnail_code_default
                "nrw" -> R.drawable.ic_file_thumbnail_raw
                "nst" -> R.drawable.ic_file_thumbnail_outlook
                "p6l" -> R.drawable.ic_file_thumbnail_code_default
                "p6m" -> R.drawable.ic_file_thumbnail_code_default
                "obj" -> R.drawable.ic_file_thumbnail_3d_default
                "odf" -> R.drawable.ic_file_thumbnail_document_default
                "odg" -> R.drawable.ic_file_thumbnail_document_default
                "odp" -> R.drawable.ic_file_thumbnail_power_point
                "ods" -> R.drawable.ic_file_thumbnail_document_default
                "odt" -> R.drawable.ic_file_thumbnail_document_default
                "ost" -> R.drawable.ic_file_thumbnail_outlook
                "otf" -> R.drawable.ic_file_thumbnail_font
                "otp" -> R.drawable.ic_file_thumbnail_power_point
                "pac" -> R.drawable.ic_file_thumbnail_code_default
                "pc3" -> R.drawable.ic_file_thumbnail_autocad_default
                "pat" -> R.drawable.ic_file_thumbnail_autocad_default
                "pck" -> R.drawable.ic_file_thumbnail_code_default
                "pdf" -> R.drawable.ic_file_thumbnail_pdf
                "pgp" -> R.drawable.ic_file_thumbnail_autocad_default
                "php" -> R.drawable.ic_file_thumbnail_php
                "pif" -> R.drawable.ic_file_thumbnail_execute_default
                "pl6" -> R.drawable.ic_file_thumbnail_code_default
                "pkb" -> R.drawable.ic_file_thumbnail_code_default
                "pks" -> R.drawable.ic_file_thumbnail_code_default
                "pm6" -> R.drawable.ic_file_thumbnail_code_default
                "plb" -> R.drawable.ic_file_thumbnail_code_default
                "pls" -> R.drawable.ic_file_thumbnail_code_default
                "plt" -> R.drawable.ic_file_thumbnail_autocad_default
                "plx" -> R.drawable.ic_file_thumbnail_code_default
                "png" -> R.drawable.ic_file_thumbnail_png
                "pod" -> R.drawable.ic_file_thumbnail_code_default
                "pot" -> R.drawable.ic_file_thumbnail_power_point
                "pps" -> R.drawable.ic_file_thumbnail_power_point
                "ppt" -> R.drawable.ic_file_thumbnail_power_point
                "prc" -> R.drawable.ic_file_thumbnail_code_default
                "psd" -> R.drawable.ic_file_thumbnail_ps
                "pss" -> R.drawable.ic_file_thumbnail_autocad_default
                "pst" -> R.drawable.ic_file_thumbnail_outlook
                "ptw" -> R.drawable.ic_file_thumbnail_autocad_default
                "pyp" -> R.drawable.ic_file_thumbnail_code_default
                "pyt" -> R.drawable.ic_file_thumbnail_code_default
                "pyw" -> R.drawable.ic_file_thumbnail_code_default
                "rar" -> R.drawable.ic_file_thumbnail_rar
                "rbw" -> R.drawable.ic_file_thumbnail_code_default
                "rbx" -> R.drawable.ic_file_thumbnail_code_default
                "rec" -> R.drawable.ic_file_thumbnail_rec
                "rpy" -> R.drawable.ic_file_thumbnail_code_default
                "rsx" -> R.drawable.ic_file_thumbnail_code_default
                "scr" -> R.drawable.ic_file_thumbnail_autocad_default
                "sda" -> R.drawable.ic_file_thumbnail_power_point
                "sdd" -> R.drawable.ic_file_thumbnail_power_point
                "sdp" -> R.drawable.ic_file_thumbnail_power_point
                "shp" -> R.drawable.ic_file_thumbnail_autocad_default
                "shx" -> R.drawable.ic_file_thumbnail_autocad_default
                "sjs" -> R.drawable.ic_file_thumbnail_code_default
                "skp" -> R.drawable.ic_file_thumbnail_skp
                "slg" -> R.drawable.ic_file_thumbnail_autocad_default
                "sob" -> R.drawable.ic_file_thumbnail_power_point
                "sql" -> R.drawable.ic_file_thumbnail_code_default
                "srt" -> R.drawable.ic_file_thumbnail_srt
                "sti" -> R.drawable.ic_file_thumbnail_power_point
                "stl" -> R.drawable.ic_file_thumbnail_3d_default
                "stw" -> R.drawable.ic_file_thumbnail_document_default
                "svg" -> R.drawable.ic_file_thumbnail_svg
                "swf" -> R.drawable.ic_file_thumbnail_swf
                "sxc" -> R.drawable.ic_file_thumbnail_document_default
                "sxd" -> R.drawable.ic_file_thumbnail_power_point
                "sxi" -> R.drawable.ic_file_thumbnail_power_point
                "sxw" -> R.drawable.ic_file_thumbnail_document_default
                "tab" -> R.drawable.ic_file_thumbnail_code_default
                "tac" -> R.drawable.ic_file_thumbnail_code_default
                "tar" -> R.drawable.ic_file_thumbnail_compress_default
                "tcc" -> R.drawable.ic_file_thumbnail_code_default
                "tif" -> R.drawable.ic_file_thumbnail_tif
                "tpp" -> R.drawable.ic_file_thumbnail_code_default
                "ttf" -> R.drawable.ic_file_thumbnail_font
                "txt" -> R.drawable.ic_file_thumbnail_txt
                "udf" -> R.drawable.ic_file_thumbnail_code_default
                "udl" -> R.drawable.ic_file_thumbnail_autocad_default
                "vba" -> R.drawable.ic_file_thumbnail_code_default
                "vbs" -> R.drawable.ic_file_thumbnail_execute_default
                "viw" -> R.drawable.ic_file_thumbnail_code_default
                "vlx" -> R.drawable.ic_file_thumbnail_autocad_default
                "vob" -> R.drawable.ic_file_thumbnail_vob
                "vor" -> R.drawable.ic_file_thumbnail_power_point
                "x3d" -> R.drawable.ic_file_thumbnail_3d_default
                "vtt" -> R.drawable.ic_file_thumbnail_vtt
                "wav" -> R.drawable.ic_file_thumbnail_wav
                "wma" -> R.drawable.ic_file_thumbnail_wma
                "wmv" -> R.drawable.ic_file_thumbnail_wmv
                "wpa" -> R.drawable.ic_file_thumbnail_wpa
                "wsf" -> R.drawable.ic_file_thumbnail_wsf
                "xla" -> R.drawable.ic_file_thumbnail_excel
                "xlg" -> R.drawable.ic_file_thumbnail_autocad_default
                "xlr" -> R.drawable.ic_file_thumbnail_excel
                "xls" -> R.drawable.ic_file_thumbnail_excel
                "xlt" -> R.drawable.ic_file_thumbnail_excel
                "xlw" -> R.drawable.ic_file_thumbnail_excel
                "xml" -> R.drawable.ic_file_thumbnail_xml
                "xpy" -> R.drawable.ic_file_thumbnail_code_default
                "xtp" -> R.drawable.ic_file_thumbnail_autocad_default
                "zip" -> R.drawable.ic_file_thumbnail_zip
                "actm" -> R.drawable.ic_file_thumbnail_autocad_default
                "aifc" -> R.drawable.ic_file_thumbnail_aif
                "aiff" -> R.drawable.ic_file_thumbnail_aif
                "alac" -> R.drawable.ic_file_thumbnail_alac
                // AVIF icons depend on whether the device can show them as pictures
                "avif", "avis", "avifs" -> if (Build.VERSION.SDK_INT >= 31) R.drawable.ic_file_thumbnail_picture_default else R.drawable.ic_file_thumbnail_unknown
                "cake" -> R.drawable.ic_file_thumbnail_code_default
                "cats" -> R.drawable.ic_file_thumbnail_code_default
                "cuix" -> R.drawable.ic_file_thumbnail_autocad_default
                "divx" -> R.drawable.ic_file_thumbnail_divx
                "docm" -> R.drawable.ic_file_thumbnail_word
                "docx" -> R.drawable.ic_file_thumbnail_word
                "dotm" -> R.drawable.ic_file_thumbnail_word
                "dotx" -> R.drawable.ic_file_thumbnail_word
                "fcgi" -> R.drawable.ic_file_thumbnail_code_default
                "flac" -> R.drawable.ic_file_thumbnail_flac
                "fodp" -> R.drawable.ic_file_thumbnail_power_point
                "frag" -> R.drawable.ic_file_thumbnail_code_default
                "gtpl" -> R.drawable.ic_file_thumbnail_code_default
                "gzip" -> R.drawable.ic_file_thumbnail_compress_default
                "heic" -> R.drawable.ic_file_thumbnail_heic
                "html" -> R.drawable.ic_file_thumbnail_html
                "iges" -> R.drawable.ic_file_thumbnail_3d_default
                "indd" -> R.drawable.ic_file_thumbnail_indd
                "jake" -> R.drawable.ic_file_thumbnail_code_default
                "java" -> R.drawable.ic_file_thumbnail_code_default
                "jiff" -> R.drawable.ic_file_thumbnail_jiff
                "jpeg" -> R.drawable.ic_file_thumbnail_jpeg
                "jsfl" -> R.drawable.ic_file_thumbnail_code_default
                "mpeg" -> R.drawable.ic_file_thumbnail_mpeg
                "nasm" -> R.drawable.ic_file_thumbnail_code_default
                "perl" -> R.drawable.ic_file_thumbnail_code_default
                "php3" -> R.drawable.ic_file_thumbnail_php
                "php4" -> R.drawable.ic_file_thumbnail_php
                "php5" -> R.drawable.ic_file_thumbnail_php
                "phps" -> R.drawable.ic_file_thumbnail_php
                "phpt" -> R.drawable.ic_file_thumbnail_php
                "potm" -> R.drawable.ic_file_thumbnail_power_point
                "potx" -> R.drawable.ic_file_thumbnail_power_point
                "ppam" -> R.drawable.ic_file_thumbnail_power_point
                "ppsm" -> R.drawable.ic_file_thumbnail_power_point
                "ppsx" -> R.drawable.ic_file_thumbnail_power_point
                "pptm" -> R.drawable.ic_file_thumbnail_power_point
                "pptx" -> R.drawable.ic_file_thumbnail_power_point
                "psgi" -> R.drawable.ic_file_thumbnail_code_default
                "pyde" -> R.drawable.ic_file_thumbnail_code_default
                "rabl" -> R.drawable.ic_file_thumbnail_code_default
                "rake" -> R.drawable.ic_file_thumbnail_code_default
                "rmvb" -> R.drawable.ic_file_thumbnail_rmvb
                "ruby" -> R.drawable.ic_file_thumbnail_code_default
                "scpt" -> R.drawable.ic_file_thumbnail_execute_default
                "sldm" -> R.drawable.ic_file_thumbnail_power_point
                "sldx" -> R.drawable.ic_file_thumbnail_power_point
                "ssjs" -> R.drawable.ic_file_thumbnail_code_default
                "step" -> R.drawable.ic_file_thumbnail_3d_default
                "thmx" -> R.drawable.ic_file_thumbnail_power_point
                "thor" -> R.drawable.ic_file_thumbnail_code_default
                "vrml" -> R.drawable.ic_file_thumbnail_3d_default
                "vsdx" -> R.drawable.ic_file_thumbnail_power_point
                "wmv9" -> R.drawable.ic_file_thumbnail_wmv9
                "woff" -> R.drawable.ic_file_thumbnail_font
                "wsgi" -> R.drawable.ic_file_thumbnail_code_default
                "xlam" -> R.drawable.ic_file_thumbnail_excel
                "xlsb" -> R.drawable.ic_file_thumbnail_excel
                "xlsm" -> R.drawable.ic_file_thumbnail_excel
                "xlsx" -> R.drawable.ic_file_thumbnail_excel
                "xltm" -> R.drawable.ic_file_thumbnail_excel
                "xltx" -> R.drawable.ic_file_thumbnail_excel
                "xsjs" -> R.drawable.ic_file_thumbnail_code_default
                "xvid" -> R.drawable.ic_file_thumbnail_xvid
                "zipx" -> R.drawable.ic_file_thumbnail_compress_default
                "accda" -> R.drawable.ic_file_thumbnail_access
                "accdb" -> R.drawable.ic_file_thumbnail_access
                "accdc" -> R.drawable.ic_file_thumbnail_access
                "accde" -> R.drawable.ic_file_thumbnail_access
                "accdr" -> R.drawable.ic_file_thumbnail_access
                "accdt" -> R.drawable.ic_file_thumbnail_access
                "accdw" -> R.drawable.ic_file_thumbnail_access
                "bones" -> R.drawable.ic_file_thumbnail_code_default
                "cmake" -> R.drawable.ic_file_thumbnail_code_default
                "dhtml" -> R.drawable.ic_file_thumbnail_html
                "irbrc" -> R.drawable.ic_file_thumbnail_code_default
                "jhtml" -> R.drawable.ic_file_thumbnail_html
                "jscad" -> R.drawable.ic_file_thumbnail_code_default
                "mhtml" -> R.drawable.ic_file_thumbnail_html
                "mspec" -> R.drawable.ic_file_thumbnail_code_default
                "phtml" -> R.drawable.ic_file_thumbnail_html
                "plsql" -> R.drawable.ic_file_thumbnail_code_default
                "rhtml" -> R.drawable.ic_file_thumbnail_html
                "shtml" -> R.drawable.ic_file_thumbnail_html
                "swift" -> R.drawable.ic_file_thumbnail_code_default
                "woff2" -> R.drawable.ic_file_thumbnail_font
                "zhtml" -> R.drawable.ic_file_thumbnail_html
                "builder" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-workspace" -> R.drawable.ic_file_thumbnail_code_default
                "jbuilder" -> R.drawable.ic_file_thumbnail_code_default
                "c-objdump" -> R.drawable.ic_file_thumbnail_code_default
                "collada" -> R.drawable.ic_file_thumbnail_3d_default
                "sublime-commands" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-menu" -> R.drawable.ic_file_thumbnail_code_default
                "sublime-mousemap" -> R.drawable.ic_file_thumbnail_code_default
                "sublime_metrics" -> R.drawable.ic_file_thumbnail_code_default
                // Fall back to a generic icon for the file's category
                else -> when (getFileType(str)) {
                    "FILE_TYPE_HTML" -> R.drawable.ic_file_thumbnail_html_default
                    "FILE_TYPE_TEXT" -> R.drawable.ic_file_thumbnail_txt_default
                    "FILE_TYPE_COMPRESS" -> R.drawable.ic_file_thumbnail_compress_default
                    "FILE_TYPE_AUDIO" -> R.drawable.ic_file_thumbnail_music_default
                    "FILE_TYPE_IMAGE" -> R.drawable.ic_file_thumbnail_picture_default
                    "FILE_TYPE_VIDEO" -> R.drawable.ic_file_thumbnail_video_default
                    "FILE_TYPE_DOCUMENT" -> R.drawable.ic_file_thumbnail_document_default
                    else -> R.drawable.ic_file_thumbnail_unknown
                }
            }
        }

        /** A path in its plain form: repeated separators joined, no trailing separator. */
        @JvmStatic
        fun normalizePath(context: Context?, path: String): String = File(path).path

        /**
         * Returns the text after the last dot, or an empty string when the name is null or has no
         * dot. photo.JPG gives JPG, with its case kept, and a.tar.gz gives gz. file. gives an
         * empty string. .bashrc gives bashrc, because a leading dot still counts. The whole string
         * is searched, so a dot in a directory part of a path is taken as well: dir.v2/readme
         * gives v2/readme.
         */
        fun getFileExtension(fileName: String?): String {
            if (fileName != null) {
                var index = fileName.lastIndexOf('.')
                if (index >= 0) {
                    // After stepping past the dot, index is at most the length, so a trailing dot
                    // makes substring return an empty string rather than throw.
                    index++
                    if (index <= fileName.length) {
                        return fileName.substring(index)
                    }
                }
            }
            return ""
        }

        /**
         * True for thirteen listed extensions, compared case-insensitively. The set is narrower
         * than getFileType's image category: raw camera formats such as cr2 or nef, and tif, count
         * as FILE_TYPE_IMAGE there but return false here.
         */
        fun isImageExtension(extension: String): Boolean {
            return when (extension.lowercase(Locale.ROOT)) {
                "bmp", "dng", "gif", "hif", "jpg", "png", "avif", "avis", "heic", "heif", "jpeg", "webp", "avifs" -> true
                else -> false
            }
        }

        /**
         * True only for gif, avif, avifs and avis, in any letter case. Every other extension
         * returns false, webp included.
         */
        fun isAnimatedImageExtension(extension: String): Boolean {
            // gif goes straight to true; anything else must appear in the list below.
            if (extension.lowercase(Locale.ROOT) != "gif") {
                val animatedExtensions = listOf("avif", "avifs", "avis")
                if (!animatedExtensions.contains(extension.lowercase(Locale.ROOT))) {
                    return false
                }
            }
            return true
        }

        /**
         * Sends files as content URIs to one activity, the one named by targetAppInfo. Files that
         * do not exist are skipped without notice. The action depends on how many files were
         * passed, not how many URIs were built, so two files with one missing still go out as
         * SEND_MULTIPLE with a one-item list. A failing startActivity shows a toast. getUriForFile
         * runs outside that try, so an exception it raises for a path the provider does not cover
         * reaches the caller.
         */
        fun shareFiles(activity: Activity, fileList: List<File>, targetAppInfo: ResolveInfo) {
            val arrayList = ArrayList<Uri>()
            val iterator = fileList.iterator()

            while (iterator.hasNext()) {
                val file = iterator.next()
                if (file.exists()) {
                    // getUriForFile throws when the authority or the file's location does not
                    // match the FileProvider the app declares.
                    arrayList.add(
                        FileProvider.getUriForFile(
                            activity.applicationContext,
                            "${activity.packageName}.provider",
                            file
                        )
                    )
                }
            }
            val intent = Intent().apply {
                // setClassName addresses the intent to exactly the chosen activity, so no chooser
                // appears.
                setClassName(
                    targetAppInfo.activityInfo.packageName,
                    targetAppInfo.activityInfo.name
                )
                // Picks the action by the size of the input list, as described above.
                if (fileList.size > 1) {
                    action = "android.intent.action.SEND_MULTIPLE"
                    // SEND_MULTIPLE expects the stream extra as an ArrayList of Uri, which is why
                    // the whole list is passed here.
                    putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList)
                } else {
                    // The single-file path sends only the first URI, under the same stream extra
                    // but as one Uri instead of a list.
                    action = "android.intent.action.SEND"
                    // If the only file is missing, the URI list is empty and the share fails
                    // before the intent is sent.
                    if (arrayList.isEmpty()) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.share_msg_share_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // apply is inline, so this return exits shareFiles itself, and no activity
                        // is started.
                        return
                    }
                    putExtra("android.intent.extra.STREAM", arrayList[0])
                }
                // One wildcard type is used whatever kinds of files are being sent.
                type = "*/*"
                addFlags(1)
                addFlags(805306368)
            }
            try {
                // startActivity throws when the named activity cannot be started. The catch turns
                // that into the same failure toast as the missing-file case.
                activity.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.share_msg_share_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        @JvmStatic
        fun openFile(activity: Activity, file: File) {
            if (Build.VERSION.SDK_INT < 34 && getFileType(file.extension) == "FILE_TYPE_APK") {
                ApkInstaller.install(activity, file)
                return
            }
            // This mapping matches getMimeType for images, video, audio, text and HTML. It differs
            // for documents, APKs, compressed files and others, none of which consult MimeTypeMap
            // here.
            val str = when (getFileType(file.extension)) {
                "FILE_TYPE_IMAGE" -> "image/*"
                "FILE_TYPE_VIDEO" -> "video/*"
                "FILE_TYPE_AUDIO" -> "audio/*"
                "FILE_TYPE_TEXT", "FILE_TYPE_HTML" -> "text/plain"
                "FILE_TYPE_DOCUMENT" -> {
                    if (file.extension.contains("doc", false)) {
                        "application/msword"
                    } else if (file.extension.contains("ppt", false)) {
                        "application/vnd.ms-powerpoint"
                    } else if (file.extension.contains("xls", false)) {
                        "application/vnd.ms-excel"
                    } else if (file.extension.contains("pdf", false)) {
                        "application/pdf"
                    } else {
                        "application/*"
                    }
                }
                else -> "application/*"
            }
            // Built before the try, so a getUriForFile exception for a file outside the provider's
            // paths propagates instead of showing the dialog.
            val uriForFile = FileProvider.getUriForFile(
                activity.applicationContext,
                "${activity.packageName}.provider",
                file
            )
            val intent = Intent().apply {
                action = "android.intent.action.VIEW"
                addFlags(1)
                addFlags(805306368)
                // Data and type are set in one call because setting them separately makes each
                // call clear the other.
                setDataAndType(uriForFile, str)
            }
            try {
                // startActivity throws when no activity handles this URI and type; the catch turns
                // that case into the warning dialog.
                activity.startActivity(intent)
            } catch (e: Exception) {
                DialogFactory.showMessage(
                    activity,
                    activity.getString(R.string.title_warn),
                    activity.getString(R.string.error_no_suitable_app_to_open),
                    DismissListener(0)
                )
            }
        }

        /**
         * Opens a link with a view intent. name is passed as the title under both the standard
         * title extra and a plain title key, so a receiver reading either key gets it. mimeType
         * may be null, which leaves the type unset and lets matching rely on the URI alone. Unlike
         * openFile, no FileProvider URI is built; the link string is parsed as given. A missing
         * handler shows the same warning dialog as openFile.
         */
        fun openLinkWithTitle(
            fragmentActivity: FragmentActivity,
            name: String,
            link: String,
            mimeType: String?
        ) {
            val intent = Intent().apply {
                action = "android.intent.action.VIEW"
                // Uri.parse does not validate its input; a malformed link only surfaces as no
                // matching activity, which the catch below handles.
                setDataAndType(Uri.parse(link), mimeType)
                putExtra("android.intent.extra.TITLE", name)
                putExtra("title", name)
                addFlags(805306368)
            }
            try {
                fragmentActivity.startActivity(intent)
            } catch (e: Exception) {
                DialogFactory.showMessage(
                    fragmentActivity,
                    fragmentActivity.getString(R.string.title_warn),
                    fragmentActivity.getString(R.string.error_no_suitable_app_to_open),
                    DismissListener(0)
                )
            }
        }

        /**
         * Posts a notification under notificationId that opens NotificationActivity when tapped.
         * When target is given, it is carried under NOTIFICATION_TARGET. Posting again with the
         * same id replaces the earlier notification. A null channelId becomes an empty channel id
         * string. If the notification service cannot be obtained, nothing is posted and no error
         * is raised.
         */
        fun showNotification(
            context: Context,
            notificationId: Int,
            title: String?,
            message: String,
            target: String?,
            channelId: String?
        ) {
            // The activity is addressed by its fully qualified class name as a string, so renaming
            // or moving that class breaks the tap action without any compile error.
            val intent = Intent().setClassName(context, "com.velveza.aidata.plus.NotificationActivity")
            intent.action = "android.intent.action.MAIN"
            intent.addCategory("android.intent.category.LAUNCHER")
            intent.addFlags(69206016)
            if (target != null) {
                // A null target leaves the extra out entirely, so the receiving side finds it
                // absent rather than null.
                intent.putExtra("NOTIFICATION_TARGET", target)
            }
            // The request code is the current time in whole seconds. Notifications posted in
            // different seconds get separate PendingIntents carrying their own extras, while two
            // posted within the same second share one request code.
            val pendingIntent = PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() / 1000).toInt(),
                intent,
                67108864
            )
            val builder = NotificationCompat.Builder(context, channelId ?: "")
            builder.setContentTitle(title)
            builder.setContentText(message)
            builder.setSmallIcon(R.drawable.ic_notification)
            // Auto-cancel, so the notification is removed when tapped.
            builder.setAutoCancel(true)
            val style = NotificationCompat.BigTextStyle()
            // The big-text style carries the full message for the expanded view.
            style.bigText(message)
            builder.setStyle(style)
            builder.setContentIntent(pendingIntent)
            val notification = builder.build()
            // as? yields null when the service object is missing or of another type, and notify is
            // then skipped.
            val notificationManager = context.getSystemService("notification") as? NotificationManager
            notificationManager?.notify(notificationId, notification)
        }

        /**
         * Checks a transport on the current active network only. Returns false when the
         * connectivity service, the active network or its capabilities are unavailable. On a
         * device with several networks, only the active one is considered.
         */
        fun isWifiConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService("connectivity") as? ConnectivityManager
            if (connectivityManager != null) {
                // activeNetwork is null when there is no default network; getNetworkCapabilities
                // then returns null and the method returns false.
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(1)
                }
            }
            return false
        }

        /**
         * Opens a coordinate in a map app by trying a chain of intents and taking the first that
         * resolves. With Play services available, it first tries a geo URI pinned to the maps app
         * package, then a plain geo URI that any app may handle. Without Play services, it tries
         * the plain geo URI directly. Either way, a web maps URL comes last. startActivity runs
         * only once a handler has resolved, and the warning dialog covers the case where none
         * does.
         */
        fun openLocationInMaps(
            fragmentActivity: FragmentActivity,
            latitude: Double,
            longitude: Double
        ) {
            // A finishing or destroyed activity must not start another activity or show a dialog,
            // so the call ends here without feedback.
            if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
                return
            }

            // Coordinates use Double's default text form: latitude 48.8584 and longitude 2.2945
            // give 48.8584,2.2945. The same string serves as both location and query in every URI
            // below.
            val coordinates = "$latitude,$longitude"
            val applicationContext = fragmentActivity.applicationContext

            var intent: Intent
            var resolveActivity: ResolveInfo?
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == 0) {
                intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("geo:$coordinates?q=$coordinates")
                )
                // setPackage limits resolution to the maps app. If that app is not installed,
                // resolveActivity returns null and the fallback below runs.
                intent.setPackage("com.google.android.apps.maps")
                // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which
                // startActivity needs for an implicit intent. A match here therefore means the
                // launch will find the same handler.
                resolveActivity =
                    fragmentActivity.packageManager
                        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (resolveActivity == null) {
                    // The second attempt drops both the package restriction and the query, so any
                    // app that handles geo URIs qualifies.
                    intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("geo:$coordinates")
                    )
                    resolveActivity =
                        fragmentActivity.packageManager
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                }
            } else {
                intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("geo:$coordinates")
                )
                resolveActivity =
                    fragmentActivity.packageManager
                        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }

            // Reached from both branches. An https URL can be taken by a browser when no geo
            // handler exists.
            if (resolveActivity == null) {
                intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.google.com/maps/place/$coordinates?q=$coordinates")
                )
                resolveActivity =
                    fragmentActivity.packageManager
                        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }

            if (resolveActivity != null) {
                fragmentActivity.startActivity(intent)
            } else {
                DialogFactory.showMessage(
                    fragmentActivity,
                    fragmentActivity.getString(R.string.title_warn),
                    fragmentActivity.getString(R.string.error_no_suitable_app_to_open),
                    DismissListener(0)
                )
            }
        }

        /**
         * Builds and shows a text-input dialog from dialog_input_edit and returns the shown
         * AlertDialog. Cancel and OK are wired to listeners that share one DialogView.
         * defaultsMask carries per-argument default flags: bit 0x20 drops onDismiss, and bit 0x100
         * being clear sets isPassword. onTextReady runs before the dialog exists, so the caller
         * can prefill or configure the field first. A layout missing either required view raises
         * NullPointerException naming the missing id.
         */
        @JvmStatic
        fun showInputDialog(
            activity: Activity,
            viewGroup: ViewGroup,
            title: String?,
            onConfirm: Function1<*, *>,
            onCancel: Function0<*>,
            onDismiss: Function1<*, *>?,
            onShow: Function1<*, *>,
            onTextReady: (TextInputEditText) -> Unit,
            defaultsMask: Int
        ): AlertDialog {
            // Bits of defaultsMask mark arguments left at their defaults
            val dismissListener = if ((defaultsMask and 0x20) != 0) null else onDismiss
            // The test is inverted: isPassword is true when bit 0x100 is clear. A mask of 0x20
            // gives isPassword true and no dismiss listener, while 0x120 gives false and no
            // dismiss listener.
            val isPassword = (defaultsMask and 0x100) == 0

            // Inflated against viewGroup for its layout params but not attached, since the dialog
            // takes the root as its content.
            val view = activity.layoutInflater.inflate(R.layout.dialog_input_edit, viewGroup, false)
            // missingId records which lookup failed so the exception below can name it. It moves
            // on to input_layout once input_edit is found.
            var missingId = R.id.input_edit
            val inputEdit = view.findViewById<TextInputEditText>(R.id.input_edit)
            if (inputEdit != null) {
                missingId = R.id.input_layout
                val inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout)
                if (inputLayout != null) {
                    // The cast assumes the layout root is a ConstraintLayout; any other root type
                    // throws ClassCastException here.
                    val root = view as ConstraintLayout
                    val dialogView = DialogView(root, inputEdit, inputLayout, 27)
                    if (isPassword) {
                        // These settings are applied before onTextReady, so the callback sees them
                        // and may override them.
                        inputEdit.inputType = 128
                        inputLayout.endIconMode = 1
                    }
                    onTextReady(inputEdit)
                    // The two listener instances share dialogView and differ only in their
                    // callback and trailing index: 0 for Cancel, 1 for OK.
                    val alertDialog = DialogFactory.createDialog(
                        activity,
                        title,
                        root,
                        activity.getString(R.string.cancel),
                        InputDialogClickListener(activity, dialogView, onCancel, 0),
                        activity.getString(R.string.ok),
                        InputDialogClickListener(activity, dialogView, onConfirm, 1)
                    )
                    if (alertDialog != null) {
                        // The show listener is attached before show() below so that it fires for
                        // this showing. It receives dismissListener, which is null when bit 0x20
                        // was set.
                        alertDialog.setOnShowListener(InputDialogShowListener(alertDialog, onShow, dialogView, dismissListener))
                    }
                    // The soft input mode is set on the window before the dialog is shown, so it
                    // applies from the first display.
                    alertDialog?.window?.setSoftInputMode(4)
                    alertDialog?.show()
                    // If createDialog returned null, show was skipped and this !! throws
                    // NullPointerException. Callers therefore get either a non-null dialog or an
                    // exception.
                    return alertDialog!!
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            // Reached only when one of the lookups above returned null; getResourceName turns the
            // id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Shows a snackbar anchored to the view with id snackBar_layout in the activity. It uses
         * rounded corners, the app's snackbar background color and raised elevation. Returns null
         * without showing anything when the activity is finishing or destroyed. A null message
         * shows as empty text.
         */
        @JvmStatic
        fun showSnackbar(activity: Activity, message: String?): Snackbar? {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The !! throws NullPointerException when the current layout has no
                // snackBar_layout view, so every screen that calls this needs one.
                val snackbar = Snackbar.make(activity.findViewById<View>(R.id.snackBar_layout)!!, message ?: "", 0)
                val snackbarView = snackbar.view
                val drawable = GradientDrawable()
                // The 2.0 value is converted to pixels with the display metrics before being used
                // as the corner radius.
                drawable.cornerRadius = TypedValue.applyDimension(1, 2.0f, activity.resources.displayMetrics)
                drawable.setColor(activity.getColor(R.color.snackBarBackgroundColor))
                // Replacing the background drops the default snackbar shape, so both the color and
                // the corners come from this drawable.
                snackbarView.background = drawable
                snackbarView.elevation = 6.0f
                snackbar.show()
                return snackbar
            }
            return null
        }

        /**
         * Keeps only the characters a file or folder name may hold: letters, digits, spaces, the
         * punctuation ~!@#$%'^&(){}[].-_, and non-ASCII letters.
         */
        fun sanitizeName(name: String): String {
            // Works as a deny-list: every character outside the class is deleted, and nothing is
            // substituted. a/b:c?.txt becomes abc.txt. The \s class keeps tabs and newlines as
            // well as spaces. A name made only of removed characters becomes an empty string,
            // which callers must handle.
            return Regex("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]").replace(name, "")
        }

        /**
         * Replaces a storage root at the start of a path with a readable label. The primary
         * external storage root is checked first, then the SD card path from StorageHelper. If the
         * external root is R, then R/Download/a.txt becomes the internal-storage label followed by
         * /Download/a.txt. A path under neither root, or any path when no SD card path is known,
         * comes back unchanged.
         */
        fun getDisplayPath(context: Context, path: String): String {
            val externalStorageDirectory = Environment.getExternalStorageDirectory().toString()
            // The internal check runs first, so a path that matches both roots gets the
            // internal-storage label.
            if (path.startsWith(externalStorageDirectory, false)) {
                return path.replaceFirst(
                    externalStorageDirectory,
                    context.getString(R.string.label_internal_storage),
                    false
                )
            }
            val sdCardPath = StorageHelper.getSdCardPath(context)
            return if (sdCardPath == null || !path.startsWith(sdCardPath, false)) {
                path
            } else {
                // replaceFirst with String arguments swaps a literal prefix, not a pattern, so
                // regex characters in the path need no escaping.
                path.replaceFirst(sdCardPath, context.getString(R.string.label_sd_card), false)
            }
        }

        /**
         * Percent-encodes value as UTF-8. Returns an empty string for null, empty or failing
         * input. URLEncoder follows HTML form rules and writes spaces as plus signs, so the
         * replace turns them into %20. A literal plus in the input was already encoded as %2B and
         * is unaffected, so a b+c becomes a%20b%2Bc.
         */
        fun encodeUrl(value: String?): String {
            if (value != null && value.length != 0) {
                try {
                    return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            }
            return ""
        }

        /**
         * Returns true only when notifications are enabled for the app, no channel has importance
         * 0 and no channel group reports itself blocked; every other case returns false. An app
         * with no channels or groups passes both all() checks, so it returns true whenever
         * app-level notifications are enabled.
         */
        fun areNotificationsBlocked(activity: AppCompatActivity): Boolean {
            val notificationManager = NotificationManagerCompat.from(activity.applicationContext)
            if (notificationManager.areNotificationsEnabled()) {
                val channels = notificationManager.notificationChannels
                if (channels.all { it.importance != 0 }) {
                    val groups = notificationManager.notificationChannelGroups
                    // A null group entry counts as not blocked.
                    if (groups.all { it == null || !it.isBlocked }) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Reports whether a notification with this id is currently shown by the app, scanning
         * activeNotifications and stopping at the first match. The tag is not compared, so a
         * notification with any tag and the same id counts. A missing service or any exception
         * yields false.
         */
        fun isNotificationActive(context: Context, notificationId: Int): Boolean {
            try {
                val notificationManager = context.getSystemService("notification") as? NotificationManager
                var statusBarNotification: StatusBarNotification? = null
                if (notificationManager != null) {
                    val activeNotifications = notificationManager.activeNotifications
                    if (activeNotifications != null) {
                        for (notification in activeNotifications) {
                            if (notification.id == notificationId) {
                                statusBarNotification = notification
                                break
                            }
                        }
                    }
                }
                if (statusBarNotification != null) {
                    return true
                }
            } catch (ignored: Exception) {
            }
            return false
        }

        /**
         * Cancels by id with no tag, which matches notifications posted without a tag, as
         * showNotification posts them. A missing service and any exception are ignored.
         */
        fun cancelNotification(context: Context, notificationId: Int) {
            try {
                (context.getSystemService("notification") as? NotificationManager)?.cancel(notificationId)
            } catch (e: Exception) {
            }
        }

        /**
         * Joins entries as key=value pairs separated by &, without encoding, so callers must pass
         * keys and values that are already encoded, for example through encodeUrl. The order
         * follows HashMap iteration, which is unspecified: {a=1, b=2} gives a=1&b=2 or b=2&a=1. A
         * null key or value is appended as the text null. An empty map gives an empty string.
         */
        fun buildQueryString(hashMap: HashMap<String?, String?>): String {
            var index = 0
            val sb = StringBuilder()
            for ((key, value) in hashMap) {
                index++
                sb.append(key)
                sb.append("=")
                sb.append(value)
                // The counter detects the last entry so that no trailing & is written.
                sb.append(if (index == hashMap.size) "" else "&")
            }
            return sb.toString()
        }

        /**
         * Formats milliseconds as MM:SS, or as HH:MM:SS from one hour on, dropping any sub-second
         * remainder. 3,725,000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds, printed
         * as 01:02:05. 59,999 ms gives 00:59. Zero or negative input gives 00:00.
         */
        @JvmStatic
        fun formatDuration(millis: Long): String {
            if (millis <= 0L) {
                return "00:00"
            }
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val remainder = totalSeconds % 3600
            val minutes = remainder / 60
            val seconds = remainder % 60 % 60
            // The hours field is left out entirely under one hour. Hours are padded to two digits
            // only, so 100 hours prints as 100:00:00.
            val hoursPart = if (hours > 0L) (if (hours < 10L) "0$hours:" else "$hours:") else ""
            val minutesPart = if (minutes < 10L) "0$minutes:" else "$minutes:"
            return hoursPart + minutesPart + (if (seconds < 10L) "0$seconds" else seconds.toString())
        }

        /**
         * Returns the MD5 digest of input's UTF-8 bytes as 32 lowercase hex characters. Each Byte
         * is formatted with %02x, and a negative Byte prints as its unsigned two-digit form, so
         * every byte contributes exactly two characters. If any step throws, result still holds
         * the original input, and that is returned as is.
         */
        fun md5Hash(input: String): String {
            var result = input
            try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = input.toByteArray(Charsets.UTF_8)
                val hash = digest.digest(bytes)
                result = hash.joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
            }
            return result
        }

    }
}
