/*
 * Shows the phone's media folders in a RecyclerView from the view model's folders LiveData. The
 * binding and view model are built lazily through MediaFolderPickerSupplier on their first use in
 * onCreate. onCreate then wires back handling, sets the adapter, shows a loading indicator and
 * calls load.
 */
package com.velveza.aidata.plus.backup.media.picker

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import unnamed.BackPressHandler
import unnamed.MediaFolderAdapter
import unnamed.MediaFolderPickerBinding
import unnamed.MediaFolderPickerSupplier
import unnamed.MediaFolderPickerViewModel
import unnamed.MultiActionFunction

/**
 * Picks the phone folders the photo backup takes: the phone's media folders with check boxes, the
 * ones in MediaFolderStore.folderList checked. Leaving the screen (back or the toolbar's up)
 * publishes the checked folders to MediaFolderStore.folderList and returns RESULT_OK
 * (BackPressHandler kind 19).
 */
class MediaFolderPickerActivity : BaseActivity() {
    /**
     * Built on first access, which is setContentView in onCreate, after super.onCreate.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding by lazy(MediaFolderPickerSupplier(this, 0) as () -> MediaFolderPickerBinding)

    @Suppress("UNCHECKED_CAST")
    private val model by lazy(MediaFolderPickerSupplier(this, 1) as () -> MediaFolderPickerViewModel)

    @JvmField
    var adapter: MediaFolderAdapter? = null

    fun createBinding(): MediaFolderPickerBinding = MediaFolderPickerBinding.inflate(layoutInflater)

    /**
     * Scoped to this activity through ViewModelProvider, so the same view model survives a
     * configuration change.
     */
    fun createViewModel(): MediaFolderPickerViewModel = ViewModelProvider(this)[MediaFolderPickerViewModel::class.java]

    /**
     * Starts with an empty item list and an empty selection, so the adapter has lists before the
     * folders load.
     */
    fun createAdapter(): MediaFolderAdapter = MediaFolderAdapter().apply {
        items = emptyList<Any>()
        selectedItems = ArrayList<Any>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.backup_title_local_path)
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_back)
        // Up goes through the back dispatcher, so BackPressHandler kind 19 handles it like the
        // back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 19))
        @Suppress("UNCHECKED_CAST")
        adapter = MediaFolderPickerSupplier(this, 2).invoke() as MediaFolderAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The loading indicator is shown before load, and the loaded folders go to
        // MultiActionFunction kind 15.
        showLoading(getString(R.string.msg_loading))
        val onFolders = MultiActionFunction(15, this)
        model.folders.observe(this) { onFolders(it) }
        model.load()
    }
}
