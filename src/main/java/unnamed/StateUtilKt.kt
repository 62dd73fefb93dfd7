/*
 * Holds helpers: file runs a block and rewraps its IOExceptions with the file through
 * FileExceptions.create, and the view functions store or find an fs4 under a view tag, searching
 * from this view up through its parents.
 */
package unnamed

import android.view.View
import androidx.datastore.core.CorruptionException
import com.velveza.aidata.plus.R
import java.io.File
import java.io.IOException

@Throws(IOException::class)
internal suspend inline fun <T> file(
    file: java.io.File,
    crossinline block: suspend () -> T
): T {
    return try {
        block()
    } catch (ex: IOException) {
        // CorruptionException is itself an IOException, so it is rethrown unwrapped.
        if (ex is CorruptionException) {
            throw ex
        }
        throw FileExceptions.create(file, ex)
    }
}

fun View.findSavedStateRegistryOwner(): fs4? {
    var currentView: View? = this
    // The nearest view holding the tag wins; the result is null when no ancestor holds one.
    while (currentView != null) {
        val fs = currentView.getTag(R.id.view_tree_saved_state_registry_owner)
        val lifecycleOwner = fs as? fs4
        if (lifecycleOwner != null) {
            return lifecycleOwner
        }

        val parentView = ViewTreeParents.parentOf(currentView)
        currentView = parentView as? View
    }
    return null
}

fun View.setSavedStateRegistryOwner(fs: fs4?) {
    setTag(R.id.view_tree_saved_state_registry_owner, fs)
}
