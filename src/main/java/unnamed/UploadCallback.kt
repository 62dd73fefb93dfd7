package unnamed

/**
 * The local files tab's no-argument callbacks: kind 0 is the create folder dialog's cancel (the tab
 * lets go of the dialog), kind 1 runs once the selected files were handed to the upload queue (the
 * list leaves selection mode); kind 5 is kind 1 for the search results (LocalFileSearchFragment).
 */
class UploadCallback(val fragment: LocalFileFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> fragment.shareDialog = null
            1 -> (fragment as LocalFileTabFragment).listFragment?.exitSelection()
            5 -> (fragment as LocalFileSearchFragment).listFragment?.exitSelection()
            else -> throw IllegalArgumentException("UploadCallback kind $kind")
        }
        return Unit
    }
}
