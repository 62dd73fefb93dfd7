/*
 * Runs one of several callback bodies chosen by an integer kind, casting state to the receiver
 * that kind expects and p1 to its argument, so a mismatched pairing fails with a cast exception.
 * Kinds 7 and 8 share one flow: stop the swipe-refresh spinner, then on success hand the list to
 * the fragment's adapter and show the empty layout only for an empty list, or on error report the
 * resource's code and message. Kind 13 turns a backup status into a task result, marks the edited
 * settings as saved and launches a follow-up task on the view model's scope. Kinds 3 and 4 return
 * a computed value, and the others return Unit.
 */
package unnamed

import android.media.MediaPlayer
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity
import com.velveza.aidata.plus.offline.data.DirectoryInformation
import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView
import com.velveza.aidata.plus.utilities.media.VideoInformation
import java.io.File
import java.util.ArrayList
import kotlin.NoWhenBranchMatchedException

/**
 * Cases of MultiActionFunction waiting for their host classes to come into the build; each goes
 * back into MultiActionFunction's switch when its host comes in (stays out of the build). Kept
 * verbatim: 3 ItemFilter, 4 ResultHolder (6, LocalFileViewerFragment's image load, is back),
 * 7 PagedListFragment, 8 SearchListFragment, 11 MediaBackupInformationActivity,
 * 13 MediaBackupSettingsViewModel's save result (MediaBackupController, TaskResult, BackupResultTask),
 * 19 ResultWatcher,
 * 20 ItemPickerSheet (the scanner's text results, kind 29, are back in the class).
 */
internal object MultiActionFunctionPendingCases {
    fun invoke(kind: Int, state: Any?, p1: Any?): Any? {
        val i = kind
        // View.GONE; it is paired with 0 (View.VISIBLE) below when the empty layout is toggled.
        val hiddenVisibility = 8
        // Kind 3's answer when there is no filter, so a null state accepts any input.
        val fallback = true
        var nextLayout: ScrollLayout? = null
        // Unit, returned by every action that has nothing to report.
        val a = Unit
        val target = state
        when (i) {
            // Only this kind casts to a nullable type, so it tolerates a null state; the other
            // kinds cast to non-null types and throw on a null state.
            3 -> { val filter = target as ItemFilter?
                if (filter != null) {
                    return filter.accepts(p1)
                } else {
                    return fallback
                } }
            4 -> { val holder = target as ResultHolder
                return holder.result }
            7 -> { val fragment = target as PagedListFragment
                val resource = p1 as Resource
                val binding = fragment.mBinding
                (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                // A resource that is neither success nor error, such as one still loading, leaves
                // the list and the empty view as they were.
                if (resource.isSuccess()) {
                    val data = resource.mData
                    // A successful resource must carry a list; a null payload fails this cast.
                    val list = data as List<*>
                    fragment.listAdapter().setItems(list)
                    val binding2 = fragment.mBinding
                    (binding2.emptyLayout as EmptyViewBinding).root.visibility = if (list.isEmpty()) 0 else hiddenVisibility
                } else {
                    if (resource.isError()) {
                        fragment.showError(resource.errorCode, resource.errorMessage, null)
                    }
                }
                return a }
            // Same flow as kind 7, for the search fragment and its adapter.
            8 -> { val fragment = target as SearchListFragment
                val resource = p1 as Resource
                val binding = fragment.mBinding
                (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                if (resource.isSuccess()) {
                    val data = resource.mData
                    val list = data as List<*>
                    fragment.listAdapter().setItems(list)
                    val binding2 = fragment.mBinding
                    (binding2.emptyLayout as EmptyViewBinding).root.visibility = if (list.isEmpty()) 0 else hiddenVisibility
                } else {
                    if (resource.isError()) {
                        fragment.showError(resource.errorCode, resource.errorMessage, null)
                    }
                }
                return a }
            11 -> { val miba = target as MediaBackupInformationActivity
                val records = p1 as List<*>?
                val binding = miba.mBinding
                binding.swipeRefresh.isRefreshing = false
                val adapter = miba.mAdapter
                // With no adapter, the spinner still stops but the records are dropped; with one,
                // the adapter gets its own ArrayList copy before it is told to redraw.
                if ((adapter != null)) {
                    adapter.items = ArrayList(records!!)
                    adapter.notifyItemsChanged()
                }
                return a }
            13 -> {  val viewModel = target as MediaBackupSettingsViewModel
                val status = p1 as BackupStatus
                // The backup state is refreshed first, whatever the status turns out to be.
                MediaBackupController.refreshState(viewModel.getApplication())
                val result: TaskResult
                // Skip counts as success, Failed carries its code and message into the failure,
                // and any other status subtype throws.
                if (status is BackupStatus.Skip || status is BackupStatus.Successful) {
                    result = TaskSuccess(a)
                } else if (status is BackupStatus.Failed) {
                    result = TaskFailure(status.errorCode, status.errorMessage)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The edited settings become the saved ones as a clone rather than as the same
                // object.
                viewModel.savedSettings = viewModel.editedSettings.clone()
                val scope = ViewModelScopes.scopeOf(viewModel)
                // The settled result is handed to a BackupResultTask launched on the main
                // dispatcher in the view model's own scope.
                CoroutineBuilders.launchDefault(scope, MainDispatcherHolder.main, null, BackupResultTask(viewModel, result, null, 0), 2)
                return a }
            19 -> { val watcher = target as ResultWatcher
                val code = p1 as Int
                ResultWatcher.handleResult(watcher)
                return a }
            20 -> { val bdfa = target as ItemPickerSheet
                val position = p1 as Int
                // The picked position is delivered before the behavior is touched; a sheet with no
                // behavior only delivers it.
                bdfa.onSelected.invoke(position)
                val behavior = bdfa.behavior
                if ((behavior != null)) {
                    behavior.P(5)
                }
                return a }
        }
    }
}
