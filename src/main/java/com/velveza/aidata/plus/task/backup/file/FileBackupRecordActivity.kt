package com.velveza.aidata.plus.task.backup.file

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import unnamed.BackupListBinding
import unnamed.FileBackupRecordViewModel

/**
 * The file backup's records (the task tab's file backup card): one line per phone folder with the
 * NAS folder its files go to and its waiting, backed-up and failed files
 * (FileBackupRecordViewModel); a tap opens that folder's subfolders and files (a subfolder's tap
 * its own, a file's its information), a long press the folder's information. Pulling the list
 * down reads them again.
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
        // A folder record's tap opens its files; a file record's, and a long press on a folder
        // record, its information.
        binding.list.setOnItemClickListener { _, _, position, _ ->
            val directory = shown[position].directory
            if (directory != null) openDirectory(directory) else showInformation(shown[position])
        }
        binding.list.setOnItemLongClickListener { _, _, position, _ ->
            showInformation(shown[position])
            true
        }
        binding.swipeRefresh.setOnRefreshListener { reload() }
        // Back from a folder's files goes up one folder, from the top folder's to the folders.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (opened.isEmpty()) {
                    finish()
                } else {
                    opened.removeAt(opened.size - 1)
                    binding.swipeRefresh.isRefreshing = true
                    reload()
                }
            }
        })
        model.records.observe(this) { records ->
            binding.swipeRefresh.isRefreshing = false
            shown = records
            adapter.clear()
            adapter.addAll(records.map { it.message })
        }
        binding.swipeRefresh.isRefreshing = true
        model.loadRecords()
    }

    /** The folders opened down to the one whose files are shown; empty while the folders are. */
    private val opened = ArrayList<FileBackupDirectory>()

    private fun reload() {
        val shownDirectory = opened.lastOrNull()
        if (shownDirectory == null) model.loadRecords() else model.loadDirectory(shownDirectory)
    }

    private fun openDirectory(directory: FileBackupDirectory) {
        opened.add(directory)
        binding.swipeRefresh.isRefreshing = true
        model.loadDirectory(directory)
    }

    private fun showInformation(record: FileBackupRecordStatus) {
        FileBackupInformationActivity.selectedStatus = record
        startActivity(Intent(this, FileBackupInformationActivity::class.java))
    }
}
