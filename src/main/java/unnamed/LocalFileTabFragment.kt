/*
 * Runs the offline file tab. It shows either a storage-permission prompt or a stack of
 * LocalFileListFragment children, one per opened folder, kept in step with a breadcrumb bar whose
 * last node is the current folder. Each child is added with a tag and a back-stack name equal to
 * its folder path, so onStart, onBackPressed and updateCurrentPath can match entries by path.
 * listFragment is set to the top child whenever one is added or uncovered, and that child calls
 * back through the listener interfaces implemented here. Menu visibility is recomputed by
 * updateMenuState, and app-bar collapsing is turned off during select mode and on the permission
 * prompt.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.MainActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.offline.ClearTextAction
import com.velveza.aidata.plus.offline.NameSanitizer
import com.velveza.aidata.plus.offline.NameValidator
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.offline.search.LocalFileSearchActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import java.io.File

class LocalFileTabFragment : LocalFileFragment(),
    Toolbar.OnMenuItemClickListener,
    MenuClickListener,
    ItemClickListener,
    View.OnClickListener,
    ItemSelectListener,
    IndexedPredicate,
    ToolbarModeListener,
    FileListScrollListener,
    SelectionCountListener,
    ItemMenuListener {
    /**
     * Inflated in onCreateView, so every method that touches views must run after that point.
     */
    lateinit var mBinding: FragmentLocalFileBinding

    /**
     * Assigned only as a side effect of createViewModel; the collectors in onCreateView and
     * updateCurrentPath need it to be initialized first.
     */
    lateinit var mViewModel: FileListViewModel

    /**
     * The list child currently on top of the folder stack. It is null while the permission prompt
     * is shown, so most callers go through safe calls and do nothing in that state.
     */
    var listFragment: LocalFileListFragment? = null

    /**
     * Scoped to the activity, so the banner's expanded state outlives this fragment's view and is
     * restored when the view is recreated.
     */
    private val relayModeViewModel: RelayModeViewModel by activityViewModels()

    /**
     * Stores the provider-scoped instance in mViewModel as well as returning it; repeated calls
     * return the same instance for this fragment.
     */
    override fun createViewModel(): FileListViewModel =
        ViewModelProvider(this)[FileListViewModel::class.java].also { mViewModel = it }

    /**
     * Starting a selection elsewhere clears the list's own selection and reloads every entry, not
     * just the visible folder.
     */
    override fun onSelectionStart() {
        listFragment?.exitSelection()
        listFragment?.reloadAll()
    }

    /**
     * Same clearing as onSelectionStart, but a plain reload is enough once a selection ends.
     */
    override fun onSelectionEnd() {
        listFragment?.exitSelection()
        listFragment?.reload()
    }

    override fun onFileOpened() {
        listFragment?.exitSelection()
    }

    /**
     * Clicking an item through this callback resets the selection and reloads all data.
     */
    override fun onItemClick(file: LocalFile) {
        listFragment?.exitSelection()
        listFragment?.reloadAll()
    }

    /**
     * Checks run in a fixed order and the first match returns: a non-empty items2 forces
     * reloadAll, else a non-empty items forces reload. Only when both are empty or null does it
     * scroll to position and, if hasNext, ask MainActivity to switch fragments.
     */
    override fun onBatchResult(
        position: Int,
        items: ArrayList<*>?,
        items2: ArrayList<*>?,
        hasNext: Boolean
    ) {
        if (items2 != null && items2.isNotEmpty()) {
            listFragment?.reloadAll()
            return
        }
        if (items != null && items.isNotEmpty()) {
            listFragment?.reload()
            return
        }
        // Scrolls only when the row is off screen, so a visible row does not jump; a negative
        // position skips scrolling entirely.
        if (position >= 0) {
            val fragment = listFragment
            if (fragment != null && !fragment.isPositionVisible(position)) {
                listFragment?.scrollToPosition(position)
            }
        }
        if (hasNext) {
            (activity as? MainActivity)?.showNasFragment()
        }
    }

    /**
     * Same scroll-into-view rule as the tail of onBatchResult, without any reload.
     */
    override fun onActionSelected(position: Int) {
        if (position >= 0) {
            val fragment = listFragment
            if (fragment != null && !fragment.isPositionVisible(position)) {
                listFragment?.scrollToPosition(position)
            }
        }
    }

    override fun onRefresh() {
        listFragment?.reload()
    }

    override fun onSelectAll() {
        listFragment?.exitSelection()
    }

    override fun onClearSelection() {
        listFragment?.refresh()
    }

    /**
     * Picks the snackbar text by list size, for example: 0 entries gives msg_uploaded, 1 gives
     * msg_add_task with "1", and 3 gives msg_add_tasks with "3". Selection is cleared even when
     * the fragment has no activity.
     */
    override fun onFilesChanged(list: List<*>) {
        activity?.let { activity ->
            val message = when {
                list.isEmpty() -> getString(R.string.msg_uploaded)
                list.size <= 1 -> getString(R.string.msg_add_task, list.size.toString())
                else -> getString(R.string.msg_add_tasks, list.size.toString())
            }
            FileUtils.showSnackbar(activity, message)
        }
        listFragment?.exitSelection()
    }

    /**
     * Switches the tab into the permission prompt. It empties the normal menu, hides the
     * breadcrumbs and pins the app bar by clearing its scroll flags.
     */
    fun showPermissionRequest() {
        mBinding.toolbarLayout.toolbar.menu.clear()
        mBinding.breadCrumbs.visibility = View.GONE
        val sl = mBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        sl.scrollFlags = 0
        mBinding.permissionRequestLayout.root.visibility = View.VISIBLE
        // From API 30 access is granted on the all-files settings screen, so the text points
        // there; older versions get the runtime-permission wording.
        if (Build.VERSION.SDK_INT >= 30) {
            with(mBinding.permissionRequestLayout) {
                explain.text = getString(R.string.permission_msg_enable_storage_to_settings_explain,
                    getString(R.string.app_name))
                grantPermission.text = getString(R.string.action_go_to_settings)
            }
        } else {
            with(mBinding.permissionRequestLayout) {
                explain.text =
                    getString(R.string.permission_msg_must_grant_permission_explain, getString(R.string.app_name),
                        getString(R.string.label_files))
                grantPermission.text = getString(R.string.permission_action_grant)
            }
        }
        // Drops the list reference and removes every child fragment, so no folder list stays
        // behind the prompt. Each removal is its own transaction and uses commitAllowingStateLoss,
        // so it also works after state is saved.
        listFragment = null
        childFragmentManager.fragments.forEach { fragment ->
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Returns the first entry of the current selection cast to LocalFile, or null when there is no
     * list fragment or no selection list.
     */
    fun getSelectedFile(): LocalFile? = listFragment?.selectedFiles?.get(0) as LocalFile?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is discarded; this fragment's own binding root is what gets
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentLocalFileBinding.inflate(inflater, container, false)
        // Each container gets its own insets handler, so inset padding is applied to the list
        // container and the app bar separately.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.fragmentContainer, InsetsListener(13, 1))
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.appBar, InsetsListener(7, 1))
        AppBarHelper.makeAlwaysElevated(mBinding.appBar)
        AppBarHelper.startElevationSync(mBinding.appBar, viewLifecycleOwner, mBinding.collapsingToolbar)

        // Initialize Toolbar
        mBinding.toolbarLayout.toolbar.title = getString(R.string.title_offline)
        // Both toolbars share this fragment as the menu listener; onMenuItemClick tells them apart
        // only by item id.
        mBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_local_file_normal_mode)
        mBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(this)
        mBinding.toolbarLayout.avatar.setOnClickListener(ToolbarClickListener(this, 0))
        mBinding.selectModeToolbar.inflateMenu(R.menu.menu_local_file_select_mode)
        mBinding.selectModeToolbar.setOnMenuItemClickListener(this)
        mBinding.selectModeToolbar.setNavigationOnClickListener(ToolbarClickListener(this, 1))

        // The avatar sets the login_status tag that onStart reads later, and the breadcrumb root
        // must exist before initFileList, because updateCurrentPath reads its last node.
        updateLoginAvatar()
        initBreadCrumbs()

        // The relay banner is shown only in relay mode, and its expand state goes both ways
        // through the shared view model.
        mBinding.relayModeBanner.visibility = if (AppConfig.isRelayMode()) View.VISIBLE else View.GONE
        mBinding.relayModeBanner.setExpandStatus(relayModeViewModel.expandStatus)
        mBinding.relayModeBanner.setOnExpandChangedListener { relayModeViewModel.expandStatus = it }

        initFileList()
        mBinding.permissionRequestLayout.grantPermission.setOnClickListener(this)

        // The emitted state is ignored; any change only triggers a menu refresh.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.fileListStateFlow.collectWithLifecycle(viewLifecycleOwner) { state ->
                updateMenuState()
            }
        }

        // Sort changes likewise only refresh the menu; the list itself is refreshed elsewhere (see
        // applyPreferences).
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.sortOptionFlow.collectWithLifecycle(viewLifecycleOwner) { sortOption ->
                updateMenuState()
            }
        }

        return mBinding.root
    }

    /**
     * API 30 and above needs all-files access. Below that, a download directory on primary
     * external storage needs only the compat permission, while any other location also needs
     * per-path access. A missing context or a non-BaseActivity host yields false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            // A detached fragment has no context, and is treated as lacking permission.
            val context = context ?: return false
            val defaultPath = SettingsHolder.getInstance(context).getDownloadDirectory()
            if (defaultPath.startsWith(Environment.getExternalStorageDirectory().toString())) {
                (activity as? BaseActivity)?.hasStoragePermissionCompat() ?: false
            } else {
                // Elvis binds tighter than &&, so each side falls back to false on its own before
                // being combined.
                return (activity as? BaseActivity)?.hasStoragePermissionCompat() ?: false &&
                        (activity as? BaseActivity)?.hasStorageAccessGranted(defaultPath) ?: false
            }
        }
    }

    /**
     * With permission it builds the root list for the download directory; without it falls through
     * to showPermissionRequest.
     */
    fun initFileList() {
        if (hasStoragePermission()) {
            val context = context
            if (context != null) {
                val downloadDirectory = SettingsHolder.getInstance(context).getDownloadDirectory()
                // Creates the download directory if it is missing. The mkdirs result is ignored,
                // and any exception is only printed, so the list is still set up.
                try {
                    val localFolder = File(downloadDirectory)
                    if (!localFolder.exists()) {
                        localFolder.mkdirs()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Reset the other status
            mBinding.toolbarLayout.toolbar.menu.clear()
            mBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_local_file_normal_mode)
            mBinding.breadCrumbs.visibility = View.VISIBLE
            mBinding.permissionRequestLayout.root.visibility = View.GONE
            val sl = mBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
            sl.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

            val currentContext = this.context ?: return
            val downloadPath = SettingsHolder.getInstance(currentContext).getDownloadDirectory()

            // The root list gets the same seven listeners as folder lists opened in onItemClick,
            // so callbacks behave the same at every depth.
            val fragment = LocalFileListFragment()
            fragment.clickListener = this
            fragment.selectListener = this
            fragment.menuListener = this
            fragment.longClickListener = this
            fragment.modeListener = this
            fragment.countListener = this
            fragment.scrollListener = this
            val bundle = Bundle()
            bundle.putString("PATH", downloadPath)
            fragment.arguments = bundle
            // Tag and back-stack name are both the download path. onStart compares back-stack
            // entry 0 with this path to detect a changed download directory.
            childFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment, downloadPath)
                addToBackStack(downloadPath)
            }.commitAllowingStateLoss()
            listFragment = fragment

            // Syncs the view model's current path and the menus with the breadcrumb's last node.
            updateCurrentPath()
            return
        }
        showPermissionRequest()
    }

    /**
     * Resets the breadcrumb root to the download directory, labelled with a fixed title instead of
     * the folder's own name.
     */
    fun initBreadCrumbs() {
        val context = context ?: return
        val settingsHolder = SettingsHolder.getInstance(context)

        val path = settingsHolder.getDownloadDirectory()
        val node = LocalFile(path).also {
            it.name = getString(R.string.title_download_directory)
            it.type = "folder"
        }

        mBinding.breadCrumbs.setRoot(node)
        mBinding.breadCrumbs.setRootNameVisible(true)
        mBinding.breadCrumbs.setRootIconVisible(false)

        // Node padding, converted from dp
        val breadCrumbs = mBinding.breadCrumbs
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; on a 2.0-density screen, 4dp becomes 8px and 2dp
        // becomes 4px, truncated by toInt.
        val left = TypedValue.applyDimension(1, 4.0f, context.resources.displayMetrics).toInt()
        val top = TypedValue.applyDimension(1, 2.0f, context.resources.displayMetrics).toInt()
        val right = TypedValue.applyDimension(1, 4.0f, context.resources.displayMetrics).toInt()
        val bottom = TypedValue.applyDimension(1, 2.0f, context.resources.displayMetrics).toInt()
        val adapter = breadCrumbs.adapter
        adapter.firstPaddingLeft = left
        adapter.firstPaddingTop = top
        adapter.firstPaddingRight = right
        adapter.firstPaddingBottom = bottom
        // Rebinds the root node when it already exists, so the new first-node padding is drawn at
        // once.
        val nodes = adapter.items
        if (nodes != null && nodes.isNotEmpty()) {
            adapter.notifyItemChanged(0)
        }

        mBinding.breadCrumbs.setNodeClickListener(BreadCrumbNavigationListener(this))
    }

    /**
     * The menu is always refreshed, but currentPath changes only when the last breadcrumb node
     * holds a LocalFile. Otherwise the previous path is kept.
     */
    fun updateCurrentPath() {
        updateMenuState()

        val node = mBinding.breadCrumbs.getLastNode()
        val item = node?.item as? LocalFile
        item?.let { item ->
            mViewModel.currentPath = item.path
        } ?: return
    }

    /**
     * Records the login state in the avatar's login_status tag, which onStart compares with the
     * live state to catch a later login.
     */
    fun updateLoginAvatar() {
        val isLogin = AppConfig.isLoggedIn()
        mBinding.toolbarLayout.avatar.setTag(R.id.login_status, isLogin)

        if (isLogin) {
            val context = context ?: return
            mBinding.toolbarLayout.avatar.setBackgroundResource(R.drawable.shape_user_icon_background)
            // Load the avatar image from the server
            val avatarUrl = AppConfig.baseUrl() + "portal/resources/images/login/logo.jpg"
            Glide.with(context.applicationContext)
                .load(avatarUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_avatar_velveza)
                .error(R.drawable.ic_avatar_velveza)
                .fallback(R.drawable.ic_avatar_velveza)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mBinding.toolbarLayout.avatar)
            mBinding.toolbarLayout.avatar.isClickable = true
        } else {
            // Show the default avatar
            mBinding.toolbarLayout.avatar.background = null
            mBinding.toolbarLayout.avatar.setImageResource(R.drawable.ic_login_logo)
            mBinding.toolbarLayout.avatar.isClickable = false
        }
    }

    /**
     * Being shown again may follow a login, a folder change or a settings change, so all three are
     * refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            updateLoginAvatar()
            updateCurrentPath()
            applyPreferences()
        }
    }

    /**
     * Applies the stored view mode, then refreshes the list only when the stored sort type differs
     * from the list's. For example, stored 2 against list 1 refreshes, while 1 against 1 does not.
     */
    fun applyPreferences() {
        val context = context ?: return
        val prefs = SettingsHolder.getInstance(context)
        val displayMode = prefs.getViewMode()
        listFragment?.setViewMode(displayMode)
        val selectionMode = prefs.getSortType()
        val fragment = listFragment
        if (fragment == null || selectionMode != fragment.sortType) {
            listFragment?.refresh()
        }
    }

    /**
     * The count argument is not used; only the menus are recomputed.
     */
    override fun onSelectionCountChanged(sort: Int) {
        updateMenuState()
    }

    /**
     * Toolbar icons follow the list's isSelectionMode flag, and select-mode items follow the
     * current selection.
     */
    fun updateMenuState() {
        val iconResId = if (listFragment?.isSelectionMode == true) {
            R.drawable.ic_menu_mode_list
        } else {
            R.drawable.ic_menu_mode_grid
        }
        mBinding.toolbarLayout.toolbar.menu?.findItem(R.id.mode)?.setIcon(iconResId)
        val inverseIconResId = if (listFragment?.isSelectionMode == true) {
            R.drawable.ic_menu_mode_list_white
        } else {
            R.drawable.ic_menu_mode_grid_white
        }
        mBinding.selectModeToolbar.menu?.findItem(R.id.mode)?.setIcon(inverseIconResId)

        val isAllSelected = listFragment?.isAllSelected ?: false
        mBinding.selectModeToolbar.menu?.findItem(R.id.select_all)?.isVisible = !isAllSelected

        // Visibility rules, with folders and files counted apart: share needs only files;
        // open_with needs exactly one file; rename and information need exactly one entry of any
        // kind. With one folder selected, share and open_with are hidden while rename and
        // information are shown.
        val selectedFiles = listFragment?.selectedFiles
        if (selectedFiles != null) {
            val folders = selectedFiles.filter { (it as LocalFile).isDirectory() }
            val files = selectedFiles.filter { (it as LocalFile).isFile() }

            mBinding.selectModeToolbar.menu?.findItem(R.id.share)?.isVisible = folders.isEmpty() && files.isNotEmpty()
            mBinding.selectModeToolbar.menu?.findItem(R.id.open_with)?.isVisible = folders.isEmpty() && files.size == 1
            mBinding.selectModeToolbar.menu?.findItem(R.id.rename)?.isVisible = selectedFiles.size == 1
            mBinding.selectModeToolbar.menu?.findItem(R.id.information)?.isVisible = selectedFiles.size == 1

            // The overflow stays visible if any of the four items it groups is visible.
            mBinding.selectModeToolbar.menu?.findItem(R.id.more)?.run {
                isVisible = mBinding.selectModeToolbar.menu?.findItem(R.id.select_all)?.isVisible == true ||
                        mBinding.selectModeToolbar.menu?.findItem(R.id.rename)?.isVisible == true ||
                        mBinding.selectModeToolbar.menu?.findItem(R.id.open_with)?.isVisible == true ||
                        mBinding.selectModeToolbar.menu?.findItem(R.id.information)?.isVisible == true
            }
        }
    }

    /**
     * The bottom navigation is shown only in mode 0. Values other than 0 and 1 hide it and leave
     * the toolbars unchanged.
     */
    override fun onNavigationModeChanged(mode: Int) {
        (activity as? MainActivity)?.setBottomNavVisible(mode == 0)

        when (mode) {
            0 -> {
                // Normal mode
                mBinding.appBar.setBackgroundResource(R.color.colorToolbarNormalBackground)
                // Re-enable collapsing
                val sl = mBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                sl.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

                mBinding.toolbarLayout.root.visibility = View.VISIBLE
                mBinding.selectModeToolbar.visibility = View.GONE
                mBinding.breadCrumbs.setSelectedMode(false)
            }
            1 -> {
                // Select mode
                mBinding.appBar.setBackgroundResource(R.color.colorToolbarSelectBackground)
                // Disable collapsing
                val sl = mBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                // Clearing the scroll flags pins the app bar so the select toolbar stays on
                // screen.
                sl.scrollFlags = 0

                mBinding.toolbarLayout.root.visibility = View.GONE
                mBinding.selectModeToolbar.visibility = View.VISIBLE
                mBinding.breadCrumbs.setSelectedMode(true)

                updateMenuState()
            }
        }
    }

    /**
     * Re-checks on every resume, which catches permission revoked in settings; when permission is
     * present nothing is rebuilt here.
     */
    override fun onResume() {
        super.onResume()
        if (!hasStoragePermission()) {
            showPermissionRequest()
        }
    }

    override fun onStart() {
        super.onStart()

        val context = context

        // Rebuild the folder stack when the download directory no longer
        // matches the root entry of the back stack
        if (context != null && childFragmentManager.backStackEntryCount > 0) {
            val path = SettingsHolder.getInstance(context).getDownloadDirectory()
            val rootEntry = childFragmentManager.getBackStackEntryAt(0)
            if (path != rootEntry.name) {
                // Pops synchronously so the stack is empty before initFileList adds the new root;
                // an async pop could remove the new root too.
                while (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStackImmediate()
                }

                initBreadCrumbs()
                initFileList()
            }
        }

        // Check the login status for two requirements:
        // 1. Rebuild the navigation rail
        // 2. Fetch the user icon
        val isLogin = mBinding.toolbarLayout.avatar.getTag(R.id.login_status) as? Boolean
        // Acts only on a change from logged out, as recorded by updateLoginAvatar, to logged in; a
        // null tag or an unchanged state does nothing.
        if (isLogin == false) {
            if (AppConfig.isLoggedIn()) {
                val mainActivity = activity as? MainActivity
                // MainActivity setup runs only when device info is present, but the avatar is
                // refreshed either way once logged in.
                if (mainActivity != null && AppConfig.nasInfo != null) {
                    // Reset navigation rail (the sync entry needs firmware 3.2.0.A000 or newer)
                    mainActivity.updateBottomMenu()
                    mainActivity.updateTaskBadge()
                    mainActivity.handleNotificationTarget("TARGET_LOCAL_FILE")
                }
                updateLoginAvatar()
            }
        }
    }

    /**
     * Moves the app bar by the list's scroll delta while not selecting. The offset is clamped to
     * [-totalScrollRange, 0]: with a range of 56, offset -10 and delta 30 give -40, and delta 100
     * clamps to -56.
     */
    override fun onScrollAppBarBy(deltaY: Int) {
        if (listFragment?.isSelecting != true) {
            val view = mBinding.appBar
            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior
            if (behavior is AppBarLayout.Behavior) {
                val offset = behavior.topAndBottomOffset
                val newOffset = (offset - deltaY)
                    .coerceIn(-view.totalScrollRange, 0)

                // Relayout happens only when the offset really changes and the behavior accepts
                // it.
                if (newOffset != offset && behavior.setTopAndBottomOffset(newOffset)) {
                    view.requestLayout()
                }
            }
        }
    }

    /**
     * Only the grant button is handled. The callback type depends on API level and storage
     * location, mirroring hasStoragePermission.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.grant_permission -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    val callback = PermissionCallback(this, 1)
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null) {
                        baseActivity.requestStoragePermission(callback)
                    } else {
                        // Without a BaseActivity no request is possible, so the callback is handed
                        // false directly.
                        callback.invoke(false)
                    }
                } else {
                    val context = context ?: return
                    val defaultPath = SettingsHolder.getInstance(context).getDownloadDirectory()
                    if (defaultPath.startsWith(Environment.getExternalStorageDirectory().toString())) {
                        val callback = PermissionCallback(this, 2)
                        val baseActivity = activity as? BaseActivity
                        if (baseActivity != null) {
                            baseActivity.requestStoragePermission(callback)
                        } else {
                            callback.invoke(false)
                        }
                    } else {
                        // A download directory outside primary external storage also needs
                        // per-path access, so a different callback handles the follow-up.
                        val callback = ContinuationStep(4, context, this)
                        val baseActivity = activity as? BaseActivity
                        if (baseActivity != null) {
                            baseActivity.requestStoragePermission(callback)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Serves both toolbars. It always returns false, except that information returns true on its
     * early exits.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Flips the view mode between 0 and 1 based on the list's isSelectionMode flag.
            R.id.mode -> {
                if (listFragment?.isSelectionMode == true) {
                    listFragment?.setViewMode(0)
                } else {
                    listFragment?.setViewMode(1)
                }
            }
            // Does nothing on an empty folder; otherwise it sets the title to the new count and
            // refreshes the menus.
            R.id.select_all -> {
                if (listFragment?.files?.isNotEmpty() == true) {
                    listFragment?.selectAll()
                    mBinding.selectModeToolbar.title = listFragment?.selectedCount.toString()
                    updateMenuState()
                }
            }
            R.id.sort_by -> {
                // Show the sort dialog
                val sortDialog = SortOptionsSheet(SettingsHolder.getInstance(requireContext()).getSortType(), true)
                sortDialog.listener = ResourceHolder2(5, sortDialog, this)
                sortDialog.show(childFragmentManager, getString(R.string.title_sort_by))
            }
            R.id.create_folder -> {
                activity?.let { activity ->
                    val content = activity.findViewById<View>(android.R.id.content)
                    // The result is kept in shareDialog; validation, sanitizing and clearing of
                    // the typed name come from the objects passed in.
                    shareDialog = FileUtils.showInputDialog(
                        activity,
                        content as ViewGroup,
                        getString(R.string.title_create_folder),
                        PermissionCallback(this, 0),
                        UploadCallback(this, 0),
                        NameValidator.INSTANCE,
                        NameSanitizer.INSTANCE,
                        ClearTextAction.INSTANCE::clearText,
                        256
                    )
                }
            }
            R.id.upload -> {
                listFragment?.selectedFiles?.let { selectedFiles ->
                    // Kind 1 keeps the fragment first, the provider second and the list third.
                    runWithPermission(ContinuationAction(this, UploadCallback(this, 1),
                        selectedFiles, 1))
                }
            }
            R.id.share -> {
                listFragment?.selectedFiles?.let { selectedFiles ->
                    showShareOptions(selectedFiles)
                }
            }
            R.id.open_with -> {
                getSelectedFile()?.let { localFile ->
                    openFile(localFile)
                }
            }
            // Collects every directory or file in the current folder, so the information screen
            // gets the folder's items plus the selected one.
            R.id.information -> {
                val fragment = listFragment ?: return true
                val properties = fragment.files.filterTo(ArrayList()) { file ->
                    (file as LocalFile).isDirectory() || file.isFile()
                }
                val selectedFile = getSelectedFile() ?: return true
                openInformation(properties, selectedFile)
            }
            R.id.rename -> {
                getSelectedFile()?.let { localFile ->
                    showRenameDialog(localFile)
                }
            }
            // Searches from the folder shown by the last breadcrumb node; nothing launches if that
            // node lacks a LocalFile.
            R.id.search -> {
                val lastNode = mBinding.breadCrumbs.getLastNode()
                val item = lastNode?.item as? LocalFile
                item?.let { item ->
                    val intent = Intent(activity, LocalFileSearchActivity::class.java)
                    intent.putExtra("PATH", item.path)
                    renameLauncher?.launch(intent, null)
                }
            }
            // Toggles the last clicked entry only when it is still in the adapter's current list,
            // using its present index.
            R.id.select -> {
                listFragment?.let { fragment ->
                    val selectedFile = fragment.adapter.lastClickedFile
                    if (selectedFile != null) {
                        val adapter = fragment.adapter
                        if (adapter.currentList.contains(selectedFile)) {
                            adapter.toggleSelection(adapter.currentList.indexOf(selectedFile), selectedFile)
                        }
                    }
                }
            }
            R.id.delete -> {
                val selectedFiles = listFragment?.selectedFiles
                selectedFiles?.let {
                    confirmDelete(it)
                }
            }
        }
        return false
    }

    /**
     * Entries that are neither a directory nor a file cannot be selected and return false. item
     * must be a LocalFile, or the cast throws ClassCastException.
     */
    override fun accept(position: Int, item: Any?): Boolean {
        val file = item as LocalFile
        if (!file.isDirectory() && !file.isFile()) {
            return false
        }
        listFragment?.toggleSelection(position)
        return true
    }

    /**
     * The cast only enforces the LocalFile type; the title shows the updated selection count.
     */
    override fun onItemSelected(item: Any?) {
        item as LocalFile
        mBinding.selectModeToolbar.title = listFragment?.selectedCount.toString()

        updateMenuState()
    }

    override fun onItemMenuClick(view: View, item: Any?) {
        showFileMenu(this, view, item as LocalFile, this)
    }

    /**
     * First press leaves selection mode. At the root node it returns false so the host handles
     * back; otherwise it removes one breadcrumb and pops one list.
     */
    override fun onBackPressed(): Boolean {
        if (listFragment?.isSelecting == true) {
            listFragment?.exitSelection()
        } else {
            // One node means the root folder, so there is nothing left to go up to.
            if (mBinding.breadCrumbs.nodeCount <= 1) return false

            // Process the bread crumbs
            if (mBinding.breadCrumbs.removeLastNode()) {
                // Entry 0 is the root list and is never popped, even if breadcrumbs and the back
                // stack disagree.
                if (childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStack()
                }
            } else {
                return true
            }

            // Finds the uncovered list by the tag it was added with, its folder path; if none
            // matches, listFragment is left as it was.
            val lastNode = mBinding.breadCrumbs.getLastNode()
            val item = lastNode?.item as? LocalFile
            item?.let { item ->
                (childFragmentManager.findFragmentByTag(item.path) as? LocalFileListFragment)?.let {
                    listFragment = it
                }
                updateCurrentPath()
                applyPreferences()
            }
        }

        return true
    }

    /**
     * Folders push a new list and a breadcrumb; files open by fileType. In selection mode both
     * only toggle. Any other type is ignored.
     */
    override fun onItemClick(position: Int, item: Any?) {
        val localFile = item as LocalFile
        when (localFile.type) {
            "folder" -> {
                if (listFragment?.isSelecting == true) {
                    listFragment?.toggleSelection(position)
                } else {
                    val lastNode = mBinding.breadCrumbs.getLastNode()
                    val lastItem = lastNode?.item as? LocalFile
                    // Ignores a click on the folder already shown, so the same path is not pushed
                    // twice.
                    if (lastItem != localFile) {
                        mBinding.breadCrumbs.appendNode(localFile.name, localFile)
                        val fragment = LocalFileListFragment()
                        fragment.clickListener = this
            fragment.selectListener = this
            fragment.menuListener = this
                        fragment.longClickListener = this
                        fragment.modeListener = this
                        fragment.scrollListener = this
                        fragment.countListener = this
                        val bundle = Bundle()
                        bundle.putString("PATH", localFile.path)
                        fragment.arguments = bundle
                        childFragmentManager.beginTransaction().apply {
                            // Added on top of the previous list, not replacing it, so
                            // onBackPressed can uncover it with popBackStack.
                            add(R.id.fragment_container, fragment, localFile.path)
                            addToBackStack(localFile.path)
                        }.commitAllowingStateLoss()
                        listFragment = fragment

                        // Expands the app bar so the new breadcrumb is visible.
                        mBinding.appBar.setExpanded(true)
                        updateCurrentPath()
                    }
                }
            }
            "file" -> {
                if (listFragment?.isSelecting == true) {
                    listFragment?.toggleSelection(position)
                } else {
                    when (localFile.fileType) {
                        "FILE_TYPE_APK" -> {
                            // Below API 34 the APK goes to openFile directly; from 34 on it goes
                            // through the install sheet.
                            if (Build.VERSION.SDK_INT < 34) {
                                // Below Android 14 (API 34)
                                openFile(localFile)
                                onFileOpened()
                                return
                            }

                            // A missing file or a failing lookup gives null and the click is
                            // dropped.
                            val file = try {
                                val f = File(localFile.path)
                                if (f.exists()) f else null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            if (file == null) return  // Invalid path

                            val activity = activity ?: return

                            val apkInstallSheet = ApkInstallSheet()
                            apkInstallSheet.listener = ApkInstallConfirmListener(this, activity, file, 14)
                            apkInstallSheet.show(childFragmentManager, getString(R.string.title_please_choose_an_action))
                            // Clears any selection once the file is handed off.
                            onFileOpened()
                            return
                        }
                        "FILE_TYPE_TEXT" -> {
                            val name = localFile.name
                            val path = localFile.path

                            activity?.let { activity ->
                                val intent = Intent(activity, TextFileReaderActivity::class.java).apply {
                                    putExtra("FILE_NAME", name)
                                    putExtra("FILE_PATH", path)
                                }
                                startActivity(intent)
                            }
                        }
                        "FILE_TYPE_AUDIO",
                        "FILE_TYPE_IMAGE",
                        "FILE_TYPE_VIDEO" -> {
                            // Media opens full screen with the folder's whole list, so
                            // neighbouring entries are reachable from there.
                            listFragment?.let { fragment ->
                                openFullscreen(fragment.files, localFile)
                            }
                        }
                        else -> {
                            // Any other file type goes to openFile.
                            openFile(localFile)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
