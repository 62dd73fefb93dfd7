/*
 * Runs one of several callback actions chosen by kind: state is cast to the host object that
 * branch expects, and the argument p1 is cast to that branch's result type. Each handled branch
 * returns Unit, while an unknown kind throws IllegalArgumentException. Most branches refresh a
 * host's adapter, views or view model from the result. A missing file, context or adapter ends the
 * branch without any effect.
 */
package unnamed

import android.content.DialogInterface
import android.media.MediaPlayer
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity
import com.velveza.aidata.plus.components.browser.MusicActivity
import com.velveza.aidata.plus.offline.data.DirectoryInformation
import com.velveza.aidata.plus.utilities.media.VideoInformation
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustormonitor.nas.BaseNasStatusActivity
import com.velveza.libraryasustormonitor.nas.NasRebootActivity

import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView
import java.io.File
import java.util.ArrayList

// One callback class shared by many call sites; kind selects the action run on the captured state.
// Cases whose hosts are out wait in MultiActionFunctionPendingCases, library copies in
// MultiActionFunctionLibraryCopies (both out of the build).
class MultiActionFunction(val kind: Int, val state: Any?) :
    Function1<Any?, Any?> {

    /**
     * Every branch casts state to a non-null type, so a null state or a state of the wrong type
     * throws there.
     */
    override fun invoke(p1: Any?): Any? {
        val i = kind
        val a = Unit
        val target = state
        when (i) {
            // Rebuilds the detail rows for the fragment's localFile from the DirectoryInformation
            // result.
            5 -> { val fragment = target as LocalFileDetailFragment
                val information = p1 as DirectoryInformation
                val file = fragment.localFile
                if (file != null) {
                    val context = fragment.context
                    if (context != null) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            val value = fragment.viewModel.value as LocalFileDetailViewModel
                            adapter.setItems(LocalFileDetailViewModel.buildItems(context, file, information))
                        }
                    }
                }
                return a }
            // The local image page's load result (LocalFileViewerFragment's loadResult).
            6 -> { val fragment = target as LocalFileViewerFragment
                val result = p1
                // The success data must be a File; a result that is neither LoadSuccess nor
                // LoadFailure is ignored.
                if ((result is LoadSuccess)) {
                    val binding = fragment.binding
                    val imageView = (binding.imageView as VelvezaSubsamplingScaleImageView)
                    VelvezaSubsamplingScaleImageView.loadImage(imageView, (result.data as File))
                } else {
                    if ((result is LoadFailure)) {
                        fragment.showFileInfo()
                    }
                }
                return a }
            // Works like kind 5, but builds the rows from VideoInformation through
            // FileDetailViewModel.buildFileInfoItems.
            9 -> { val fragment = target as FileDetailFragment
                val information = p1 as VideoInformation
                val file = fragment.localFile
                if (file != null) {
                    val context = fragment.context
                    if (context != null) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            val value = fragment.viewModelLazy.value as FileDetailViewModel
                            adapter.setItems(FileDetailViewModel.buildFileInfoItems(context, file, information))
                        }
                    }
                }
                return a }
            // Hides the loading indicator and reloads the record list from the activity's view
            // model.
            12 -> {val mbra = target as MediaBackupRecordActivity
                mbra.hideLoading()
                mbra.getViewModel().reload()
                return a }
            // Leaves selection mode, then copies the view model's remote name map into
            // MediaFolderStore before the stored folder list is read.
            14 -> { val mfma = target as MediaFolderManagerActivity
                val adapter = mfma.adapter
                if ((adapter != null)) {
                    adapter.setSelectionMode(false)
                }
                mfma.hideLoading()
                val previousFolders = MediaFolderStore.folderList
                val remoteNames = mfma.getViewModel().remoteNameMap
                MediaFolderStore.remoteNameMap = remoteNames
                val folders = MediaFolderStore.folderList
                if ((folders != null)) {
                    val binding = mfma.binding
                    var item: MenuItem? = null
                    val menu = (binding.toolbar as Toolbar).menu
                    if ((menu != null)) {
                        item = menu.findItem(R.id.more)
                    }
                    if ((item != null)) {
                        // The more menu item is hidden when the folder list is empty, for example
                        // with 0 folders, and shown otherwise.
                        item.isVisible = !folders.isEmpty()
                    }
                    val adapter2 = mfma.adapter
                    if ((adapter2 != null)) {
                        val missingFolders = mfma.getViewModel().missingFolderList
                        val nameMap = mfma.getViewModel().remoteNameMap
                        // Folders listed by the view model as missing are passed to the adapter as
                        // disabled items, alongside the remote names.
                        adapter2.items = folders
                        adapter2.disabledItems = missingFolders
                        adapter2.remoteNames = nameMap
                        adapter2.notifyDataSetChanged()
                    }
                }
                return a }
            // Shows the found folders as p1 and preselects the folders already stored in
            // MediaFolderStore.
            15 -> { val mfpa = target as MediaFolderPickerActivity
                val foundFolders = p1 as List<*>?
                mfpa.hideLoading()
                val adapter = mfpa.adapter
                if ((adapter != null)) {
                    // p1 must be non-null whenever the adapter exists, or the non-null assertion
                    // throws.
                    val folders = foundFolders!!
                    val storedFolders = MediaFolderStore.folderList
                    val selected = if (storedFolders == null) emptyList() else storedFolders
                    adapter.items = folders
                    // A fresh ArrayList is built, so changes to the adapter's selection don't
                    // change the stored list; an absent store gives an empty selection.
                    adapter.selectedItems = ArrayList(selected)
                    adapter.notifyDataSetChanged()
                }
                return a }
            16 -> { val ma = target as MusicActivity
                val prepared = p1 as Boolean
                val binding = ma.binding
                val view: View = binding.progress
                // 8 is View.GONE; the progress view is hidden before either outcome.
                view.visibility = 8
                try {
                    // true starts asynchronous preparation of the player; false reports an error
                    // through ma.onError. Exceptions from either call are printed and not
                    // rethrown.
                    if (prepared) {
                        val mediaPlayer = ma.mediaPlayer
                        if (mediaPlayer != null) {
                            mediaPlayer.prepareAsync()
                        }
                    } else {
                        val mediaPlayer2: MediaPlayer? = ma.mediaPlayer
                        ma.onError(mediaPlayer2, 1, 5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return a }
            18 -> { val ma: BaseNasStatusActivity = target as NasRebootActivity
                val result = p1 as ActionResult<*>
                // On success the activity reconnects with the login info carried in result.data,
                // which may be null.
                if ((result is ActionSuccess<*>)) {
                    val sdkComponent = ma.getSdkComponent()
                    sdkComponent.reconnect(ma, result.data as NasLoginInfoEntity?)
                } else {
                    // Only ActionSuccess and ErrorResult2 are handled; any other result throws.
                    if (result !is ErrorResult2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val failure = result
                    // OK on the error goes back to the login tab.
                    AppUtils.showErrorDialog(ma, failure.errorCode, failure.errorMessage, DialogInterface.OnClickListener { _, _ -> ma.sdkComponent.backToLogin(ma) }, 0)
                }
                return a }
            // p1 is a list of barcodes; entries whose displayValue is null are skipped.
            29 -> { val waiter = target as ScanRepository; val items = (p1 as List<Barcode>)
                // Only the first item that yields text is delivered.
                for (item in items) {
                    val text = item.displayValue
                    if (text == null) {
                        continue
                    }
                    waiter.scanning = false
                    // The listener is cleared before it is called, so a later batch finds no
                    // listener. If no barcode has text, scanning and the listener stay unchanged.
                    val listener = waiter.listener as Function1<Any?, Any?>?
                    waiter.listener = null
                    listener?.invoke(text)
                    break
                }
                return a }
            else -> throw IllegalArgumentException("unknown MultiActionFunction kind $kind")
        }
    }
}
