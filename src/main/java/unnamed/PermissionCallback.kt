package unnamed

import com.velveza.aidata.plus.R

/**
 * The local files tab's one-argument callbacks: kind 0 takes the name typed in the create folder
 * dialog and creates the folder in the folder shown (the view model's result observer reports it);
 * kinds 1 (all-files access, API 30 on), 2 (the runtime storage permission) and 3 (the SD card
 * volume of a download folder there, ContinuationStep kind 4) take whether storage may now be used
 * and, if so, list the download folder in place of the permission prompt.
 */
class PermissionCallback(val fragment: LocalFileTabFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val path = fragment.mViewModel.currentPath ?: return
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying))
                fragment.mViewModel.createFolder(path, value as String)
            }
            1, 2, 3 -> if (value == true) fragment.initFileList()
            else -> throw IllegalArgumentException("PermissionCallback kind $kind")
        }
    }
}
