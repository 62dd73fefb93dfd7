package com.velveza.aidata.plus.task.backup.file

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import unnamed.BackupListBinding
import unnamed.FileBackupRecordViewModel

/**
 * The file backup's records (the task tab's file backup card): one line per phone folder with the
 * NAS folder its files go to and its waiting, backed-up and failed files
 * (FileBackupRecordViewModel); a tap opens that folder's information. Pulling the list down reads
 * them again.
 */
class FileBackupRecordActivity : BaseActivity() {
    lateinit var binding: BackupListBinding
    private lateinit var model: FileBackupRecordViewModel

    fun getViewModel(): FileBackupRecordViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = ViewModelProvider(this)[FileBackupRecordViewModel::class.java]
        binding.toolbar.setTitle(R.string.file_backup_title_backup_files)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.list.adapter = adapter
        var shown = emptyList<FileBackupRecordStatus>()
        binding.list.setOnItemClickListener { _, _, position, _ ->
            FileBackupInformationActivity.selectedStatus = shown[position]
            startActivity(Intent(this, FileBackupInformationActivity::class.java))
        }
        binding.swipeRefresh.setOnRefreshListener { model.loadRecords() }
        model.records.observe(this) { records ->
            binding.swipeRefresh.isRefreshing = false
            shown = records
            adapter.clear()
            adapter.addAll(records.map { it.message })
        }
        binding.swipeRefresh.isRefreshing = true
        model.loadRecords()
    }
}
