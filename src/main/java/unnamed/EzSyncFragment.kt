/*
 * Runs a folder browser for synced files. It keeps a stack of list child fragments in step with a
 * breadcrumb bar and switches the toolbars between normal and selection menus. Opening a folder
 * appends a crumb, updates the view model's path and then pushes a list fragment. The fragment is
 * tagged and back-stack-named by the folder id, so crumb taps, back presses and recycle-bin exits
 * can pop to it and find it again. Three pieces of state are shared: fileListFragment points at
 * the list on top, ezSyncViewModel.viewMode holds the current folder id, and
 * ezSyncViewModel.isBusy is true once the path is inside the recycle bin. Callbacks from the list
 * fragments and the view model's progress observer end in clearSelection, refreshAll or loadFiles
 * on the current list.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.velveza.aidata.plus.MainActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity
import com.velveza.aidata.plus.login.relay.RelayModeBannerView
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EzSyncFragment : EzSyncBaseFragment(),
    View.OnClickListener,
    Toolbar.OnMenuItemClickListener,
    PopupMenu.OnMenuItemClickListener,
    ItemCountChangedListener,
    ItemClickListener,
    IndexedPredicate,
    FileMenuClickListener,
    SelectionListener,
    SelectModeListener,
    ListScrollListener,
    LoadStateListener {

    /**
     * Assigned only in onCreateView after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEzSyncBinding

    /**
     * Assigned in createViewModel; updateViewModelPath rewrites its viewMode and isBusy whenever
     * the last breadcrumb changes.
     */
    lateinit var ezSyncViewModel: EzSyncViewModel

    /**
     * The list fragment on top of the child back stack. It is null until initRootFragment runs,
     * which is why most calls on it use safe calls and simply do nothing while it is absent.
     */
    var fileListFragment: EzSyncFileListFragment? = null

    /**
     * Scoped to the activity, so the banner's expand state kept here outlives this fragment's view
     * and is shared with other fragments of the same activity.
     */
    val relayModeViewModel: RelayModeViewModel by activityViewModels()

    override fun createViewModel(): EzSyncViewModel {
        // Resolves the view model from this fragment's own store, using the same default key
        // format that ViewModelProvider builds for a class, so the instance matches one fetched
        // through the default provider.
        val provider = ViewModelResolver(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = EzSyncViewModel::class
        // qualifiedName is null only for local or anonymous classes, which cannot be keyed this
        // way.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ezSyncViewModel = provider.getViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
        ) as EzSyncViewModel
        // Every call resets the view model to the root folder outside the recycle bin, whatever
        // state a reused instance held before.
        ezSyncViewModel.apply {
            viewMode = EZ_SYNC_ROOT_ID
            isBusy = false
            // The observation is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed; a view lifecycle owner must exist when this runs.
            progressFlow.observe(viewLifecycleOwner, ObserverWrapper(3, EzSyncModeCallback(this@EzSyncFragment, 1)))
        }
        return ezSyncViewModel
    }

    override fun onTransferStarted() {
        fileListFragment?.clearSelection()
    }

    override fun onTransferFinished() {
        exitRecycleBin()
    }

    override fun onProgressChanged(status: Int) {
        // Only status 4 refreshes the list; every other status is ignored here.
        if (status == 4) {
            fileListFragment?.refreshAll()
        }
    }

    override fun onFolderChanged(folder: EzSyncFile) {
        fileListFragment?.loadFiles()
    }

    override fun onFilesRemoved(removedFileList: List<*>) {
        fileListFragment?.clearSelection()
        fileListFragment?.refreshAll()
    }

    /**
     * Chooses the snackbar text from count: 0 gives msg_downloaded, 1 or less (including
     * negatives) gives msg_add_task, and more than 1 gives msg_add_tasks. For example, 3 shows
     * msg_add_tasks filled with "3". The snackbar needs an attached activity, but the selection is
     * cleared either way.
     */
    override fun onSortChanged(count: Int) {
        val activity = activity
        if (activity != null) {
            val msg: String =
                if (count == 0) getString(R.string.msg_downloaded) else {
                    if (count <= 1) getString(R.string.msg_add_task, count.toString())
                    else getString(R.string.msg_add_tasks, count.toString())
                }
            FileUtils.showSnackbar(activity, msg)
        }
        fileListFragment?.clearSelection()
    }

    override fun onCancelRequested() {
        fileListFragment?.clearSelection()
    }

    // -- Fragment Lifecycle && Initialization --
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base implementation is called, but its returned view is discarded in favor of the
        // layout inflated here.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the container attaches the returned root itself.
        val root = inflater.inflate(R.layout.fragment_ez_sync, container, false)
        // Bind the layout; the first missing view is reported by its resource name
        var missingId = R.id.app_bar
        // run gives the nested lookups a block to leave with return@run. Every outcome other than
        // a full binding reaches one of the two throws.
        run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.app_bar)
            if (appBar != null) {
                missingId = R.id.bread_crumbs
                val breadCrumbs = ViewBindings.findChildViewById<BreadCrumbsView<EzSyncFile>>(root, R.id.bread_crumbs)
                if (breadCrumbs != null) {
                    missingId = R.id.collapsing_toolbar
                    val collapsingToolbar =
                        ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, R.id.collapsing_toolbar)
                    if (collapsingToolbar != null) {
                        missingId = R.id.data_missing_layout
                        val dataMissingView = ViewBindings.findChildViewById<View>(root, R.id.data_missing_layout)
                        if (dataMissingView != null) {
                            // Children of the data-missing layout are tracked separately because
                            // their resource name is read through dataMissingView.
                            var missingChildId = R.id.explain
                            val explain = ViewBindings.findChildViewById<TextView>(dataMissingView, R.id.explain)
                            if (explain != null) {
                                missingChildId = R.id.retry
                                val retry = ViewBindings.findChildViewById<TextView>(dataMissingView, R.id.retry)
                                if (retry != null) {
                                    missingChildId = R.id.title
                                    // The title view is required to exist but is not stored in
                                    // DataMissingLayoutBinding.
                                    if (ViewBindings.findChildViewById<TextView>(dataMissingView, R.id.title) != null) {
                                        val dataMissingLayout = DataMissingLayoutBinding(
                                            dataMissingView as ConstraintLayout, explain, retry
                                        )
                                        missingId = R.id.fragment_container
                                        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(
                                            root, R.id.fragment_container
                                        )
                                        if (fragmentContainer != null) {
                                            missingId = R.id.relay_mode_banner
                                            val relayModeBanner = ViewBindings.findChildViewById<RelayModeBannerView>(
                                                root, R.id.relay_mode_banner
                                            )
                                            if (relayModeBanner != null) {
                                                missingId = R.id.select_mode_toolbar
                                                val selectModeToolbar =
                                                    ViewBindings.findChildViewById<Toolbar>(root, R.id.select_mode_toolbar)
                                                if (selectModeToolbar != null) {
                                                    missingId = R.id.toolbar_layout
                                                    val toolbarLayoutView =
                                                        ViewBindings.findChildViewById<View>(root, R.id.toolbar_layout)
                                                    if (toolbarLayoutView != null) {
                                                        val toolbarLayout = ToolbarIncludeBinding.bind(toolbarLayoutView)
                                                        binding = FragmentEzSyncBinding(
                                                            root as CoordinatorLayout, appBar, breadCrumbs,
                                                            collapsingToolbar, dataMissingLayout, fragmentContainer,
                                                            relayModeBanner, selectModeToolbar, toolbarLayout
                                                        )
                                                        // Launched in the view lifecycle scope, so it is
                                                        // cancelled when the view is destroyed.
                                                        viewLifecycleOwner.lifecycleScope.launch { observeDeviceLogin() }

                                                        // The fragment container and the app bar each get
                                                        // their own insets listener.
                                                        ViewInsets.setOnApplyWindowInsetsListener(
                                                            binding.fragmentContainer, InsetsListener(13, 1)
                                                        )
                                                        ViewInsets.setOnApplyWindowInsetsListener(
                                                            binding.appBar, InsetsListener(7, 1)
                                                        )
                                                        AppBarHelper.makeAlwaysElevated(binding.appBar)
                                                        // The elevation sync is tied to viewLifecycleOwner,
                                                        // so it ends with this view.
                                                        AppBarHelper.startElevationSync(
                                                            binding.appBar, viewLifecycleOwner, binding.collapsingToolbar
                                                        )

                                                        binding.toolbarLayout.toolbar.setTitle(getString(R.string.title_ez_sync))
                                                        // Starts with the normal-mode menu;
                                                        // updateMenuItemsForMode later swaps in the
                                                        // recycle-bin menus when the path requires them.
                                                        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_ez_sync_normal_mode)
                                                        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(this)

                                                        // Tapping the avatar acts as back; the Boolean
                                                        // result is ignored.
                                                        binding.toolbarLayout.avatar.setOnClickListener { onBackPressed() }

                                                        // Selection mode toolbar
                                                        binding.selectModeToolbar.inflateMenu(R.menu.menu_ez_sync_select_mode)
                                                        // Both toolbars send clicks to onMenuItemClick, so
                                                        // it handles ids from either menu.
                                                        binding.selectModeToolbar.setOnMenuItemClickListener(this)
                                                        binding.selectModeToolbar.setNavigationOnClickListener { onBackPressed() }

                                                        // Load the server logo as the avatar
                                                        val ctx = context
                                                        if (ctx != null) {
                                                            // trimEnd removes every trailing slash from the base
                                                            // URL, so joining it with the path leaves exactly
                                                            // one slash between them.
                                                            val url = AppConfig.baseUrl().trimEnd('/') +
                                                                    "/portal/resources/images/login/logo.jpg"
                                                            // Uses the application context so the request is not
                                                            // tied to this fragment. The disk cache is disabled,
                                                            // so the logo is fetched again instead of being read
                                                            // from disk.
                                                            Glide.with(ctx.applicationContext)
                                                                .load(url)
                                                                .circleCrop()
                                                                .error(R.drawable.ic_avatar_velveza)
                                                                .placeholder(R.drawable.ic_avatar_velveza)
                                                                .fallback(R.drawable.ic_avatar_velveza)
                                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                                .into(binding.toolbarLayout.avatar)
                                                        }
                                                        // Must run before initRootFragment, because
                                                        // updateViewModelPath reads the last breadcrumb node
                                                        // and returns early when there is none.
                                                        initBreadCrumbs()

                                                        // 設定 RelayModeBanner 狀態初始化與顯示/隱藏
                                                        binding.relayModeBanner.visibility =
                                                            if (AppConfig.isRelayMode()) View.VISIBLE else View.GONE
                                                        binding.relayModeBanner.setExpandStatus(relayModeViewModel.expandStatus)
                                                        binding.relayModeBanner.setOnExpandChangedListener {
                                                            relayModeViewModel.expandStatus = it
                                                        }
                                                        // Creates the root list and sets fileListFragment,
                                                        // which updateSelectMenuItems needs; without it that
                                                        // method returns early.
                                                        initRootFragment()
                                                        // 初始化 Toolbar Menu 圖標狀態
                                                        updateSelectMenuItems()
                                                        // Routed to onClick, which compares the view against
                                                        // this retry button.
                                                        binding.dataMissingLayout.retry.setOnClickListener(this)
                                                        // The relay banner's two collectors (kinds 3 and 5) wait in
                                                        // LaunchCoroutinePendingCases.kt for RelayModeViewModel's flows.
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                        return@run
                                    }
                                }
                            }
                            // Reached when one of the data-missing layout's own children is
                            // missing.
                            val resourceName = dataMissingView.resources.getResourceName(missingChildId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
        }
        // Reached when a top-level view is missing, or through return@run when a view after the
        // data-missing layout is missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This no-argument overload leaves the recycle bin; the Int and Any overloads further down
     * update menus and the title instead.
     */
    override fun onSelectionChanged() {
        exitRecycleBin()
    }

    override fun onRefresh() {
        fileListFragment?.refreshAll()
    }

    override fun onDestroyView() {
        // Remove every child fragment before the view goes away
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            val transaction = BackStackTransition(childFragmentManager)
            transaction.remove(fragment)
            transaction.commitInternal(true, true)
        }
        super.onDestroyView()
    }

    /**
     * Same message choice as onSortChanged but without the zero case, so a count of 0 shows
     * msg_add_task filled with "0".
     */
    override fun onTabChanged(count: Int) {
        val activity = activity
        if (activity != null) {
            val msg = if (count <= 1) getString(R.string.msg_add_task, count.toString())
            else getString(R.string.msg_add_tasks, count.toString())
            FileUtils.showSnackbar(activity, msg)
        }
        fileListFragment?.clearSelection()
    }

    override fun onPasteRequested() {
        fileListFragment?.clearSelection()
        fileListFragment?.refreshAll()
    }

    override fun onDeleteRequested() {
        fileListFragment?.clearSelection()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Resyncs only when the fragment becomes visible and no error is pending in
        // EzSyncErrorMessages.handler. Hiding it, or showing it while an error is pending, changes
        // nothing.
        if (!hidden && EzSyncErrorMessages.handler.value == null) {
            updateViewModelPath()
            applyDisplaySettings()
        }
    }

    override fun onRenameRequested() {
        fileListFragment?.clearSelection()
        fileListFragment?.refreshAll()
    }

    /**
     * The count is not used; the menus are recomputed from the list model.
     */
    override fun onSelectionChanged(count: Int) {
        updateSelectMenuItems()
    }

    override fun onFileCreated(newFile: EzSyncFile) {
        fileListFragment?.clearSelection()
        fileListFragment?.loadFiles()
    }

    override fun onSelectModeChanged(mode: Int) {
        // The bottom navigation is shown only in mode 0. Any other mode hides it, but only modes 0
        // and 1 change the toolbars.
        val main = activity as? MainActivity
        main?.setBottomNavVisible(mode == 0)

        when (mode) {
            0 -> {
                binding.appBar.setBackgroundResource(R.color.colorToolbarNormalBackground)
                val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                // 5 is SCROLL_FLAG_SCROLL combined with SCROLL_FLAG_ENTER_ALWAYS, so in normal
                // mode the collapsing toolbar scrolls away and returns on any upward scroll.
                params.scrollFlags = 5
                binding.toolbarLayout.root.visibility = View.VISIBLE
                binding.selectModeToolbar.visibility = View.GONE
                binding.breadCrumbs.setSelectedMode(false)
            }
            1 -> {
                binding.appBar.setBackgroundResource(R.color.colorToolbarSelectBackground)
                val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                // With no scroll flags, the app bar stays in place during selection mode.
                params.scrollFlags = 0
                binding.toolbarLayout.root.visibility = View.GONE
                binding.selectModeToolbar.visibility = View.VISIBLE
                binding.breadCrumbs.setSelectedMode(true)
                // Selection mode recomputes menu visibility at once, because the select toolbar
                // has just become visible.
                updateSelectMenuItems()
            }
        }
    }

    override fun onCreateFolderRequested() {
        fileListFragment?.clearSelection()
        fileListFragment?.refreshAll()
    }

    /**
     * Checks in priority order. Inserted files trigger a full reload. Otherwise removed files
     * trigger a refresh. Otherwise a non-negative position is scrolled to, but only if it is not
     * already visible. For example, position 12 with both lists empty or null and row 12 off
     * screen scrolls to row 12; a negative position with empty lists does nothing.
     */
    override fun onResultReceived(
        position: Int,
        removeFileList: ArrayList<*>?,
        insertFileList: ArrayList<*>?
    ) {
        if (!insertFileList.isNullOrEmpty()) {
            fileListFragment?.loadFiles()
        } else if (!removeFileList.isNullOrEmpty()) {
            fileListFragment?.refreshAll()
        } else if (position >= 0) {
            val listFragment = fileListFragment
            if (listFragment != null && !listFragment.isPositionVisible(position)) {
                fileListFragment?.scrollToPosition(position)
            }
        }
    }

    override fun onUploadRequested() {
        updateViewModelPath()
    }

    override fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        // Only a failed refresh updates the menus; append or prepend errors and successful loads
        // are ignored.
        if (loadStates.refresh is LoadState.Error) {
            updateSelectMenuItems()
        }
    }

    override fun onShareRequested() {
        updateViewModelPath()
    }

    override fun onDownloadRequested() {
        updateViewModelPath()
    }

    override fun onSelectionCleared() {
        fileListFragment?.clearSelection()
    }

    /**
     * Message choice matches onSortChanged except that zero shows msg_uploaded; the list is
     * refreshed even when no activity is attached.
     */
    override fun onErrorReceived(count: Int) {
        val activity = activity
        if (activity != null) {
            val msg = if (count == 0) getString(R.string.msg_uploaded)
            else if (count <= 1) getString(R.string.msg_add_task, count.toString())
            else getString(R.string.msg_add_tasks, count.toString())
            FileUtils.showSnackbar(activity, msg)
        }
        fileListFragment?.refreshAll()
    }

    override fun onListScrolled(offset: Int) {
        val listFragment = fileListFragment
        // The app bar follows the list scroll only outside selection mode; a missing list fragment
        // counts as not selecting.
        if (listFragment == null || !listFragment.isSelectionMode()) {
            // 透過 Behavior 強制捲動 AppBarLayout 的內容區域
            val appBar = binding.appBar
            // The app bar is moved through its Behavior offset, because the scrolling list is not
            // the view the coordinator tracks.
            val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                val top = behavior.topAndBottomOffset
                // The new offset is the current one minus the list's scroll delta, clamped between
                // fully collapsed and fully expanded. With totalScrollRange 200 and top -50, an
                // offset of 30 gives -80, and an offset of 300 gives -350, which is clamped to
                // -200.
                val scrollOffset = (top - offset).coerceIn(-appBar.totalScrollRange, 0)
                // requestLayout runs only when the value really changed and the behavior accepted
                // it, which avoids a layout pass on every scroll event.
                if (scrollOffset != top && behavior.setTopAndBottomOffset(scrollOffset)) {
                    appBar.requestLayout()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.dataMissingLayout.retry) {
            BaseFragment.showLoadingDialog(this)
            val model = ezSyncViewModel
            // Runs on the IO dispatcher in the view model's scope, so the retry keeps going if
            // this view is destroyed. The loading dialog is shown first.
            model.viewModelScope.launch(Dispatchers.IO) { SyncRemoteState(model, null, 2)(this) }
        }
    }

    /**
     * Serves both toolbars and the per-item popup menus. Item actions act on the list's current
     * selection, not on the row whose popup was opened.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val listFragment = fileListFragment
        // Clicks are refused with false while the list is refreshing, so no action can work on a
        // list that is reloading.
        if (listFragment != null && listFragment.isRefreshing()) return false
        when (item?.itemId) {
            R.id.search -> {
                val activity = activity
                if (activity != null) {
                    // Passes the current folder id and the recycle-bin flag under the same extra
                    // keys that createFileListFragment puts in the list fragment's arguments.
                    // Nothing is launched when importLauncher is null.
                    val searchSyncFilter = viewModel.viewMode
                    val isRecycleBin = viewModel.isBusy
                    val intent = Intent()
                    intent.setClass(activity, EzSyncSearchActivity::class.java)
                    intent.putExtra("UID", searchSyncFilter)
                    intent.putExtra("IS_RECYCLE_BIN", isRecycleBin)
                    importLauncher?.launch(intent, null)
                }
                return true
            }
            R.id.select -> {
                fileListFragment?.startSelectMode()
                return true
            }
            R.id.select_all -> {
                val current = fileListFragment
                if (current != null) {
                    val items = current.getCurrentItems() as ArrayList<*>
                    // 過濾回收桶資料夾自身不可選取的場景
                    if (!items.isEmpty() &&
                        (items.size != 1 || (items[0] as EzSyncFile).type != "recycleBin")
                    ) {
                        fileListFragment?.selectAll()
                        // The select toolbar title shows the count from getListSize, and the menus
                        // are recomputed for the new selection.
                        binding.selectModeToolbar.title = fileListFragment?.getListSize().toString()
                        updateSelectMenuItems()
                        return true
                    }
                }
                return false
            }
            R.id.share -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    showShareOptions(selectedItems)
                }
                return true
            }
            R.id.mode -> {
                val current = fileListFragment
                // Toggles the mode: 0 when isInSearchMode is true, 1 otherwise.
                // updateSelectMenuItems chooses the mode icons from the same check.
                if (current != null && current.isInSearchMode()) {
                    fileListFragment?.setSortMode(0)
                } else {
                    fileListFragment?.setSortMode(1)
                }
                return true
            }
            R.id.create_folder -> {
                showCreateFolderDialog()
                return true
            }
            R.id.rename -> {
                // Renames only the first selected item and does nothing when nothing is selected.
                var file: EzSyncFile? = null
                val current = fileListFragment
                if (current != null) {
                    val selectedItems = current.getSelectedItems()
                    if (!selectedItems.isEmpty()) {
                        file = selectedItems[0] as EzSyncFile
                    }
                }
                if (file != null) {
                    showRenameDialog(file)
                }
                return true
            }
            R.id.upload -> {
                val activity = activity
                if (activity != null) {
                    val wifiOnly = SettingsHolder.getInstance(activity).isWifiOnly()
                    val wifiConnected = FileUtils.isWifiConnected(activity)
                    // With the Wi-Fi-only setting on and no Wi-Fi, the permission request is
                    // deferred until the user confirms using mobile data; otherwise it is
                    // requested at once.
                    if (wifiOnly && !wifiConnected) {
                        confirmMobileNetwork { requestStoragePermission(BrowserActionHandler(this, 19)) }
                        return true
                    }
                    requestStoragePermission(BrowserActionHandler(this, 19))
                }
                return true
            }
            R.id.download -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    val activity = activity
                    if (activity != null) {
                        val wifiOnly = SettingsHolder.getInstance(activity).isWifiOnly()
                        val wifiConnected = FileUtils.isWifiConnected(activity)
                        if (wifiOnly && !wifiConnected) {
                            // Same Wi-Fi gate as upload, here in front of pickCopyDestination.
                            confirmMobileNetwork { pickCopyDestination(selectedItems) }
                            return true
                        }
                        pickCopyDestination(selectedItems)
                    }
                }
                return true
            }
            R.id.download_to -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    val activity = activity
                    if (activity != null) {
                        val wifiOnly = SettingsHolder.getInstance(activity).isWifiOnly()
                        val wifiConnected = FileUtils.isWifiConnected(activity)
                        if (wifiOnly && !wifiConnected) {
                            // Same Wi-Fi gate, here in front of pickMoveDestination.
                            confirmMobileNetwork { pickMoveDestination(selectedItems) }
                            return true
                        }
                        pickMoveDestination(selectedItems)
                    }
                }
                return true
            }
            R.id.delete -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    // 儲存選擇待刪除項目共享資料
                    ShareSelection.selectedFiles = selectedItems
                    BaseFragment.showLoadingDialog(this)
                    val model = viewModel
                    model.viewModelScope.launch(Dispatchers.IO) { SyncRemoteState(model, null, 0)(this) }
                }
                return true
            }
            R.id.remove -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    confirmDelete(selectedItems)
                }
                return true
            }
            R.id.restore -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    restoreItems(selectedItems)
                }
                return true
            }
            R.id.move -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    openPicker(selectedItems)
                }
                return true
            }
            R.id.sort_by -> {
                showSortOptions(EzSyncModeCallback(this, 0))
                return true
            }
            R.id.open_with -> {
                var file: EzSyncFile? = null
                val current = fileListFragment
                if (current != null) {
                    val selectedItems = current.getSelectedItems()
                    if (!selectedItems.isEmpty()) {
                        file = selectedItems[0] as EzSyncFile
                    }
                }
                if (file != null) {
                    openFile(file, false)
                }
                return true
            }
            // The background job starts only from the dialog's positive button; cancelling it
            // starts nothing.
            R.id.empty_recycle_bin -> {
                val activity = activity
                if (activity != null) {
                    DialogUtils.showConfirmDialog(
                        activity,
                        getString(R.string.confirmation),
                        true,
                        getString(R.string.msg_empty_recycle_bin_including_previous_version),
                        getString(R.string.cancel),
                        getString(R.string.ok),
                        ClickListener(4),
                        DialogInterface.OnClickListener { _, _ ->
                            BaseFragment.showLoadingDialog(this)
                            viewModel.viewModelScope.launch(Dispatchers.IO) { SyncRemoteState(viewModel, null, 1)(this) }
                        }
                    )
                }
                return true
            }
            R.id.export_to_shared_folder -> {
                val selectedItems = fileListFragment?.getSelectedItems()
                if (selectedItems != null) {
                    pickShareFolder(selectedItems)
                }
                return true
            }
            // This branch has no return of its own and, like any unmatched id, ends at the final
            // return true.
            R.id.import_to_ez_sync -> {
                pickImportFolder()
            }
        }
        return true
    }

    /**
     * Recycle-bin items are never toggled, yet the method still returns true. Any item that is not
     * an EzSyncFile throws ClassCastException.
     */
    override fun accept(position: Int, item: Any): Boolean {
        if ((item as EzSyncFile).type != "recycleBin") {
            fileListFragment?.updateSelection(position)
        }
        return true
    }

    // -- UI Updaters & Navigation --
    fun openFolder(item: EzSyncFile) {
        val lastNodeItem = binding.breadCrumbs.lastNode?.item

        // Opening the folder that is already the last crumb does nothing, which prevents duplicate
        // crumbs and fragments on repeated taps.
        if ((lastNodeItem as? EzSyncFile) == item) return

        val targetNodeName: String =
            if (item.type == "recycleBin") getString(R.string.label_recycle_bin) else item.name
        binding.breadCrumbs.appendNode(targetNodeName, item)
        // Must follow appendNode and come before createFileListFragment, because the new
        // fragment's arguments are read from viewMode and isBusy. For example, opening the recycle
        // bin sets viewMode to null and isBusy to true, so the fragment gets UID null and
        // IS_RECYCLE_BIN true.
        updateViewModelPath()
        val fragment = createFileListFragment(ezSyncViewModel.viewMode, ezSyncViewModel.isBusy)

        val transaction = BackStackTransition(childFragmentManager)
        // The tag and the back-stack name are both item.id, which is what popBackStack(id, 0) and
        // findFragmentByTag(id) rely on later.
        transaction.doAddOp(R.id.fragment_container, fragment, item.id, 1)
        transaction.addToBackStack(item.id)
        transaction.commitInternal(true, true)
        fileListFragment = fragment
        // Re-expands the app bar so the new folder starts with the toolbar visible.
        binding.appBar.setExpanded(true)
    }

    override fun onSelectionChanged(item: Any) {
        // The cast only checks the type; the title and menus are recomputed from the list
        // fragment.
        item as EzSyncFile
        binding.selectModeToolbar.title = fileListFragment?.getListSize().toString()
        updateSelectMenuItems()
    }

    fun createFileListFragment(
        uid: String?,
        isRecycleBin: Boolean
    ): EzSyncFileListFragment {
        // UID and IS_RECYCLE_BIN are the same keys the search intent uses.
        val bundle = Bundle()
        bundle.putString("UID", uid)
        bundle.putBoolean("IS_RECYCLE_BIN", isRecycleBin)
        val obj = EzSyncFileListFragment()
        obj.setArguments(bundle)
        // Every callback from the new list comes back to this fragment, so whichever list is on
        // top drives the same handlers.
        obj.clickListener = this
        obj.longClickListener = this
        obj.itemMenuClickListener = this
        obj.selectionListener = this
        obj.selectModeChangedListener = this
        obj.scrollListener = this
        obj.loadStateListener = this
        // clickListener is assigned twice with the same value.
        obj.clickListener = this
        obj.itemCountChangedListener = this
        return obj
    }

    override fun onMenuActionClick(view: View, item: Any) {
        val domainFile = item as EzSyncFile
        val activity = activity
        if (activity != null) {
            val helper = PopupMenu(activity, view)
            val menu = helper.menu as? MenuBuilder
            // The menu depends first on the tapped item: the recycle bin folder gets its own menu.
            // Other items get the recycle-bin item menu while inside the bin, or else the normal
            // menu, in which folders hide open_with.
            if (domainFile.type == "recycleBin") {
                helper.menuInflater.inflate(R.menu.menu_ez_sync_item_recycle_bin, menu)
            } else if (ezSyncViewModel.isBusy) {
                helper.menuInflater.inflate(R.menu.menu_ez_sync_recycle_bin_item, menu)
            } else {
                helper.menuInflater.inflate(R.menu.menu_ez_sync_item_normal, menu)
                if (domainFile.type == "folder") {
                    menu?.findItem(R.id.open_with)?.setVisible(false)
                }
            }
            if (menu != null) {
                menu.setOptionalIconsVisible(true)
                // Show the icons wrapped in a zero-width inset
                for (visibleItem in menu.visibleItems) {
                    val inset = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics
                    ).toInt()
                    if (visibleItem.icon != null) {
                        visibleItem.setIcon(InsetDrawable(visibleItem.icon, inset, 0, inset, 0))
                    }
                }
            }
            // The popup's clicks go to onMenuItemClick, which acts on getSelectedItems rather than
            // on domainFile.
            helper.setOnMenuItemClickListener(this)
            helper.show()
        }
    }

    // -- Menus --
    fun updateMenuItemsForMode() {
        // Both menus are cleared before inflating so items from the previous mode do not pile up.
        binding.toolbarLayout.toolbar.menu.clear()
        binding.selectModeToolbar.menu.clear()
        if (ezSyncViewModel.isBusy) {
            binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_ez_sync_recycle_bin_normal_mode)
            binding.selectModeToolbar.inflateMenu(R.menu.menu_ez_sync_recycle_bin_select_mode)
        } else {
            binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_ez_sync_normal_mode)
            binding.selectModeToolbar.inflateMenu(R.menu.menu_ez_sync_select_mode)
        }
        // Reinflating resets item visibility and icons, so the selection-dependent state is
        // applied again.
        updateSelectMenuItems()
    }

    fun exitRecycleBin() {
        // Does nothing outside the recycle bin.
        if (ezSyncViewModel.isBusy) {
            val nodeList = binding.breadCrumbs.nodeList ?: return
            var closeNode: BreadCrumbNode? = null
            // Finds the first crumb whose item is the recycle bin folder; later crumbs are folders
            // opened inside the bin.
            for (node in nodeList) {
                val item = node?.item as? EzSyncFile
                if (item != null && item.type == "recycleBin") {
                    closeNode = node
                    break
                }
            }
            if (binding.breadCrumbs.removeNodesAfter(closeNode)) {
                val removeItem = closeNode?.item as? EzSyncFile ?: return
                // Flag 0 pops every entry above the named one and keeps that entry, so the recycle
                // bin's own list ends up on top.
                childFragmentManager.popBackStack(removeItem.id, 0)
                val topFragment = childFragmentManager.findFragmentByTag(removeItem.id)
                if (topFragment is EzSyncFileListFragment) {
                    fileListFragment = topFragment
                }
                updateViewModelPath()
                applyDisplaySettings()
            }
            // Reloads whichever list is current, whether or not any crumbs were removed.
            fileListFragment?.loadFiles()
        }
    }

    // -- Logic & Helpers --
    override fun onBackPressed(): Boolean {
        val listFragment = fileListFragment
        // In selection mode, back only clears the selection and does not leave the folder.
        if (listFragment != null && listFragment.isSelectionMode()) {
            val current = fileListFragment
            if (current != null) {
                current.clearSelection()
                return true
            }
        } else {
            // Returns false only at the root crumb outside selection mode, leaving back handling
            // to the caller.
            if (binding.breadCrumbs.nodeCount <= 1) {
                return false
            }
            if (binding.breadCrumbs.removeLastNode()) {
                // 判斷是否進入到了 Navigation Stack 的底部
                if (childFragmentManager.backStackEntryCount > 1) {
                    // 未到底的話可直接返回前一個 Node 內容
                    childFragmentManager.popBackStack()
                }
                val item = binding.breadCrumbs.lastNode?.item as? EzSyncFile
                if (item != null) {
                    // The list for the new last crumb is found by its folder id; if none is found,
                    // fileListFragment keeps its old value.
                    val currentFragment = childFragmentManager.findFragmentByTag(item.id) as? EzSyncFileListFragment
                    if (currentFragment != null) {
                        fileListFragment = currentFragment
                    }
                    updateViewModelPath()
                    applyDisplaySettings()
                    return true
                }
            }
        }
        // Also reached when removeLastNode returns false; back is still reported as handled.
        return true
    }

    fun initBreadCrumbs() {
        // The root item uses EZ_SYNC_ROOT_ID, the tag of the root list fragment, so tapping the
        // root crumb pops back to it. Its type "home" is what makes updateViewModelPath leave
        // recycle-bin mode.
        val file = EzSyncFile()
        val title = getString(R.string.title_ez_sync)
        file.setName(title)
        file.setId(EZ_SYNC_ROOT_ID)
        file.setType("home")
        binding.breadCrumbs.setRoot(file)
        binding.breadCrumbs.setNodeClickListener { node ->
            // A tapped crumb drops the crumbs after it and pops back to its own list fragment.
            val nodeItem = node?.item as? EzSyncFile
            if (nodeItem != null && binding.breadCrumbs.removeNodesAfter(node)) {
                // Flag 0 keeps the tapped folder's entry on top and pops only the entries above
                // it.
                childFragmentManager.popBackStack(nodeItem.id, 0)
                (childFragmentManager.findFragmentByTag(nodeItem.id) as? EzSyncFileListFragment)?.let { fileListFragment = it }
                updateViewModelPath()
                applyDisplaySettings()
            }
        }
    }

    override fun onItemClick(position: Int, item: Any) {
        val file = item as EzSyncFile
        // Only recycleBin, file and folder items react to taps; any other type does nothing.
        when (file.type) {
            "recycleBin" -> {
                val listFragment = fileListFragment
                // The recycle bin opens only outside selection mode, and this requires an existing
                // list fragment.
                if (listFragment != null && !listFragment.isSelectionMode()) {
                    openFolder(file)
                }
            }
            "file" -> {
                val listFragment = fileListFragment
                // Outside selection mode, the file's fileType picks how it opens; inside selection
                // mode, the tap toggles its selection instead.
                if (listFragment == null || !listFragment.isSelectionMode()) {
                    when (file.fileType) {
                        "FILE_TYPE_TEXT" -> {
                            val activity = activity
                            if (activity != null) {
                                // The dialog's cancel button cancels viewModel.loadJob, so the new
                                // job is stored there before the dialog is shown.
                                loadingDialog = DialogUtils.createLoadingDialog(
                                    activity,
                                    getString(R.string.msg_loading),
                                    getString(R.string.cancel),
                                    DialogInterface.OnClickListener { _, _ -> viewModel.loadJob?.cancel(null) }
                                )
                                val model = viewModel
                                model.loadJob = LaunchedCoroutineJob(model.viewModelScope.launch(Dispatchers.IO, block = MultiCaseSuspendLambda(model, file, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit))
                                loadingDialog?.show()
                            }
                        }
                        "FILE_TYPE_AUDIO",
                        "FILE_TYPE_IMAGE",
                        "FILE_TYPE_VIDEO" -> {
                            // The preview receives the whole current list along with the tapped
                            // file.
                            fileListFragment?.let { openFullScreenPreview(it.getCurrentItems(), file) }
                        }
                        else -> {
                            // Other files open through openFile with true; open_with in the menu
                            // passes false.
                            openFile(file, true)
                        }
                    }
                } else {
                    fileListFragment?.updateSelection(position)
                }
            }
            "folder" -> {
                val listFragment = fileListFragment
                if (listFragment == null || !listFragment.isSelectionMode()) {
                    openFolder(file)
                } else {
                    fileListFragment?.updateSelection(position)
                }
            }
        }
    }

    fun initRootFragment() {
        // Root list arguments are fixed to the root id outside the recycle bin, whatever the view
        // model holds.
        val fragment = createFileListFragment(EZ_SYNC_ROOT_ID, false)
        val transaction = BackStackTransition(childFragmentManager)
        // The tag and back-stack name match the root crumb's id. Because the root itself is on the
        // back stack, onBackPressed pops only while more than one entry exists.
        transaction.doAddOp(R.id.fragment_container, fragment, EZ_SYNC_ROOT_ID, 1)
        transaction.addToBackStack(EZ_SYNC_ROOT_ID)
        transaction.commitInternal(true, true)
        fileListFragment = fragment
        // The root crumb is already in place from initBreadCrumbs, so no node is appended here.
        updateViewModelPath()
    }

    /**
     * Derives the view model's path from the last crumb. The recycle bin sets viewMode to null and
     * isBusy to true. Home resets them to the root id and false. Both of these reinflate the
     * menus. Any other folder changes only viewMode, so isBusy carries over: a folder opened
     * inside the bin keeps isBusy true and keeps the recycle-bin menus.
     */
    fun updateViewModelPath() {
        val item = binding.breadCrumbs.lastNode?.item as? EzSyncFile ?: return
        if (item.type == "recycleBin") {
            ezSyncViewModel.viewMode = null
            ezSyncViewModel.isBusy = true
            updateMenuItemsForMode()
        } else if (item.type == "home") {
            ezSyncViewModel.viewMode = EZ_SYNC_ROOT_ID
            ezSyncViewModel.isBusy = false
            updateMenuItemsForMode()
        } else {
            ezSyncViewModel.viewMode = item.id
        }
    }

    // -- Data Loading & Actions --
    fun applyDisplaySettings() {
        val context = context
        if (context != null) {
            // The stored view mode is applied through setSortMode.
            val viewMode = SettingsHolder.getInstance(context).getViewMode()
            fileListFragment?.setSortMode(viewMode)

            // 取得最新的排序預設狀態
            val newSize = SettingsHolder.getInstance(context).getSortType()
            val listFragment = fileListFragment
            // The list reloads when the stored sort value differs from the one the list was loaded in, or
            // when there is no list fragment.
            if (listFragment == null || newSize != listFragment.getTotalCount()) {
                // With no list fragment, loadFiles on the null reference does nothing.
                fileListFragment?.loadFiles()
            }
        }
    }

    fun updateSelectMenuItems() {
        // Returns early without a list fragment, so all menu state stays as inflated.
        val q = fileListFragment ?: return
        // The rename and open_with rules apply only outside the recycle bin; the bin's menus keep
        // their own visibility.
        if (!ezSyncViewModel.isBusy) {
            val selectedSize = q.getListModel().selectedFolders().size
            val unselectedSize = q.getListModel().selectedFiles().size
            // Exactly one folder and no files shows rename but hides open_with. Exactly one file
            // and no folders shows both. Any other mix hides both; for example, one folder plus
            // one file hides rename and open_with.
            if (selectedSize == 1 && unselectedSize <= 0) {
                binding.selectModeToolbar.menu?.findItem(R.id.rename)?.setVisible(true)
                binding.selectModeToolbar.menu?.findItem(R.id.open_with)?.setVisible(false)
            } else if (selectedSize == 0 && unselectedSize == 1) {
                binding.selectModeToolbar.menu?.findItem(R.id.rename)?.setVisible(true)
                binding.selectModeToolbar.menu?.findItem(R.id.open_with)?.setVisible(true)
            } else {
                binding.selectModeToolbar.menu?.findItem(R.id.rename)?.setVisible(false)
                binding.selectModeToolbar.menu?.findItem(R.id.open_with)?.setVisible(false)
            }
        }

        // Search mode shows the list icon and otherwise the grid icon; the select toolbar uses the
        // white variants of the same pair.
        val iconRes = if (q.isInSearchMode()) {
            R.drawable.ic_menu_mode_list
        } else
            R.drawable.ic_menu_mode_grid
        binding.toolbarLayout.toolbar.menu?.findItem(R.id.mode)?.setIcon(iconRes)

        val selectIconRes = if (q.isInSearchMode()) {
            R.drawable.ic_menu_mode_list_white
        } else
            R.drawable.ic_menu_mode_grid_white
        binding.selectModeToolbar.menu?.findItem(R.id.mode)?.setIcon(selectIconRes)

        val isAllSelected = q.isAllSelected()
        // Select-all is hidden once everything selectable is selected.
        binding.selectModeToolbar.menu?.findItem(R.id.select_all)?.setVisible(!isAllSelected)
    }

    companion object {
        /**
         * Serves as the root folder id, the root crumb's id, and the tag and back-stack name of
         * the root list fragment, and it is the viewMode reset by createViewModel and the home
         * crumb.
         */
        const val EZ_SYNC_ROOT_ID = "1"
    }

}
