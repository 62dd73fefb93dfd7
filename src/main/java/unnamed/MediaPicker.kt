/*
 * Starts the system camera for a photo or a video and has it write into a new file. Each launch
 * creates an empty .jpg or .mp4 in a camera folder under the public DCIM directory, stores it as
 * the current selection in FileSelectionState, and hands the camera a content URI for that file.
 * The selection is set before the launch so that the launcher's result finds the file it belongs
 * to.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider

import com.velveza.aidata.plus.offline.data.LocalFile

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The upload sheet's camera rows (take a photo: EzSync's BrowserActionHandler 22, the share
 * folders' ShareFolderResultHandler 23; record a video: 23 and 24): the system camera writes into a
 * new file in DCIM/AiDataCamera, handed to it through the app's FileProvider; the file's record
 * waits in FileSelectionState for the launcher's result, which uploads it. (Moved out of
 * DelegatingWrapper2, whose other roles stay out.)
 */
class MediaPicker {
    fun launchImageCapture(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The prefix records the launch time to the second, and createTempFile adds its own random
        // digits before the suffix, so two shots taken in the same second still get different
        // names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val prefix = "IMG_" + timeStamp + "_"
        // When getAlbumDirectory returns null, File.createTempFile uses the system temporary
        // directory instead.
        val file: File? = File.createTempFile(prefix, ".jpg", getAlbumDirectory(Environment.DIRECTORY_DCIM))
        if (file != null) {
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            FileSelectionState.state.value = FileSelectionState.Selection(createLocalFile(file))
            // The authority is the package name plus ".provider", and it has to match the app's
            // declared FileProvider for the lookup to succeed.
            val uri: Uri = FileProvider.getUriForFile(context.applicationContext, context.packageName + ".provider",
                File(file.path))
            intent.addFlags(64)
            intent.putExtra("output", uri)
            launcher.launch(intent, null)
        }
    }

    /**
     * This follows the same steps as the photo path, using the VIDEO_ prefix, the .mp4 suffix and
     * the video capture action.
     */
    fun launchVideoCapture(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val prefix = "VIDEO_" + timeStamp + "_"
        val file: File? = File.createTempFile(prefix, ".mp4", getAlbumDirectory(Environment.DIRECTORY_DCIM))
        if (file != null) {
            val intent = Intent("android.media.action.VIDEO_CAPTURE")
            FileSelectionState.state.value = FileSelectionState.Selection(createLocalFile(file))
            val uri: Uri = FileProvider.getUriForFile(context.applicationContext, context.packageName + ".provider",
                File(file.path))
            intent.addFlags(64)
            intent.putExtra("output", uri)
            launcher.launch(intent, null)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MediaPicker? = null

        @JvmStatic
        fun getInstance(): MediaPicker = instance ?: synchronized(this) {
            instance ?: MediaPicker().also { instance = it }
        }

        @JvmStatic
        fun getAlbumDirectory(type: String): File? {
            try {
                if ("mounted" == Environment.getExternalStorageState()) {
                    val file = File(Environment.getExternalStoragePublicDirectory(type), "AiDataCamera")
                    // mkdirs also returns false when the folder already exists, so null comes back
                    // only for a folder that could not be made and does not exist.
                    if (!file.mkdirs() && !file.exists()) {
                        return null
                    }
                    return file
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun createLocalFile(file: File): LocalFile {
            // The record's modify time is the moment it is created, not the file's own timestamp.
            val currentTimeMillis = System.currentTimeMillis()
            val path = file.path
            val localFile = LocalFile(path)
            val name = file.name
            localFile.name = name
            localFile.modifyTime = currentTimeMillis
            localFile.type = "file"
            return localFile
        }
    }
}
