package com.velveza.aidata.plus.task.backup.media

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import unnamed.BackupListBinding
import unnamed.ErrorMessages
import unnamed.FailedBackupValueSupplier
import unnamed.MediaBackupFailedViewModel

/**
 * The photo backup's failed photos (the task tab's media backup card): each photo's phone path and
 * why its upload failed (MediaBackupFailedViewModel). Tapping one puts it back into the queue for
 * the next run; pulling the list down reads it again.
 */
class MediaBackupFailedActivity : BaseActivity() {
    lateinit var binding: BackupListBinding
    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(
        MediaBackupFailedViewModel::class,
        FailedBackupValueSupplier(this, 1) as () -> ViewModelStore,
        FailedBackupValueSupplier(this, 0) as () -> ViewModelProvider.Factory,
        FailedBackupValueSupplier(this, 2) as () -> CreationExtras,
    )

    fun getViewModel(): MediaBackupFailedViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.backup_title_failed)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.list.adapter = adapter
        var photos = emptyList<MediaBackupFailedViewModel.FailedPhoto>()
        binding.list.setOnItemClickListener { _, _, position, _ ->
            showLoading(getString(R.string.msg_applying))
            model.retry(photos[position])
        }
        binding.swipeRefresh.setOnRefreshListener { model.loadFailed() }
        model.failedTasks.observe(this) { failed ->
            hideLoading()
            binding.swipeRefresh.isRefreshing = false
            photos = failed
            adapter.clear()
            adapter.addAll(failed.map { it.path + "\n" + ErrorMessages.getErrorMessage(this, it.errorCode) })
        }
        binding.swipeRefresh.isRefreshing = true
        model.loadFailed()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
