package com.velveza.aidata.plus.task.backup.file

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import unnamed.BackupListBinding
import unnamed.FileBackupInformationViewModel

/**
 * One file backup record's information (a tap on a line of FileBackupRecordActivity, which hands
 * the record over in [selectedStatus]): the phone folder, its NAS folder and its waiting,
 * backed-up and failed files, read anew (FileBackupInformationViewModel); pull to refresh.
 */
class FileBackupInformationActivity : BaseActivity() {
    lateinit var binding: BackupListBinding
    private lateinit var model: FileBackupInformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = ViewModelProvider(this)[FileBackupInformationViewModel::class.java]
        val record = selectedStatus?.directory ?: return finish()
        binding.toolbar.title = record.name
        binding.toolbar.setNavigationOnClickListener { finish() }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.load(record) }
        model.items.observe(this) { items ->
            binding.swipeRefresh.isRefreshing = false
            adapter.clear()
            adapter.addAll(items.map { getString(it.titleResourceId) + ": " + it.message })
        }
        model.load(record)
    }

    companion object {
        /** The record the records screen opened this screen for. */
        @JvmField
        var selectedStatus: FileBackupRecordStatus? = null
    }
}
