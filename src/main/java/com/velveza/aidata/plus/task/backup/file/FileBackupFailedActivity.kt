package com.velveza.aidata.plus.task.backup.file

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import unnamed.BackupListBinding
import unnamed.FileBackupCleanupJob
import unnamed.ErrorMessages
import unnamed.FileBackupFailedViewModel
import unnamed.TaskDispatcher

/**
 * The file backup's failed files (the task tab's file backup card): each file's phone path and why
 * its upload failed (FileBackupFailedViewModel), each with its own retry and delete. The toolbar's
 * retry puts them all back into the queue and starts the backup; pulling the list down reads it
 * again.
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
        var shown = emptyList<FileBackupTask>()
        // Each row's retry puts its file back into the queue (FileBackupCleanupJob 1), its delete
        // removes it (TaskDispatcher 13).
        val adapter = object : ArrayAdapter<String>(this, R.layout.item_backup_failed_file, R.id.backup_failed_text) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent)
                val task = shown[position]
                row.findViewById<View>(R.id.apply_button)!!.setOnClickListener {
                    showLoading(getString(R.string.msg_applying))
                    FileBackupCleanupJob(1, model, task).launch()
                }
                row.findViewById<View>(R.id.delete_button)!!.setOnClickListener {
                    TaskDispatcher(13, this@FileBackupFailedActivity, task).invoke()
                }
                return row
            }
        }
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.loadFailed() }
        model.failedTasks.observe(this) { tasks ->
            hideLoading()
            binding.swipeRefresh.isRefreshing = false
            shown = tasks
            adapter.clear()
            adapter.addAll(tasks.map { it.path + "\n" + ErrorMessages.getErrorMessage(this, model.errorCode(it)) })
        }
        binding.swipeRefresh.isRefreshing = true
        model.loadFailed()
    }
}
