package com.velveza.aidata.plus.backup.picker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActionSuccess
import unnamed.BackPressHandler
import unnamed.CallbackDispatcher2
import unnamed.DeferredTask
import unnamed.ErrorMessageResolver
import unnamed.ErrorResult2
import unnamed.MultiCallback
import unnamed.RemotePathPickerBinding
import unnamed.SettingsHolder
import unnamed.ShareFolderListing
import unnamed.SortOptionsSheet
import unnamed.TaskDispatcher

/**
 * The backup settings' NAS folder picker: the folders of the NAS login it is opened with (EXTRA_LOGIN,
 * the settings' own NAS, which need not be the app's current login), one level at a time from the
 * share folders down, the way there as crumbs. Confirm returns the folder shown as PATH. Back goes up
 * a level or cancels at the top (BackPressHandler 22), a crumb goes back to its folder
 * (MultiCallback 3), a folder tapped while a list loads says the system is busy (DeferredTask 6), and
 * a list that fails shows its error and closes the picker when the NAS can't be reached
 * (TaskDispatcher 26); the toolbar's sort lists it again in the sort chosen (CallbackDispatcher2 5).
 */
class RemotePathPickerActivity : BaseActivity() {
    @JvmField var binding: RemotePathPickerBinding? = null
    @JvmField var login: NasLoginInfoEntity? = null
    private val folders = ArrayList<ShareFolderFile>()
    private val adapter = FolderAdapter()
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RemotePathPickerBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        login = intent.getSerializableExtra(EXTRA_LOGIN) as NasLoginInfoEntity?
        binding.toolbarWrapper.toolbar.setTitle(R.string.backup_title_remote_path)
        binding.toolbarWrapper.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbarWrapper.toolbar.inflateMenu(R.menu.menu_remote_path_picker)
        binding.toolbarWrapper.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.sort_by) {
                val sheet = SortOptionsSheet(SettingsHolder.getInstance(this).getSortType(), false)
                sheet.listener = CallbackDispatcher2(5, this)
                sheet.show(supportFragmentManager, getString(R.string.title_sort_by))
            }
            true
        }
        // The root crumb is the share folders' list ("/"), where nothing can be chosen.
        val root = ShareFolderFile()
        root.setFilename(getString(R.string.title_folders))
        root.setFilePath("/")
        root.setFilePathHex("index")
        root.setShareFolderType("index")
        binding.breadCrumbs.setRoot(root)
        binding.breadCrumbs.setNodeClickListener(MultiCallback(3, this))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.bottomConfirm.confirmButton.setText(R.string.confirm)
        binding.bottomConfirm.confirmButton.setOnClickListener { confirm() }
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 22))
        openFolder(root)
        refreshList()
    }

    /** The folder shown is now [folder]: it can be confirmed unless it is the share folders' list. */
    fun openFolder(folder: ShareFolderFile) {
        binding!!.bottomConfirm.confirmButton.isEnabled = folder.shareFolderType != "index"
    }

    /** Lists the folders of the last crumb's folder on the picker's NAS, in the app's sort. */
    fun refreshList() {
        val folder = binding!!.breadCrumbs.lastNode?.item as? ShareFolderFile ?: return
        loadJob?.cancel()
        folders.clear()
        adapter.notifyDataSetChanged()
        showLoading(getString(R.string.msg_loading))
        loadJob = lifecycleScope.launch {
            val sort = SettingsHolder.getInstance(this@RemotePathPickerActivity).getSortType()
            val result = ShareFolderListing.listFiles(folder.filePath, 0, 1000, "", sort, false, login, false)
            hideLoading()
            if (result is ActionSuccess<*>) {
                @Suppress("UNCHECKED_CAST")
                folders.addAll((result.data as ShareFolderContentData<ShareFolderFile>).fileList.filter { it.isDirectory })
                adapter.notifyDataSetChanged()
            } else {
                val error = result as? ErrorResult2 ?: ErrorResult2(9000, null)
                ErrorMessageResolver.showError(this@RemotePathPickerActivity, error.code, error.message)
                TaskDispatcher(26, error, this@RemotePathPickerActivity).invoke()
            }
        }
    }

    private fun onFolderClicked(folder: ShareFolderFile) {
        if (loadJob?.isActive == true) {
            DeferredTask(6, this).run()
            return
        }
        binding!!.breadCrumbs.addNode(folder)
        openFolder(folder)
        refreshList()
    }

    private fun confirm() {
        val folder = binding!!.breadCrumbs.lastNode?.item as? ShareFolderFile ?: return
        if (folder.shareFolderType == "index") return
        setResult(RESULT_OK, Intent().putExtra("PATH", folder.filePath))
        finish()
    }

    private inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = folders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val folder = folders[position]
            (holder.itemView as TextView).text = folder.filename
            holder.itemView.setOnClickListener { onFolderClicked(folder) }
        }
    }

    companion object {
        /** The NasLoginInfoEntity of the NAS to list. */
        const val EXTRA_LOGIN = "LOGIN"
    }
}
