package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyFile
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem

/**
 * The folder information page's view model (FileThumbnailFragment): AppSuspendLambda 19 asks the
 * NAS for the folder's properties in its scope (get_properties, then its progress until the box is
 * done counting; ShareFolderRepository.getFileProperty) and sets the answer, ActionSuccess or
 * ErrorResult2, on stateView; buildItems makes the page's rows, with the folder's size and what it holds once the
 * properties are in (SwitchLambda kind 15 rebuilds them then).
 */
class ThumbnailViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val stateView = MutableLiveData<Any>()

    companion object {
        /** Name, folder path (with the size and the files and folders it holds), last modified, volume. */
        @JvmStatic
        fun buildItems(context: Context, folder: ShareFolderFile, property: ShareFolderPropertyFile?): ArrayList<ShareFolderInformationItem> {
            val rows = ArrayList<ShareFolderInformationItem>()
            rows.add(ShareFolderInformationItem(R.drawable.ic_info_file, folder.filename, null, null))
            val details = property?.let {
                FileSizeFormatter.formatFileSize(context, it.fileSize.toDouble()) + " \u2027 " +
                    context.getString(R.string.msg_contains_property, it.files.toString(), it.folder.toString())
            }
            rows.add(ShareFolderInformationItem(R.drawable.ic_info_path, folder.parentPath, details, null))
            rows.add(ShareFolderInformationItem(R.drawable.ic_info_modify_time,
                context.getString(R.string.information_msg_last_modified) + " : " + folder.modifyTimeMessage, null, null))
            if (folder.volume >= 1) {
                rows.add(ShareFolderInformationItem(R.drawable.ic_info_volume,
                    context.getString(R.string.information_msg_volume) + " " + folder.volume, folder.fileSystem, null))
            }
            return rows
        }
    }
}
