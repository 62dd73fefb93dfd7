package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where the phone's storage volumes sit: the removable (SD card) volume is the root of the second
 * app-specific external files directory, with its "/Android/data/..." tail cut off.
 */
object StorageHelper {
    fun getSdCardPath(context: Context): String? {
        val dirs = context.getExternalFilesDirs(null)
        for (dir in dirs) {
            if (dir == null) continue
            val path = dir.absolutePath
            val index = path.indexOf("/Android/data")
            if (index <= 0) continue
            val root = path.substring(0, index)
            // The primary storage is internal storage, not the SD card.
            if (root == Environment.getExternalStorageDirectory().absolutePath) continue
            if (File(root).exists()) return root
        }
        return null
    }
}
