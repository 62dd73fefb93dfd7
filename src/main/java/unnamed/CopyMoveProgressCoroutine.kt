/*
 * Runs one of several suspendable copy/move tasks chosen by kind, each reading its inputs from the
 * untyped receiver, payload, operation and long fields. A caller invokes the object with a
 * coroutine scope; invoke first copies it through create and then runs invokeSuspend on that copy.
 * Response kinds push an ActionResult into a fragment's progress dialog or a view model's
 * progressState, progress kinds collect a view model flow until it ends, and the remaining kinds
 * wait a given number of milliseconds.
 */
package unnamed

import android.app.Dialog
import android.util.Log
import android.view.View
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCopyMoveProgressResultData
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Shared body of several coroutine blocks, selected by [kind]:
 * 0 and 1 apply a copy/move response to a fragment or a view model,
 * 2 and 3 collect copy/move progress, 4 finalizes after a delay and
 * any other kind awaits a block with a timeout.
 */
class CopyMoveProgressCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val payload: Any?,
    private val operation: Int,
    private val longValue: Long,
) {
    // Kind 4 keeps the scope it is started with as its receiver.
    fun create(value: Any?): CopyMoveProgressCoroutine =
        CopyMoveProgressCoroutine(kind, if (kind == 4) value else receiver, payload, operation, longValue)

    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects payload to be the fragment and receiver the response; any other
                // types throw ClassCastException here.
                val fragment = payload as EzSyncBaseFragment
                val response = receiver as ActionResult
                if (response is ApiSuccess) {
                    val value2 = response.data as ShareFolderCopyMoveProgressResultData
                    if (value2.finished) {
                        val progressDialog: Dialog? = fragment.progressDialog
                        if (progressDialog != null && progressDialog.isShowing) {
                            fragment.progressDialog?.dismiss()
                        }
                        // Operation 4 is the only one that reloads the fragment's content once the
                        // task has finished.
                        if (operation == 4) {
                            fragment.onRefresh()
                        }
                    } else {
                        // Only update the dialog that belongs to this task id.
                        val tag = fragment.progressBinding.root.getTag(R.id.pid)
                        if (tag is Long && longValue == tag) {
                            // Progress is a fraction scaled to a whole percent and truncated:
                            // 0.456 gives 45, shown as "45%" and set on the bar.
                            val i = (value2.progress * 100).toInt()
                            val str = "$i%"
                            // Modes other than 4 and 5 leave the dialog title empty.
                            val string = when (ShareSelection.mode) {
                                4 -> fragment.getString(R.string.msg_dialog_importing, value2.fileData)
                                5 -> fragment.getString(R.string.msg_dialog_exporting, value2.fileData)
                                else -> ""
                            }
                            fragment.progressBinding.title.text = string
                            fragment.progressBinding.percent.text = str
                            fragment.progressBinding.progressBar.progress = i
                            fragment.progressBinding.progressBar.setVisibility(View.VISIBLE)
                            fragment.progressBinding.hidden.setVisibility(View.GONE)
                        }
                    }
                } else {
                    // A result that is neither success nor error fails the same way an exhaustive
                    // when with no matching branch would.
                    if (response !is ApiError) {
                        throw NoWhenBranchMatchedException()
                    }
                    val progressDialog: Dialog? = fragment.progressDialog
                    if (progressDialog != null && progressDialog.isShowing) {
                        fragment.progressDialog?.dismiss()
                    }
                    // The dialog is dismissed first, so an error does not leave it showing.
                    fragment.handleError(response.code, response.message, null)
                }
                return Unit
            }
            1 -> {
                val viewModel = payload as EzSyncViewModel
                val response = receiver as ActionResult
                if (response is ApiSuccess) {
                    viewModel.progressState.value = response
                } else {
                    if (response !is ApiError) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Errors are wrapped with this task id and operation so observers of
                    // progressState can tell which task failed; successes are stored unchanged.
                    viewModel.progressState.value =
                        CopyMoveError(longValue, response.message, operation, response.code)
                }
                return Unit
            }
            2 -> {
                val activity = receiver as BaseShareFolderActivity
                val path = payload as String?
                activity.mViewModel.progress(path, longValue)
                    .collect(ProgressCollector(0, activity, path))
                return Unit
            }
            3 -> {
                val fragment = receiver as ShareFolderBaseFragment
                val path = payload as String?
                fragment.mViewModel.progress(path, longValue)
                    .collect(ProgressCollector(1, fragment, path))
                return Unit
            }
            4 -> {
                Log.d("CXCP", "Finalizing $receiver in $longValue ms")
                // Here longValue is a delay in milliseconds, not a task id.
                delay(longValue)
                (payload as kg0).h(0L)
                return Unit
            }
            else -> {
                val scope = receiver as bw5
                @Suppress("UNCHECKED_CAST")
                val block = payload as suspend () -> Any?
                // The block runs in the holder's own scope; only the wait is bounded.
                val deferred = scope.b.async(scope.d) { block() }
                // Returns the block's result, or null if it has not finished within longValue
                // milliseconds; a zero or negative timeout yields null at once.
                return withTimeoutOrNull(longValue) { deferred.await() }
            }
        }
    }

    /**
     * Because create returns a new instance, repeated invocations do not share the scope stored
     * for kind 4.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? =
        create(coroutineScope).invokeSuspend()
}
