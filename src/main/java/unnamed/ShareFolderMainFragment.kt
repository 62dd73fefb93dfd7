/*
 * Runs a folder browser made of a stack of child list fragments, one per opened folder, kept in
 * step with a breadcrumb bar whose nodes each carry their folder's ShareFolderFile. openFolder
 * pushes a breadcrumb node and a back-stack entry together, both keyed by filePathHex. Breadcrumb
 * clicks, onBackPressed and onRecycleBinEmptied pop both stacks and re-point currentFragment at
 * the fragment found by that tag. currentFragment is the shared state that every menu action,
 * selection event and task callback works on. After any change of folder, selection, permission or
 * load state, updateToolbarState or updateMenuVisibility rebuilds the normal and select-mode
 * toolbar menus from the last breadcrumb node and the current selection.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.velveza.aidata.plus.MainActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.search.ShareFolderSearchActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import kotlinx.coroutines.launch

/**
 * Acts as the listener for its own toolbars and popup menus and for every child list fragment it
 * creates, so all clicks, selections, scrolls and load states come back here.
 */
class ShareFolderMainFragment : ShareFolderBaseFragment(),
    Toolbar.OnMenuItemClickListener,
    FileMenuClickListener,
    SelectModeListener,
    IndexedPredicate,
    ItemClickListener,
    SelectionListener,
    ListScrollListener,
    ItemCountChangedListener,
    PopupMenu.OnMenuItemClickListener,
    LoadStateListener {

    /**
     * Set in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ShareFolderMainBinding
    /**
     * Assigned as a side effect of createViewModel and scoped to this fragment, not to the
     * activity.
     */
    lateinit var mViewModel: ShareFolderBaseViewModel
    /**
     * Null until onCreateView adds the index fragment. Navigation re-points it at the fragment
     * whose tag matches the last breadcrumb node, and it must be set before updateToolbarState
     * runs, since the menu rules branch on its type.
     */
    var currentFragment: FileListHost? = null
    /**
     * Activity-scoped, so the relay banner's expanded state is kept when this fragment's view is
     * rebuilt.
     */
    val relayModeViewModel: RelayModeViewModel by activityViewModels()

    /**
     * Pushes one breadcrumb node and one tagged back-stack entry for the folder, so both stacks
     * always grow and shrink together. It does nothing when the folder is already the last node,
     * and when access is denied it shows an alert and pushes nothing.
     */
    fun openFolder(file: ShareFolderFile) {
        val nodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
        // Clicking the folder already shown at the end of the breadcrumbs returns here, so no
        // duplicate node or fragment is stacked.
        if (nodeFile == file) {
            return
        }
        // The permission check runs before any node is appended, so a denied folder leaves both
        // stacks unchanged.
        if (!ShareFolderBaseViewModel.canOpen(file)) {
            val message = getString(R.string.error_not_have_permission_to_access_folder)
            activity?.let {
                DialogUtils.showAlert(it, getString(R.string.title_warning), message)
            }
            return
        }
        // The recycle bin gets a localized label instead of its server filename.
        val filename = if (file.isRecycleBin) { getString(R.string.label_recycle_bin) } else { file.filename }
        mBinding.breadCrumbs.appendNode(filename, file)
        // The list fragment reads the folder to load from the "PATH" argument.
        val bundle = Bundle().apply {
            putString("PATH", file.filePath)
        }
        // Unlike the index fragment, a folder list also gets the long-click, select-mode and
        // item-count listeners, so selection mode is entered only in folder lists.
        val listFragment = ShareFolderListFragment().apply {
            arguments = bundle
            clickListener = this@ShareFolderMainFragment
            longClickListener = this@ShareFolderMainFragment
            itemMenuClickListener = this@ShareFolderMainFragment
            selectionListener = this@ShareFolderMainFragment
            selectModeChangedListener = this@ShareFolderMainFragment
            itemCountChangedListener = this@ShareFolderMainFragment
            scrollListener = this@ShareFolderMainFragment
            loadStateListener = this@ShareFolderMainFragment
        }
        // add rather than replace keeps the parent folder's fragment in the container, so popping
        // returns to it as it was. Tag and back-stack name are both filePathHex, which lets
        // popBackStack(name, 0) and findFragmentByTag find it later. commitAllowingStateLoss
        // commits even after the state is saved.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, listFragment, file.filePathHex)
            .addToBackStack(file.filePathHex)
            .commitAllowingStateLoss()
        currentFragment = listFragment
        // Expands the app bar so the toolbar and breadcrumbs are visible for the new folder, even
        // if the previous list had scrolled them away.
        mBinding.appBar.setExpanded(true)
        // Must follow the assignment of currentFragment, because the menu rules depend on the new
        // fragment's type.
        updateToolbarState()
    }

    /**
     * Returns the first selected item, or null when there is no fragment or the selection is
     * empty. Single-item actions such as rename, open with and extract act only on this item.
     */
    fun getSelectedFile(): ShareFolderFile? {
        val selectedFiles = currentFragment?.selectedItems
        if (selectedFiles != null && selectedFiles.isNotEmpty()) {
            return selectedFiles[0]
        }
        return null
    }

    /**
     * Clears and re-inflates both menus from the last node (the recycle-bin set for the bin or
     * anything inside it, the normal set otherwise). Re-inflating discards earlier visibility
     * changes, so updateMenuVisibility has to run right after. The node's file is then passed to
     * setHomePath, and homePath is what upload, extract and onExtractCompleted read.
     */
    fun updateToolbarState() {
        var nodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
        if (nodeFile != null) {
            // With no breadcrumb node the menus are left as they are, and only the visibility
            // rules run.
            mBinding.toolbarLayout.toolbar.menu.clear()
            mBinding.selectModeToolbar.menu.clear()
            if (nodeFile.isRecycleBin || nodeFile.recycled) {
                // Recycle bin
                mBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_share_folder_recycle_bin_normal_mode)
                mBinding.selectModeToolbar.inflateMenu(R.menu.menu_share_folder_recycle_bin_select_mode)
            } else {
                // Normal
                mBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_share_folder_normal_mode)
                mBinding.selectModeToolbar.inflateMenu(R.menu.menu_share_folder_select_mode)
            }
        }
        updateMenuVisibility()
        nodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
        if (nodeFile != null) {
            mViewModel.setHomePath(nodeFile)
        }
    }

    /**
     * Pushes the saved view mode to the current fragment. It is called after each navigation, on
     * being shown again and when the CIFS flow emits true, so a fragment coming back to the front
     * picks up settings changed while it was hidden.
     */
    fun refreshViewMode() {
        context?.let {
            val viewMode = SettingsHolder.getInstance(it).getViewMode()
            currentFragment?.setViewMode(viewMode)
            if (currentFragment is ShareFolderListFragment) {
                val sortType = SettingsHolder.getInstance(it).getSortType()
                // Only a list fragment is reloaded, and only when the saved sort mode differs from
                // the one it was loaded with. Changing just the view mode does not force a reload.
                if (sortType != currentFragment?.mode) {
                    currentFragment?.refresh()
                }
            }
        }
    }

    /**
     * Prunes both menus in a fixed order. Count-based rules run first, then icons, select-all and
     * the firmware gate, then permission and WORM checks in selection mode, and finally the
     * CIFS-root check. Many later steps change an item only if it is still visible, so they can
     * hide what earlier steps showed but never bring back what a rule hid.
     */
    fun updateMenuVisibility() {
        // The index fragment never shows the "more" item. The selection rules below apply only to
        // folder lists.
        if (currentFragment is ShareFolderFragment) {
            mBinding.toolbarLayout.toolbar.menu?.findItem(R.id.more)?.isVisible = false
        } else if (currentFragment is ShareFolderListFragment) {
            // Any exception while reading the list model or the menu is printed and swallowed. The
            // icon, select-all and permission steps after this block still run.
            try {
                val shareFolderListFragment = currentFragment as ShareFolderListFragment
                val selectedCount = shareFolderListFragment.listModel.getDirectories().size
                val selectedDirCount = shareFolderListFragment.listModel.getFiles().size
                val menu = mBinding.selectModeToolbar.menu
                when {
                    // selectedCount and selectedDirCount are read separately. One folder with no
                    // files shows rename, favourite and information but not open with. One
                    // file alone shows open with but not favourite (as the row menu). Any other
                    // mix hides all four.
                    selectedCount == 1 && selectedDirCount <= 0 -> {
                        menu?.findItem(R.id.rename)?.isVisible = true
                        menu?.findItem(R.id.open_with)?.isVisible = false
                        menu?.findItem(R.id.add_to_favorite)?.isVisible = true
                        menu?.findItem(R.id.information)?.isVisible = true
                    }
                    selectedCount == 0 && selectedDirCount == 1 -> {
                        menu?.findItem(R.id.rename)?.isVisible = true
                        menu?.findItem(R.id.open_with)?.isVisible = true
                        menu?.findItem(R.id.add_to_favorite)?.isVisible = false
                        menu?.findItem(R.id.information)?.isVisible = true
                    }
                    else -> {
                        // More than 1 item selected
                        menu?.findItem(R.id.rename)?.isVisible = false
                        menu?.findItem(R.id.open_with)?.isVisible = false
                        menu?.findItem(R.id.add_to_favorite)?.isVisible = false
                        menu?.findItem(R.id.information)?.isVisible = false
                    }
                }
                // Extract items need exactly one selected item whose fileType is
                // "FILE_TYPE_COMPRESS"; two selected archives hide all three.
                val selectedFiles = currentFragment?.selectedItems
                if (selectedFiles != null) {
                    val isMenuVisible = selectedFiles.isNotEmpty() && selectedFiles.size == 1 && selectedFiles.get(0).fileType == "FILE_TYPE_COMPRESS"
                    menu?.findItem(R.id.extract)?.isVisible = isMenuVisible
                    menu?.findItem(R.id.extract_to)?.isVisible = isMenuVisible
                    // The title is the action_extract_to string, a space and the first item's
                    // fileNameExcludingExtension. For a name of "photos", the title becomes that
                    // string followed by " photos". The title is set even when the item then stays
                    // hidden.
                    menu?.findItem(R.id.extract_in_directory)?.let { item ->
                        if (selectedFiles.isNotEmpty()) {
                            val actionTitle = getString(R.string.action_extract_to)
                            val filename = selectedFiles.get(0).fileNameExcludingExtension
                            item.title = "$actionTitle $filename"
                        }
                        item.isVisible = isMenuVisible
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both toolbars show the icon of the current view mode, with a white variant on the
        // select-mode toolbar.
        val modeIcon = if (currentFragment?.isListMode() == true) {
            R.drawable.ic_menu_mode_list
        } else {
            R.drawable.ic_menu_mode_grid
        }
        mBinding.toolbarLayout.toolbar.menu?.findItem(R.id.mode)?.setIcon(modeIcon)
        val selectModeModeIcon = if (currentFragment?.isListMode() == true) {
            R.drawable.ic_menu_mode_list_white
        } else {
            R.drawable.ic_menu_mode_grid_white
        }
        mBinding.selectModeToolbar.menu?.findItem(R.id.mode)?.setIcon(selectModeModeIcon)

        // A null fragment counts as not all selected, so select_all stays visible.
        val isAllSelected = currentFragment?.isAllSelected() ?: false
        mBinding.selectModeToolbar.menu?.findItem(R.id.select_all)?.isVisible = !isAllSelected

        // copy_to_ez_sync depends only on AppUtils.isNewerVersion for this version string and the
        // firmware version. It is set for every fragment type before the selection checks, which
        // can only hide it further.
        val ezSyncIntroducedVersion = "3.2.0.A000"
        val isVersionNewer = AppUtils.isNewerVersion(ezSyncIntroducedVersion, AppConfig.firmwareVersion())
        mBinding.selectModeToolbar.menu?.findItem(R.id.copy_to_ez_sync)?.isVisible = isVersionNewer

        if (currentFragment is ShareFolderListFragment) {
            // Permission rules for select mode. They need the selected items and a last breadcrumb
            // node, and are skipped without them.
            if (currentFragment?.isSelectionMode() == true) {
                val menu = mBinding.selectModeToolbar.menu
                val selectedFiles = currentFragment?.selectedItems
                if (selectedFiles != null) {
                    val lastNodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
                    if (lastNodeFile != null) {
                        // One read-permission result gates open with, share, copy and
                        // copy_to_ez_sync. Open with and ez sync are only narrowed, so an item
                        // hidden by the count rule or the firmware check stays hidden.
                        val canRead = PermissionChecker.hasPermissionAll(selectedFiles, listOf(0))
                        menu?.findItem(R.id.open_with)?.let {
                            if (it.isVisible) {
                                it.isVisible = canRead
                            }
                        }
                        menu?.findItem(R.id.share)?.isVisible = canRead
                        menu?.findItem(R.id.copy)?.isVisible = canRead
                        menu?.findItem(R.id.copy_to_ez_sync)?.let {
                            if (it.isVisible) {
                                it.isVisible = canRead
                            }
                        }
                        // download and download_to share one check, so both are shown or hidden
                        // together.
                        val canDownload = ShareFolderBaseViewModel.isAllDownloadable(selectedFiles)
                        menu?.findItem(R.id.download)?.isVisible = canDownload
                        menu?.findItem(R.id.download_to)?.isVisible = canDownload

                        // Permission
                        val canCompressAll = ShareFolderBaseViewModel.canCompressAll(lastNodeFile, selectedFiles)
                        menu?.findItem(R.id.compress)?.isVisible = canCompressAll
                        menu?.findItem(R.id.extract)?.let {
                            if (it.isVisible) {
                                it.isVisible = canCompressAll
                            }
                        }
                        menu?.findItem(R.id.extract_to)?.let {
                            if (it.isVisible) {
                                it.isVisible = canCompressAll
                            }
                        }
                        menu?.findItem(R.id.extract_in_directory)?.let {
                            if (it.isVisible) {
                                it.isVisible = canCompressAll
                            }
                        }
                        // delete and remove share one check. move passes both values used above,
                        // listOf(0) for canRead and listOf(9) for isAllRemovable, in a single
                        // call, and is set outright rather than narrowed.
                        val isAllRemovable = PermissionChecker.hasPermissionAll(selectedFiles, listOf(9))
                        menu?.findItem(R.id.delete)?.isVisible = isAllRemovable
                        menu?.findItem(R.id.remove)?.isVisible = isAllRemovable
                        menu?.findItem(R.id.move)?.let {
                            it.isVisible = PermissionChecker.hasPermissionAll(selectedFiles, listOf(0, 9))
                        }
                        // canRename is evaluated only when rename survived the count rule, that is
                        // when exactly one item is selected.
                        menu?.findItem(R.id.rename)?.let {
                            if (it.isVisible) {
                                val canRename = ShareFolderBaseViewModel.canRename(lastNodeFile, selectedFiles)
                                it.isVisible = canRename
                            }
                        }

                        // WORM
                        val isWormStateSupported = AppUtils.isNewerVersion("4.2.7.BS10", AppConfig.firmwareVersion())
                        if (isWormStateSupported) {
                            for (selectedFile in selectedFiles) {
                                if (selectedFile.wormLockState == 2 || selectedFile.wormLockState == 3) {
                                    menu.findItem(R.id.rename)?.isVisible = false
                                    break
                                }
                            }
                        } else {
                            for (selectedFile in selectedFiles) {
                                if (selectedFile.isLockFromWorm) {
                                    menu.findItem(R.id.delete)?.isVisible = false
                                    menu.findItem(R.id.move)?.isVisible = false
                                    menu.findItem(R.id.rename)?.isVisible = false
                                    break
                                }
                            }
                        }

                        // "more" is shown only if at least one item it could hold is still
                        // visible. The recycle-bin set is shorter and includes restore. For
                        // example, inside the recycle bin with only delete left visible, "more" is
                        // hidden.
                        val showMoreMenuItem = if (lastNodeFile.isRecycleBin || lastNodeFile.recycled) {
                            val isDownloadToMenuItemVisible = menu?.findItem(R.id.download_to)?.isVisible == true
                            val isRestoreItemVisible = menu?.findItem(R.id.restore)?.isVisible == true
                            val isCopyMenuItemVisible = menu?.findItem(R.id.copy)?.isVisible == true
                            val isMoveMenuItemVisible = menu?.findItem(R.id.move)?.isVisible == true
                            val isRenameMenuItemVisible = menu?.findItem(R.id.rename)?.isVisible == true
                            isDownloadToMenuItemVisible || isRestoreItemVisible || isCopyMenuItemVisible || isMoveMenuItemVisible || isRenameMenuItemVisible
                        } else {
                            val isDownloadToMenuItemVisible = menu?.findItem(R.id.download_to)?.isVisible == true
                            val isCopyMenuItemVisible = menu?.findItem(R.id.copy)?.isVisible == true
                            val isCopyToEzSyncMenuItemVisible = menu?.findItem(R.id.copy_to_ez_sync)?.isVisible == true
                            val isMoveMenuItemVisible = menu?.findItem(R.id.move)?.isVisible == true
                            val isCompressMenuItemVisible = menu?.findItem(R.id.compress)?.isVisible == true
                            val isExtractMenuItemVisible = menu?.findItem(R.id.extract)?.isVisible == true
                            val isExtractToMenuItemVisible = menu?.findItem(R.id.extract_to)?.isVisible == true
                            val isRenameMenuItemVisible = menu?.findItem(R.id.rename)?.isVisible == true
                            val isOpenWithMenuItemVisible = menu?.findItem(R.id.open_with)?.isVisible == true
                            val isAddToFavoriteMenuItemVisible = menu?.findItem(R.id.add_to_favorite)?.isVisible == true
                            val isInformationMenuItemVisible = menu?.findItem(R.id.information)?.isVisible == true
                            isDownloadToMenuItemVisible ||
                                    isCopyMenuItemVisible || isCopyToEzSyncMenuItemVisible ||
                                    isMoveMenuItemVisible || isCompressMenuItemVisible ||
                                    isExtractMenuItemVisible || isExtractToMenuItemVisible ||
                                    isRenameMenuItemVisible || isOpenWithMenuItemVisible ||
                                    isAddToFavoriteMenuItemVisible || isInformationMenuItemVisible
                        }
                        menu?.findItem(R.id.more)?.isVisible = showMoreMenuItem
                    }
                }
            } else {
                // Outside select mode, the normal toolbar's empty recycle bin, upload and create
                // folder items each follow a permission check on the current folder.
                val menu = mBinding.toolbarLayout.toolbar.menu
                val nodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
                if (nodeFile != null) {
                    // Permission
                    menu?.findItem(R.id.empty_recycle_bin)?.isVisible = ShareFolderBaseViewModel.canEmptyRecycleBin(nodeFile)
                    menu?.findItem(R.id.upload)?.isVisible = ShareFolderBaseViewModel.canUpload(nodeFile)
                    menu?.findItem(R.id.create_folder)?.isVisible = ShareFolderBaseViewModel.canCreateFolder(nodeFile)
                }
            }
        }

        // Runs last and for any fragment type, so no earlier rule can show delete again once a
        // selected item is a CIFS root.
        val selectedFiles = currentFragment?.selectedItems
        if (selectedFiles != null) {
            val any = selectedFiles.any { it.isCifsRoot }
            if (any) {
                mBinding.selectModeToolbar.menu?.findItem(R.id.delete)?.isVisible = false
            }
        }
    }

    /**
     * Builds a fragment-scoped ShareFolderBaseViewModel and also stores it in mViewModel, which
     * the rest of this class reads.
     */
    override fun createViewModel(): ShareFolderBaseViewModel {
        mViewModel = ViewModelProvider(this)[ShareFolderBaseViewModel::class.java]
        return mViewModel
    }

    /**
     * Confirms with a snackbar and leaves select mode if the favourite was added from a selection.
     */
    override fun onFavoriteAdded() {
        activity?.let {
            val message = getString(R.string.msg_already_added_to_my_favorite)
            FileUtils.showSnackbar(it, message)
        }
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
    }

    /**
     * Delete, move, copy, compress and rename completions all clear the selection first and then
     * call refreshAll, so stale selected positions are not carried into the reloaded list.
     */
    override fun onDeleteCompleted() {
        currentFragment?.clearSelection()
        currentFragment?.refreshAll()
    }

    /**
     * Only refresh is called and the selection is not cleared, unlike the other completions.
     */
    override fun onFavoriteRemoved() {
        currentFragment?.refresh()
    }

    /**
     * Builds the app bar, toolbars and breadcrumbs, adds the index fragment as the root of both
     * stacks, and starts the flow collectors. The index fragment's tag and back-stack name "index"
     * match the root node's filePathHex, which is what lets breadcrumb and back navigation return
     * to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // super.onCreateView runs first; its return value is discarded in favour of this binding's
        // root.
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = ShareFolderMainBinding.inflate(inflater, container, false)

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.fragmentContainer, InsetsListener(13, 1))
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.appBar, InsetsListener(7, 1))
        AppBarHelper.makeAlwaysElevated(mBinding.appBar)
        AppBarHelper.startElevationSync(mBinding.appBar, viewLifecycleOwner, mBinding.collapsingToolbar)

        // The title and normal-mode menu are set here before any node exists. updateToolbarState
        // later re-inflates the menu from the root node.
        mBinding.toolbarLayout.toolbar.title = getString(R.string.title_folders)
        mBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_share_folder_normal_mode)
        mBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(this)
        // The server's logo opens MainActivity's server switch (ClickHandler kind 0).
        mBinding.toolbarLayout.avatar.setOnClickListener(ClickHandler(this, 0))

        mBinding.selectModeToolbar.inflateMenu(R.menu.menu_share_folder_select_mode)
        mBinding.selectModeToolbar.setOnMenuItemClickListener(this)
        // The select-mode toolbar's navigation button goes through onBackPressed, which leaves
        // select mode first.
        mBinding.selectModeToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Loads the server logo into the avatar from the configured base URL, with any trailing
        // slash trimmed so the path is not doubled. DiskCacheStrategy.NONE writes nothing to
        // Glide's disk cache. The bundled avatar is shown while loading, on error and for a null
        // model.
        context?.let {
            Glide.with(it.applicationContext)
                .load(AppConfig.baseUrl().trimEnd('/') + "/portal/resources/images/login/logo.jpg")
                .circleCrop()
                .placeholder(R.drawable.ic_avatar_velveza)
                .error(R.drawable.ic_avatar_velveza)
                .fallback(R.drawable.ic_avatar_velveza)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mBinding.toolbarLayout.avatar)
        }

        // The root node uses "index" for path, hex and type. shareFolderType "index" makes search
        // send an empty path, and filePathHex "index" matches the tag of the index fragment added
        // below.
        val rootNode = ShareFolderFile().apply {
            filename = getString(R.string.title_folders)
            filePath = "index"
            filePathHex = "index"
            shareFolderType = "index"
        }
        mBinding.breadCrumbs.setRoot(rootNode)
        // On a click on an earlier node, later nodes are removed and, only if that reports a
        // change, the back stack is popped to the node's entry. Flag 0 keeps the named entry, so
        // the clicked folder's fragment stays and becomes current again.
        mBinding.breadCrumbs.setNodeClickListener { node ->
            if (mBinding.breadCrumbs.removeNodesAfter(node)) {
                val nodeFile = (node?.item as? ShareFolderFile) ?: return@setNodeClickListener
                childFragmentManager.popBackStack(nodeFile.filePathHex, 0)
                // If no fragment has that tag, currentFragment keeps its old value while the
                // toolbar is still rebuilt.
                val fragment = childFragmentManager.findFragmentByTag(nodeFile.filePathHex) as? FileListHost
                if (fragment != null) {
                    currentFragment = fragment
                }
                updateToolbarState()
                refreshViewMode()
            }
        }

        // The banner is shown only in relay mode, and its expanded state is restored from and
        // written back to the activity-scoped view model.
        mBinding.relayModeBanner.visibility = if (!AppConfig.isRelayMode()) View.GONE else View.VISIBLE
        // The shared view model is created before its state is read
        relayModeViewModel.let {
            mBinding.relayModeBanner.setExpandStatus(it.expandStatus)
        }
        mBinding.relayModeBanner.setOnExpandChangedListener { expanded ->
            relayModeViewModel.expandStatus = expanded
        }
        // The top-level list gets only click, row-menu, selection, scroll and load-state
        // listeners.
        val indexFragment = ShareFolderFragment().apply {
            clickListener = this@ShareFolderMainFragment
            itemMenuClickListener = this@ShareFolderMainFragment
            selectionListener = this@ShareFolderMainFragment
            scrollListener = this@ShareFolderMainFragment
            loadStateListener = this@ShareFolderMainFragment
        }
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, indexFragment, "index")
            .addToBackStack("index")
            .commitAllowingStateLoss()
        currentFragment = indexFragment

        // First menu build, after currentFragment is set so the index fragment's rules apply.
        updateToolbarState()

        // Both collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed. Each emission of homePathFlow re-runs the menu rules.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.homePathFlow.collect {
                updateMenuVisibility()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a true value re-applies view mode and sort; false is ignored.
            mViewModel.isAlreadyWithinCifsDirectoryFlow.collect {
                if (it) {
                    refreshViewMode()
                }
            }
        }

        return mBinding.root
    }

    override fun onMoveCompleted() {
        currentFragment?.clearSelection()
        currentFragment?.refreshAll()
    }

    /**
     * The message depends on the count. With 0 files it is msg_downloaded; with 1 it is
     * msg_add_task with "1"; with 3 it is msg_add_tasks with "3". Select mode is left afterwards.
     */
    override fun onDownloadTasksAdded(files: List<*>) {
        activity?.let {
            val message = when (files.size) {
                0 -> {
                    getString(R.string.msg_downloaded)
                }
                1 -> {
                    getString(R.string.msg_add_task, files.size.toString())
                }
                else -> {
                    getString(R.string.msg_add_tasks, files.size.toString())
                }
            }
            FileUtils.showSnackbar(it, message)
        }
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
    }

    /**
     * Removes every child fragment before the view is torn down. Each removal is its own
     * transaction and is committed even after the state is saved.
     */
    override fun onDestroyView() {
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override fun onShareCompleted() {
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
    }

    override fun onRenameCompletedInFolder() {
        currentFragment?.clearSelection()
        currentFragment?.refreshAll()
    }

    /**
     * Inside a folder below the recycle bin (recycled), the emptied contents no longer exist. The
     * breadcrumbs and back stack are cut back to the first recycle-bin node, which is then
     * refreshed. At the bin itself only refresh is called, and anywhere else nothing happens.
     */
    override fun onRecycleBinEmptied() {
        val nodeFile = (mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile) ?: return
        if (nodeFile.recycled) {
            val nodeList = mBinding.breadCrumbs.nodeList
            if (nodeList != null) {
                // For example, with Folders > Recycle Bin > old > docs, the nodes "old" and "docs"
                // are removed, the back stack pops to the bin's entry, and the bin's list becomes
                // current and is refreshed.
                val recycleNode = nodeList.firstOrNull { node ->
                    (node?.item as? ShareFolderFile)?.isRecycleBin == true
                }
                if (recycleNode != null && mBinding.breadCrumbs.removeNodesAfter(recycleNode)) {
                    val previousFile = recycleNode.item as? ShareFolderFile
                    if (previousFile != null) {
                        childFragmentManager.popBackStack(previousFile.filePathHex, 0)
                        val previousFragment = childFragmentManager.findFragmentByTag(previousFile.filePathHex) as? FileListHost
                        if (previousFragment != null) {
                            currentFragment = previousFragment
                        }
                        updateToolbarState()
                        refreshViewMode()
                    }
                }
            }
            // Runs even when no recycle-bin node was found or nothing was removed, refreshing
            // whichever fragment is current.
            currentFragment?.refresh()
        } else if (nodeFile.isRecycleBin) {
            currentFragment?.refresh()
        }
    }

    /**
     * Coming back into view rebuilds menus and re-applies view settings, since either may have
     * changed while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            updateToolbarState()
            refreshViewMode()
        }
    }

    /**
     * The list is refreshed, and the selection cleared, only when the extract destination equals
     * the current folder. Extracting into another folder leaves this list and its selection
     * untouched.
     */
    override fun onExtractCompleted() {
        val homePath = mViewModel.homePath
        if (homePath != null && homePath == ShareFolderConfigs.extractConfig?.destination) {
            currentFragment?.clearSelection()
            currentFragment?.refreshAll()
        }
    }

    /**
     * A count change only re-runs the menu rules; the toolbar title is set in the other
     * onSelectionChanged overload.
     */
    override fun onSelectionChanged(count: Int) {
        updateMenuVisibility()
    }

    /**
     * The count shown is the selection size, except for "extract_file", which always counts as
     * one. For example, 3 selected files in another action give msg_add_tasks with "3". With no
     * selected list, no snackbar is shown.
     */
    override fun onTaskAdded(action: String, taskId: Long) {
        super.onTaskAdded(action, taskId)
        currentFragment?.selectedItems?.let {
            activity?.let { act ->
                val msgSize = if (action == "extract_file") 1 else it.size
                val msg = if (msgSize <= 1) {
                    getString(R.string.msg_add_task, msgSize.toString())
                } else {
                    getString(R.string.msg_add_tasks, msgSize.toString())
                }
                FileUtils.showSnackbar(act, msg)
            }
        }
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
    }

    /**
     * Mode 0 restores the normal toolbar and lets the app bar scroll and collapse again. Mode 1
     * shows the select-mode toolbar, pins the app bar with scroll flags 0 and runs the menu rules.
     * The bottom navigation is visible only for mode 0, and any other value only hides it.
     */
    override fun onSelectModeChanged(mode: Int) {
        val mainActivity = activity as? MainActivity
        mainActivity?.setBottomNavVisible(mode == 0)
        when (mode) {
            0 -> {
                mBinding.appBar.setBackgroundResource(R.color.colorToolbarNormalBackground)
                val params = mBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                mBinding.toolbarLayout.root.visibility = View.VISIBLE
                mBinding.selectModeToolbar.visibility = View.GONE
                mBinding.breadCrumbs.setSelectedMode(false)
            }
            1 -> {
                mBinding.appBar.setBackgroundResource(R.color.colorToolbarSelectBackground)
                val params = mBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = 0
                mBinding.toolbarLayout.root.visibility = View.GONE
                mBinding.selectModeToolbar.visibility = View.VISIBLE
                mBinding.breadCrumbs.setSelectedMode(true)
                updateMenuVisibility()
            }
        }
    }

    override fun onCompressCompleted() {
        currentFragment?.clearSelection()
        currentFragment?.refreshAll()
    }

    /**
     * The selection is cleared before anything else, and nothing opens if the fragment is no
     * longer attached to an activity.
     */
    override fun onApkFileReady(file: File) {
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }

        val act = activity ?: return
        when {
            // Below Android 14 (UPSIDE_DOWN_CAKE) the APK is opened directly. On 14 and later a
            // sheet is shown first: install it, or open it with another app.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                FileUtils.openFile(act, file)
            }
            else -> {
                val bottomSheet = ApkInstallSheet()
                bottomSheet.listener = ApkInstallConfirmListener(this, act, file, 14)
                bottomSheet.show(childFragmentManager, getString(R.string.title_please_choose_an_action))
            }
        }
    }

    /**
     * Clears any selection, then hands the downloaded file to FileUtils.openFile while an activity
     * is attached.
     */
    override fun onFileReadyToOpen(file: File) {
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
        activity?.let {
            FileUtils.openFile(it, file)
        }
    }

    /**
     * Menus are re-evaluated only when the refresh load has settled, so permission checks see the
     * loaded items rather than the old page.
     */
    override fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.NotLoading) {
            updateMenuVisibility()
        }
    }

    override fun onCopyCompleted() {
        currentFragment?.clearSelection()
        currentFragment?.refreshAll()
    }

    /** A folder made from the create-folder dialog (ShareFolderResultHandler 1): the list shows it. */
    override fun onFolderCreated() {
        currentFragment?.refreshAll()
    }

    /**
     * Editing a favourite's display name only needs a refresh, and the selection is cleared.
     */
    override fun onFavoriteNameEdited() {
        currentFragment?.clearSelection()
        currentFragment?.refresh()
    }

    override fun onRenameCompleted() {
        currentFragment?.clearSelection()
        currentFragment?.refreshAll()
    }

    /**
     * The ez sync picker's destination copies the current selection; with no selection nothing
     * happens.
     */
    override fun onEzSyncDestinationSelected(destination: String) {
        val selectedFiles = currentFragment?.selectedItems ?: return
        copyItems(destination, selectedFiles)
    }

    override fun onViewerResult(position: Int, result: ArrayList<*>?, failed: ArrayList<*>?) {
        // Failures take priority and trigger a refresh that scrolls to the top. Otherwise results
        // trigger a plain refresh. With neither, the list scrolls to the viewed position if it is
        // not in view.
        if (!failed.isNullOrEmpty()) {
            currentFragment?.refresh()
        } else if (!result.isNullOrEmpty()) {
            currentFragment?.refreshAll()
        } else if (position >= 0 && currentFragment?.isPositionVisible(position) == false) {
            currentFragment?.scrollToPosition(position)
        }
    }

    /**
     * After the viewer closes, the list scrolls only if the last viewed position is valid and
     * currently off screen.
     */
    override fun onViewerClosed(position: Int) {
        if (position >= 0 && currentFragment?.isPositionVisible(position) == false) {
            currentFragment?.scrollToPosition(position)
        }
    }

    /**
     * Permission, favourite-list and recycle-bin changes all rebuild the menus through
     * updateToolbarState.
     */
    override fun onPermissionChanged() {
        updateToolbarState()
    }

    override fun onFavoriteListChanged() {
        updateToolbarState()
    }

    override fun onRecycleBinChanged() {
        updateToolbarState()
    }

    /**
     * Shows a loading dialog before starting the compression through the base class's viewModel.
     */
    override fun onCompressConfirmed() {
        val message = getString(R.string.msg_applying)
        showLoadingDialog(message)
        viewModel.applyCompress()
    }

    /**
     * Moves the app bar by hand with the list's scroll offset. The new offset is clamped between
     * minus totalScrollRange and 0. For example, with range 120, a 30 px scroll from 0 gives -30,
     * and a further 200 px gives -120. In select mode the app bar is pinned, so this returns
     * early.
     */
    override fun onListScrolled(offset: Int) {
        if (currentFragment?.isSelectionMode() == true) {
            return
        }
        val appBarLayout = mBinding.appBar
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.topAndBottomOffset
            val newOffset = (topAndBottomOffset - offset).coerceIn(-appBarLayout.totalScrollRange, 0)
            // A layout pass is requested only when the offset actually changed and the behaviour
            // accepted it.
            if (newOffset != topAndBottomOffset && behavior.setTopAndBottomOffset(newOffset)) {
                appBarLayout.requestLayout()
            }
        }
    }

    /**
     * Types match the openPicker calls in onMenuItemClick: 0 for move, 1 for copy, and 2 for
     * extract to, which uses only the first selected item.
     */
    override fun onPickerResult(type: Int, destination: String) {
        when (type) {
            0 -> {
                val selectedFiles = currentFragment?.selectedItems ?: return
                moveFiles(destination, selectedFiles)
            }
            1 -> {
                val selectedFiles = currentFragment?.selectedItems ?: return
                copyFiles(destination, selectedFiles)
            }
            2 -> {
                val selectedFile = getSelectedFile() ?: return
                extractTo(selectedFile, destination)
            }
        }
    }

    /**
     * One handler serves both toolbars and the row popup. It returns false while refreshing or
     * when select_all has nothing to select, and true otherwise, including for ids it does not
     * handle.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // While the current fragment is refreshing, menu clicks are not handled.
        if (currentFragment?.isRefreshing() == true) {
            return false
        }
        when (item?.itemId) {
            R.id.search -> {
                val nodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
                if (nodeFile != null) {
                    // At the root the search gets an empty path; in a folder it gets that folder's
                    // path. The recycle-bin flag covers the bin and anything inside it.
                    val path = if (nodeFile.shareFolderType == "index") "" else nodeFile.filePath
                    val isRecycleBin = nodeFile.isRecycleBin || nodeFile.recycled
                    activity?.let {
                        val intent = Intent(it, ShareFolderSearchActivity::class.java)
                        intent.putExtra("PATH", path)
                        intent.putExtra("IS_RECYCLE_BIN", isRecycleBin)
                        mSearchResult?.launch(intent, null)
                    }
                }
            }
            // Toggles between list (1) and grid (0) on the current fragment only; the toolbar icon
            // updates on the next updateMenuVisibility.
            R.id.mode -> {
                if (currentFragment?.isListMode() == true) {
                    currentFragment?.setViewMode(0)
                } else {
                    currentFragment?.setViewMode(1)
                }
            }
            R.id.select -> {
                (currentFragment as? ShareFolderListFragment)?.startSelectMode()
            }
            R.id.select_all -> {
                val fragment = currentFragment ?: return false
                val allFiles = fragment.currentItems
                // An empty list, or a list whose only item is the recycle bin, has nothing to
                // select. The recycle bin itself cannot be selected (see accept).
                if (allFiles.isNullOrEmpty() || (allFiles.size == 1 && allFiles[0].isRecycleBin)) {
                    return false
                }
                currentFragment?.selectAll()
                // The select-mode title shows the fragment's totalCount after selecting all.
                mBinding.selectModeToolbar.title = currentFragment?.totalCount.toString()
                updateMenuVisibility()
                return true
            }
            R.id.upload -> {
                activity?.let {
                    val isUploadModeWifiOnly = SettingsHolder.getInstance(it).isWifiOnly()
                    val isWifiConnected = FileUtils.isWifiConnected(it)
                    // The extra confirmMobileNetwork step runs only when the Wi-Fi-only setting is on
                    // and there is no Wi-Fi.
                    if (isUploadModeWifiOnly && !isWifiConnected) {
                        confirmMobileNetwork { runWithPermission(ShareFolderResultHandler(this, 21)) }
                    } else {
                        runWithPermission(ShareFolderResultHandler(this, 21))
                    }
                }
            }
            R.id.create_folder -> {
                showCreateFolderDialog()
            }
            // Inside the recycle bin, the bin or folder shown is emptied after confirmation.
            // Elsewhere it acts only when the first selected item is the recycle bin itself.
            R.id.empty_recycle_bin -> {
                val currentNodeFile = mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile
                if (currentNodeFile != null) {
                    if (currentNodeFile.recycled || currentNodeFile.isRecycleBin) {
                        confirmEmptyRecycleBin(currentNodeFile)
                    } else {
                        val selectedFile = getSelectedFile()
                        if (selectedFile != null && selectedFile.isRecycleBin) {
                            confirmEmptyRecycleBin(selectedFile)
                        }
                    }
                }
            }
            R.id.sort_by -> {
                // The sheet opens with the saved sort type. Choosing one saves it and refreshes
                // the current list.
                val sortByDialog = SortOptionsSheet(SettingsHolder.getInstance(requireContext()).getSortType(), true)
                sortByDialog.listener = SortListener { sortType ->
                    SettingsHolder.getInstance(requireContext()).setSortType(sortType)
                    currentFragment?.refresh()
                }
                sortByDialog.show(childFragmentManager, getString(R.string.title_sort_by))
            }
            R.id.share -> {
                currentFragment?.selectedItems?.let { showShareOptions(it) }
            }
            // Same Wi-Fi-only gate as upload. A null destination is passed, unlike download_to,
            // which picks a folder first.
            R.id.download -> {
                val selectedFiles = currentFragment?.selectedItems
                if (selectedFiles != null) {
                    activity?.let {
                        val isUploadModeWifiOnly = SettingsHolder.getInstance(it).isWifiOnly()
                        val isWifiConnected = FileUtils.isWifiConnected(it)
                        if (isUploadModeWifiOnly && !isWifiConnected) {
                            confirmMobileNetwork { downloadFiles(null, selectedFiles) }
                        } else {
                            downloadFiles(null, selectedFiles)
                        }
                    }
                }
            }
            R.id.remove, R.id.delete -> {
                currentFragment?.selectedItems?.let { confirmDeleteFiles(it) }
            }
            // After the Wi-Fi gate, runtime permission is requested and the folder picker opens
            // only if it was granted. The chosen folder arrives in onDownloadFolderSelected.
            R.id.download_to -> {
                if (currentFragment?.selectedItems != null) {
                    activity?.let {
                        val isUploadModeWifiOnly = SettingsHolder.getInstance(it).isWifiOnly()
                        val isWifiConnected = FileUtils.isWifiConnected(it)
                        if (isUploadModeWifiOnly && !isWifiConnected) {
                            confirmMobileNetwork {
                                activity?.let { act -> runWithPermission { granted -> if (granted == true) pickDownloadFolder(act); Unit } }
                            }
                        } else {
                            activity?.let { act ->
                                runWithPermission { granted -> if (granted == true) pickDownloadFolder(act); Unit }
                            }
                        }
                    }
                }
            }
            R.id.copy -> {
                currentFragment?.selectedItems?.let { openPicker(1, it) }
            }
            // Opens the ez sync picker; the destination returns through
            // onEzSyncDestinationSelected.
            R.id.copy_to_ez_sync -> {
                if (currentFragment?.selectedItems != null) {
                    activity?.let {
                        val intent = Intent(it, EzSyncPickerActivity::class.java)
                        intent.putExtra("ACTION", 8)
                        ezSyncPickerLauncher?.launch(intent, null)
                    }
                }
            }
            R.id.move -> {
                currentFragment?.selectedItems?.let { openPicker(0, it) }
            }
            R.id.compress -> {
                currentFragment?.selectedItems?.let { openCompressionSetting(it) }
            }
            // Extract extracts the first selected item into the current folder, taken from
            // homePath.
            R.id.extract -> {
                val selectedFile = getSelectedFile()
                val homePath = mViewModel.homePath
                if (homePath != null && selectedFile != null) {
                    extractTo(selectedFile, homePath)
                }
            }
            R.id.extract_to -> {
                currentFragment?.selectedItems?.let { openPicker(2, it) }
            }
            R.id.extract_in_directory -> {
                getSelectedFile()?.let { extractHere(it) }
            }
            R.id.rename -> {
                getSelectedFile()?.let { showRenameDialog(it) }
            }
            R.id.open_with -> {
                getSelectedFile()?.let { openFile(it, false) }
            }
            R.id.add_to_favorite -> {
                getSelectedFile()?.let { processFile(it) }
            }
            R.id.remove_from_favorite -> {
                getSelectedFile()?.let { confirmDeleteFile(it) }
            }
            // Opens an input dialog prefilled with the filename and fully selected, with 256
            // passed as the last argument. Input is accepted only when it is not blank and its
            // trimmed form differs from the filename. The dismiss callback clears renameDialog so
            // the next click can open a new one.
            R.id.edit_favorite_display_name -> {
                val selectedFile = getSelectedFile()
                val hostActivity = activity
                if (selectedFile != null && hostActivity != null) {
                    val dialog = renameDialog
                    // Only one edit dialog is shown at a time
                    if (dialog == null || !dialog.isShowing) {
                        val rootView = hostActivity.findViewById<View>(android.R.id.content) as ViewGroup
                        val title = getString(R.string.title_edit_name_displayed_in_my_favorites)
                        renameDialog = FileUtils.showInputDialog(
                            hostActivity,
                            rootView,
                            title,
                            { name: Any? -> editFavoriteDisplayName(selectedFile, name as String) },
                            { renameDialog = null; Unit },
                            { name: Any? -> (name as String).isNotBlank() && name.trim() != selectedFile.filename },
                            { name: Any? -> name },
                            { edit -> edit.setText(selectedFile.filename); edit.selectAll() },
                            256
                        )
                    }
                }
            }
            // The information screen gets the selected item and the list's items filtered to
            // directories and files. Favourite information gets only favourite folders.
            R.id.information -> {
                val selectedFile = getSelectedFile()
                val allFiles = currentFragment?.currentItems
                if (selectedFile != null && allFiles != null) {
                    val list = allFiles.filter { it.isDirectory || it.isFile }
                    openInformation(ArrayList(list), selectedFile)
                }
            }
            R.id.favorite_information -> {
                val selectedFile = getSelectedFile()
                val allFiles = currentFragment?.currentItems
                if (selectedFile != null && allFiles != null) {
                    val list = allFiles.filter { it.isFavoriteFolder }
                    openInformation(ArrayList(list), selectedFile)
                }
            }
            R.id.restore -> {
                currentFragment?.selectedItems?.let { restoreFiles(it) }
            }
        }
        return true
    }

    /**
     * The recycle bin item is never toggled, and only folder lists change selection. It always
     * returns true.
     */
    override fun accept(position: Int, value: Any?): Boolean {
        val nodeFile = value as ShareFolderFile
        if (currentFragment is ShareFolderListFragment && !nodeFile.isRecycleBin) {
            currentFragment?.updateSelection(position)
        }
        return true
    }

    override fun onDownloadFolderSelected(destination: String) {
        val selectedFiles = currentFragment?.selectedItems ?: return
        downloadFiles(destination, selectedFiles)
    }

    override fun onUploadFilesSelected(files: List<*>) {
        mViewModel.homePath?.let {
            uploadFiles(it, files)
        }
    }

    override fun onOpenWithCompleted() {
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
    }

    /**
     * The cast throws ClassCastException for any value other than a ShareFolderFile. The title
     * shows the fragment's totalCount and the menus are re-evaluated.
     */
    override fun onSelectionChanged(value: Any?) {
        value as ShareFolderFile
        mBinding.selectModeToolbar.title = currentFragment?.totalCount.toString()
        updateMenuVisibility()
    }

    override fun onSelectionCancelled() {
        currentFragment?.clearSelection()
    }

    /**
     * The row menu needs the last breadcrumb node, so the permission rules can use the folder the
     * item sits in; without a node nothing is shown.
     */
    override fun onMenuActionClick(view: View, value: Any?) {
        val nodeFile = value as ShareFolderFile
        val lastNodeFile = (mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile) ?: return
        showItemMenu(view, nodeFile, lastNodeFile, this)
    }

    override fun onReloadRequested() {
        currentFragment?.refresh()
    }

    /**
     * Same count-based message as downloads, but the list is also refreshed so uploaded files
     * appear.
     */
    override fun onUploadTasksAdded(files: List<*>) {
        activity?.let {
            val message = when (files.size) {
                0 -> {
                    getString(R.string.msg_uploaded)
                }
                1 -> {
                    getString(R.string.msg_add_task, files.size.toString())
                }
                else -> {
                    getString(R.string.msg_add_tasks, files.size.toString())
                }
            }
            FileUtils.showSnackbar(it, message)
        }
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
        }
        currentFragment?.refreshAll()
    }

    /**
     * Order matters. Select mode is left first; at the root (one node) it returns false so the
     * host can handle back; otherwise the last node is removed and its entry popped. The pop is
     * skipped when only one entry remains, so the "index" entry is never removed.
     */
    override fun onBackPressed(): Boolean {
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.clearSelection()
            return true
        }
        if (mBinding.breadCrumbs.nodeCount <= 1) {
            return false
        }
        if (mBinding.breadCrumbs.removeLastNode()) {
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
            }

            val nodeFile = (mBinding.breadCrumbs.lastNode?.item as? ShareFolderFile) ?: return true
            val fragment = childFragmentManager.findFragmentByTag(nodeFile.filePathHex) as? FileListHost
            if (fragment != null) {
                currentFragment = fragment
                // Only the top-level list is refreshed when it becomes current again.
                if (fragment is ShareFolderFragment) {
                    fragment.refresh()
                }
            }
            updateToolbarState()
            refreshViewMode()
        }
        return true
    }

    /**
     * In select mode, directories and files toggle selection while the recycle bin is ignored.
     * Outside it, folders and the recycle bin open, and files open by type. The bin needs
     * isSelectionMode() to return false, so with no current fragment it does nothing, while a
     * directory still opens.
     */
    override fun onItemClick(position: Int, value: Any?) {
        val nodeFile = value as ShareFolderFile
        if (nodeFile.isRecycleBin) {
            if (currentFragment?.isSelectionMode() == false) {
                openFolder(nodeFile)
            }
            return
        }
        if (nodeFile.isDirectory) {
            if (currentFragment?.isSelectionMode() != true) {
                openFolder(nodeFile)
                return
            }
            currentFragment?.updateSelection(position)
            return
        }
        if (currentFragment?.isSelectionMode() == true) {
            currentFragment?.updateSelection(position)
            return
        }
        when (nodeFile.fileType) {
            "FILE_TYPE_TEXT" -> {
                activity?.let {
                    // Text files are downloaded first through startSingleTransfer with a loading
                    // dialog. Cancel only dismisses the dialog and does not stop the transfer.
                    loadingDialog = DialogUtils.showLoading(
                        it,
                        getString(R.string.msg_loading),
                        getString(R.string.cancel)
                    ) { _, _ -> loadingDialog?.dismiss() }
                    ShareFolderBaseViewModel.startSingleTransfer(mViewModel, nodeFile)
                    loadingDialog?.show()
                }
            }
            "FILE_TYPE_AUDIO", "FILE_TYPE_IMAGE", "FILE_TYPE_VIDEO" -> {
                // Audio, image and video open full screen with the current list's items, so the
                // viewer can move between siblings. Nothing opens without a breadcrumb node or a
                // list.
                val lastNode = mBinding.breadCrumbs.lastNode ?: return
                val lastNodeFile = (lastNode.item as? ShareFolderFile) ?: return
                val files = currentFragment?.currentItems ?: return
                openFullScreen(files, nodeFile, lastNodeFile)
            }
            else -> {
                // Every other file type goes through openFile with true, unlike open_with in the
                // menu, which passes false.
                openFile(nodeFile, true)
            }
        }
    }
}
