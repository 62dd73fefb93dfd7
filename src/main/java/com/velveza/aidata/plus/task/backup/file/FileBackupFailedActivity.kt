package com.velveza.aidata.plus.task.backup.file

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import unnamed.BackupListBinding
import unnamed.ErrorMessages
import unnamed.FileBackupFailedViewModel

/**
 * The file backup's failed files (the task tab's file backup card): each file's phone path and why
 * its upload failed (FileBackupFailedViewModel). The toolbar's retry puts them all back into the
 * queue and starts the backup; pulling the list down reads it again.
 */
class FileBackupFailedActivity : BaseActivity() {
    lateinit var binding: BackupListBinding
    private lateinit var model: FileBackupFailedViewModel

    fun getViewModel(): FileBackupFailedViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = ViewModelProvider(this)[FileBackupFailedViewModel::class.java]
        binding.toolbar.setTitle(R.string.backup_title_failed)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_file_backup_failed)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.retry) {
                showLoading(getString(R.string.msg_applying))
                model.retryAll()
            }
            true
        }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.loadFailed() }
        model.failedTasks.observe(this) { tasks ->
            hideLoading()
            binding.swipeRefresh.isRefreshing = false
            adapter.clear()
            adapter.addAll(tasks.map { it.path + "\n" + ErrorMessages.getErrorMessage(this, model.errorCode(it)) })
        }
        binding.swipeRefresh.isRefreshing = true
        model.loadFailed()
    }
}
