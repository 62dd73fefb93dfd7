package unnamed

import android.media.MediaPlayer
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity
import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity
import com.velveza.aidata.plus.components.browser.MusicActivity
import com.velveza.aidata.plus.offline.data.DirectoryInformation
import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView
import com.velveza.aidata.plus.utilities.media.VideoInformation
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustormonitor.nas.BaseNasStatusActivity
import com.velveza.libraryasustormonitor.nas.NasRebootActivity

import java.io.File
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException

// One callback class shared by many call sites; kind selects the action run on the captured state.
class MultiActionFunction(val kind: Int, val state: Any?) :
    Function1<Any?, Any?> {
    /**
     * Kind 17: the tracker is the captured state; the token is not stored.
     */
    constructor(tracker: RequestTracker, token: RequestToken) : this(kind=17, state=tracker)

    override fun invoke(p1: Any?): Any? {
        val i = kind
        val hiddenVisibility = 8
        val fallback = true
        var nextLayout: ScrollLayout? = null
        val a = Unit
        val target = state
        when (i) {
            0 -> {val owner = target as EffectHost
                val scope = p1 as EffectScope
                return DisposeAction(3, owner) }
            1 -> { val owner = target as EffectClient
                val scope = p1 as EffectScope
                return DisposeAction(5, owner) }
            2 -> { val dragState = target as DragScrollState
                var delta = (-(p1 as Float)).toFloat()
                // A drag toward an edge that cannot scroll further is swallowed: delta becomes 0
                // and zero is reported back as consumed.
                if (((delta < 0.0f && !dragState.canScrollBackward()) || (delta > 0.0f && !dragState.canScrollForward()))) {
                    delta = 0.0f
                } else {
                    // Leftover scroll from an earlier drag must have been settled to within half a
                    // pixel before new delta is added.
                    if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                        Checks.fail("entered drag with non-zero pending scroll")
                    }
                    dragState.isDragging = true
                    dragState.pendingScroll += delta
                    // Only whole pixels are applied; a pending amount of 0.5 or less stays queued
                    // for the next drag event. For example 0.3 then 0.4 gives 0.7, which rounds to
                    // a one-pixel shift.
                    if (Math.abs(dragState.pendingScroll) > 0.5f) {
                        val pending = dragState.pendingScroll
                        val round = Math.round(pending)
                        val shifted = ((dragState.layoutState as ObservableValue).value as ScrollLayout).shiftedBy(round, !dragState.reversed)
                        // The anchor layout must shift too, otherwise the move is dropped.
                        if (shifted != null) {
                            val anchor = dragState.anchorLayout
                            if (anchor != null) {
                                val shiftedAnchor = anchor.shiftedBy(round, true)
                                if (shiftedAnchor != null) {
                                    dragState.anchorLayout = shiftedAnchor
                                    nextLayout = shifted
                                }
                            } else {
                                nextLayout = shifted
                            }
                        }
                        // If the layout could not shift in place, a remeasure is requested
                        // instead; listeners still hear how much of the pending scroll was used.
                        if ((nextLayout != null)) {
                            dragState.applyLayout(nextLayout, dragState.reversed, true)
                            dragState.updateSignal.value = a
                            // pending minus what remains is the amount actually applied during
                            // this step.
                            dragState.notifyScrolled(pending - dragState.pendingScroll, nextLayout)
                        } else {
                            val remeasurer = dragState.remeasurer
                            if (remeasurer != null) {
                                remeasurer.remeasure()
                            }
                            dragState.notifyScrolled(pending - dragState.pendingScroll, dragState.currentLayout())
                        }
                    }
                    // Whatever stays above half a pixel could not be used, so it is taken off the
                    // consumed delta and cleared. This keeps the entry check above true for the
                    // next drag.
                    if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                        delta -= dragState.pendingScroll
                        dragState.pendingScroll = 0.0f
                    }
                }
                // The input was negated on entry, so the consumed amount is negated back before it
                // is returned.
                return -delta }
            3 -> { val filter = target as ItemFilter?
                if (filter != null) {
                    return filter.accepts(p1)
                } else {
                    // With no filter, every item is accepted.
                    return fallback
                } }
            4 -> { val holder = target as ResultHolder
                return holder.result }
            5 -> { val fragment = target as DirectoryDetailFragment
                val information = p1 as DirectoryInformation
                val file = fragment.localFile
                if (file != null) {
                    val context = fragment.hostContext()
                    if (context != null) {
                        val adapter = fragment.detailAdapter
                        if (adapter != null) {
                            val value = fragment.viewModelLazy.value as DirectoryDetailViewModel
                            adapter.submitItems(DirectoryDetailViewModel.buildDetailItems(context, file, information))
                        }
                    }
                }
                return a }
            6 -> { val fragment = target as ImagePreviewFragment
                val result = p1 as LoadResult
                if ((result is LoadedResult)) {
                    val binding = fragment.binding
                    val imageView = (binding.imageView as VelvezaSubsamplingScaleImageView)
                    VelvezaSubsamplingScaleImageView.setImageFile(imageView, (result.data as File))
                } else {
                    if ((result is LoadFailure)) {
                        fragment.showLoadError()
                    }
                }
                return a }
            7 -> { val fragment = target as PagedListFragment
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
            9 -> { val fragment = target as VideoDetailFragment
                val information = p1 as VideoInformation
                val file = fragment.localFile
                if (file != null) {
                    val context = fragment.hostContext()
                    if (context != null) {
                        val adapter = fragment.detailAdapter
                        if (adapter != null) {
                            val value = fragment.viewModelLazy.value as VideoDetailViewModel
                            adapter.submitItems(VideoDetailViewModel.buildDetailItems(context, file, information))
                        }
                    }
                }
                return a }
            10 -> { val values = target as IndexedValues
                return values.valueAt((p1 as Int)) }
            11 -> { val miba = target as MediaBackupInformationActivity
                val records = p1 as List<*>?
                val binding = miba.mBinding
                binding.swipeRefresh.isRefreshing = false
                val adapter = miba.mAdapter
                if ((adapter != null)) {
                    // When an adapter exists, records must not be null here.
                    adapter.items = ArrayList(records!!)
                    adapter.notifyItemsChanged()
                }
                return a }
            12 -> {val mbra = target as MediaBackupRecordActivity
                mbra.dismissLoading()
                mbra.viewModel().reload()
                return a }
            13 -> {  val viewModel = target as MediaBackupViewModel2
                val status = p1 as BackupStatus
                MediaBackupController.refreshState(viewModel.getApplication())
                val result: TaskResult
                // Skip counts as success. Any status other than Skip, Successful or Failed throws.
                if (status is BackupStatus.Skip || status is BackupStatus.Successful) {
                    result = TaskSuccess(a)
                } else if (status is BackupStatus.Failed) {
                    result = TaskFailure(status.errorCode, status.errorMessage)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The saved settings take a copy, so later edits to the current settings do not
                // change them.
                viewModel.savedSettings = viewModel.editedSettings.clone()
                val scope = ViewModelScopes.scopeOf(viewModel)
                CoroutineBuilders.launchDefault(scope, MainDispatcherHolder.main, null, BackupResultTask(viewModel, result, null, 0), 2)
                return a }
            14 -> { val mfma = target as MediaFolderManagerActivity
                val adapter = mfma.mAdapter
                if ((adapter != null)) {
                    adapter.setSelectionMode(false)
                }
                mfma.dismissLoading()
                // This value is read before the name map is replaced and is not used after that.
                val previousFolders = MediaFolderStore.folderList
                val remoteNames = mfma.viewModel().remoteNameMap
                MediaFolderStore.remoteNameMap = remoteNames
                val folders = MediaFolderStore.folderList
                // If there is no folder list, the menu and the adapter stay as they are.
                if ((folders != null)) {
                    val binding = mfma.mBinding
                    var item: MenuItem? = null
                    val menu = (binding.toolbar as Toolbar).menu
                    if ((menu != null)) {
                        item = menu.findItem(R.id.more)
                    }
                    if ((item != null)) {
                        // The "more" menu item is shown only when at least one folder exists.
                        item.isVisible = !folders.isEmpty()
                    }
                    val adapter2 = mfma.mAdapter
                    if ((adapter2 != null)) {
                        val missingFolders = mfma.viewModel().missingFolderList
                        val nameMap = mfma.viewModel().remoteNameMap
                        adapter2.folderList = folders
                        adapter2.missingFolderList = missingFolders
                        adapter2.remoteNameMap = nameMap
                        adapter2.notifyItemsChanged()
                    }
                }
                return a }
            15 -> { val mfpa = target as MediaFolderPickerActivity
                val foundFolders = p1 as List<*>?
                mfpa.dismissLoading()
                val adapter = mfpa.mAdapter
                if ((adapter != null)) {
                    val folders = foundFolders!!
                    val storedFolders = MediaFolderStore.folderList
                    // A missing stored list means nothing is selected.
                    val selected = if (storedFolders == null) emptyList() else storedFolders
                    adapter.folderList = folders
                    adapter.selectedFolders = ArrayList(selected)
                    adapter.notifyItemsChanged()
                }
                return a }
            16 -> { val ma = target as MusicActivity
                val prepared = p1 as Boolean
                val binding = ma.mBinding
                val view: View = binding.progress as ProgressBar
                // The progress bar is hidden before the player is prepared or the error is
                // reported.
                view.visibility = 8
                try {
                    if (prepared) {
                        val mediaPlayer = ma.mMediaPlayer
                        if (mediaPlayer != null) {
                            mediaPlayer.prepareAsync()
                        }
                    } else {
                        val mediaPlayer2: MediaPlayer? = ma.mMediaPlayer
                        // A failed preparation goes to the activity's own error handler with what
                        // = 1 and extra = 5000.
                        ma.onError(mediaPlayer2, 1, 5000)
                    }
                } catch (e: Exception) {
                    // Exceptions from preparation are printed and otherwise ignored.
                    e.printStackTrace()
                }
                return a }
            17 -> { val tracker = target as RequestTracker
                val error = p1 as Throwable?
                tracker.setActive(null)
                return a }
            18 -> { val ma: BaseNasStatusActivity = target as NasRebootActivity
                val result = p1 as ActionResult<*>
                if ((result is ActionSuccess<*>)) {
                    val sdkComponent = ma.getSdkComponent()
                    sdkComponent.reconnect(ma, result.data as NasLoginInfoEntity?)
                } else {
                    // Only ActionSuccess and ErrorResult2 are handled; any other result throws.
                    if (result !is ErrorResult2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val failure = result
                    ErrorDialogs.show(ma, failure.errorCode, failure.errorMessage, DialogAction(13, ma))
                }
                return a }
            19 -> { val watcher = target as ResultWatcher
                val code = p1 as Int
                ResultWatcher.handleResult(watcher)
                return a }
            20 -> { val bdfa = target as ItemPickerSheet
                val position = p1 as Int
                bdfa.onSelected.invoke(position)
                val behavior = bdfa.behavior
                if ((behavior != null)) {
                    // After the selection is delivered, the sheet's behavior is set to state 5.
                    behavior.P(5)
                }
                return a }
            21 -> { val descriptor = target as DescriptorNode
                val index = p1 as Int
                // Produces "name: serialName" for the element at this index.
                return descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName() }
            22 -> { val serializer = target as BaseClassSerializer
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.element(builder, "type", StringDescriptors.descriptor)
                // The value element is named after the base class, for example
                // "kotlinx.serialization.Polymorphic<Shape>".
                val s = "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">"
                val kind = SerialKindValues.polymorphicKind
                val typeParameters = arrayOfNulls<DescriptorNode>(0)
                // These checks run on a fixed name and kind, so here they never throw.
                if (StringChecks.isBlank(s)) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == SerialKindValues.classKind) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val valueBuilder = DescriptorBuilder(s)
                DescriptorBuilder.element(builder, "value", DescriptorImpl(s, kind, valueBuilder.elementNames.size, ArrayConversions.toList(typeParameters), valueBuilder))
                return a }
            23 -> { val ref = target as ValueRef
                val node = p1 as TraversableNode
                val prefetchNode = node as TraversablePrefetchStateNode
                val prefetchState = prefetchNode.prefetchState
                // States are collected across visited nodes; the list is created when the first
                // node is seen.
                var states = ref.value as MutableList<Any?>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = Lists.mutableOf(prefetchState)
                }
                ref.value = states
                // Nodes below a prefetch node are not visited.
                return TraversalAction.SkipSubtreeAndContinueTraversal }
            24 -> { val buffer = target as EventBuffer
                (buffer.pending as ElementDeque).addLast(p1)
                return a }
            25 -> { val continuation: Resumable = target as PendingContinuation
                val error = p1 as Throwable?
                continuation.resumeValue(a)
                return a }
            26 -> { val call = target as PendingCall
                val error = p1 as Throwable?
                call.continuation.resumeValue(a)
                return a }
            27 -> { val session = target as CameraSession
                val activeCamera = p1 as CameraDevice
                val batteryLevel = session.eventHub
                val event = CameraChangedEvent(activeCamera)
                (batteryLevel.events as EventChannel).offer(event)
                return a }
            28 -> { val hub = target as CameraEventHub
                (hub.pendingQueue as ElementDeque).addLast(p1)
                return a }
            else -> { val waiter = target as TextResultWaiter; val items = (p1 as List<RecognizedItem>)
                // Only the first item that yields text is delivered.
                for (item in items) {
                    // Items with no display text are skipped.
                    val text = item.content.displayText()
                    if (text == null) {
                        continue
                    }
                    waiter.waiting = false
                    val listener = waiter.listener as TextListener?
                    waiter.listener = null
                    listener?.onText(text)
                    break
                }
                return a }
        }
    }
}
