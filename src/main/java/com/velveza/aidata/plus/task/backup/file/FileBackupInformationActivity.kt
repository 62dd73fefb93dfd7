package com.velveza.aidata.plus.task.backup.file

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import unnamed.BackupListBinding
import unnamed.FileBackupInformationProvider
import unnamed.FileBackupRecordViewModel

/**
 * One file backup record's information (a tap on a line of FileBackupRecordActivity, which hands
 * the record over in [selectedStatus]), read anew by the records' model (FetchTask kind 8): a
 * folder's phone folder, NAS folder and waiting, backed-up and failed files, or a file's status,
 * paths and size; pull to refresh.
 */
class FileBackupInformationActivity : BaseActivity() {
    lateinit var binding: BackupListBinding
    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(
        FileBackupRecordViewModel::class,
        FileBackupInformationProvider(this, 1) as () -> ViewModelStore,
        FileBackupInformationProvider(this, 0) as () -> ViewModelProvider.Factory,
        FileBackupInformationProvider(this, 2) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val record = selectedStatus ?: return finish()
        binding.toolbar.title = record.directory?.name ?: record.task?.fileName
        binding.toolbar.setNavigationOnClickListener { finish() }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.loadRecordInformation(record) }
        model.information.observe(this) { items ->
            binding.swipeRefresh.isRefreshing = false
            adapter.clear()
            adapter.addAll(items.map { getString(it.titleResourceId) + ": " + it.message })
        }
        model.loadRecordInformation(record)
    }

    companion object {
        /** The record the records screen opened this screen for. */
        @JvmField
        var selectedStatus: FileBackupRecordStatus? = null
    }
}
