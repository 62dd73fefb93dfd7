package unnamed

/**
 * Cases of ProgressCoroutine waiting for their host classes to come into the build; each goes
 * back into ProgressCoroutine's switch when its host comes in (stays out of the build). Kind 3
 * follows a task the share-folder tab started (ShareFolderBaseFragment.onTaskAdded, out with the
 * tab): these are its branches of ProgressCoroutine.invoke, verbatim — the context, the error,
 * the progress binding and the finished task's hooks. When the tab comes in, each goes back as the
 * kind-3 (else) branch beside the activity's (kind 2) one.
 */
internal object ProgressCoroutinePendingCases {
    // val context = ... else ->
    fun context(host: Any) = (host as ShareFolderBaseFragment).requireContext().applicationContext

    // if (result is ErrorResult2) ... withContext(Dispatchers.Main) { ... } else ->
    fun error(host: Any, result: ErrorResult2) {
        val fragment = host as ShareFolderBaseFragment
        fragment.processingDialog?.dismiss()
        fragment.showConfirmDialog(result.code, result.message, null)
    }

    // val binding = ... else ->
    fun binding(host: Any) = (host as ShareFolderBaseFragment).binding

    // if (finished) ... else ->
    fun finished(host: Any, tag: String) {
        val fragment = host as ShareFolderBaseFragment
        fragment.processingDialog?.dismiss()
        when (tag) {
            "copy", "export" -> fragment.onCopyCompleted()
            "move" -> fragment.onMoveCompleted()
            "delete" -> fragment.onDeleteCompleted()
            "compress_file" -> fragment.onCompressCompleted()
            "extract_file" -> fragment.onExtractCompleted()
        }
    }
}
