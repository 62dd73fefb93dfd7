/*
 * Lists the failed photos that MediaBackupFailedViewModel publishes through failedTasks, one row
 * per entity showing its path above an error message looked up from its stored code. The model is
 * built lazily by ViewModelLazy from three suppliers. Each row's buttons act on that row's own
 * entity, and retry runs on the IO dispatcher in the model's scope. Each list the model publishes
 * hides loading, stops the refresh spinner and replaces all rows.
 */
package com.velveza.aidata.plus.task.backup.media

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackupListBinding
import unnamed.ErrorMessages
import unnamed.FailedBackupValueSupplier
import unnamed.MediaBackupFailedViewModel
import unnamed.MediaBackupRetryJob
import unnamed.TaskDispatcher

/**
 * The photo backup's failed photos (the task tab's media backup card): each photo's phone path and
 * why its upload failed (MediaBackupFailedViewModel), each with its own retry and delete; pulling
 * the list down reads it again.
 */
class MediaBackupFailedActivity : BaseActivity() {
    lateinit var binding: BackupListBinding
    /**
     * The model is created on first access, in onCreate. The suppliers with kinds 1, 0 and 2
     * provide its store, factory and creation extras, in that order.
     */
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
        // This list is replaced with each observed list and read by getView, so a row position
        // indexes the same list the adapter shows.
        var photos = emptyList<BackupTaskEntity>()
        // Each row's retry puts its photo back into the queue and starts a run (MediaBackupRetryJob 1),
        // its delete removes it (TaskDispatcher 21).
        val adapter = object : ArrayAdapter<String>(this, R.layout.item_backup_failed_file, R.id.backup_failed_text) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent)
                // getView runs again for recycled rows, so both listeners are set anew each time
                // and act on the photo now at this position.
                val photo = photos[position]
                row.findViewById<View>(R.id.apply_button)!!.setOnClickListener {
                    showLoading(getString(R.string.msg_applying))
                    // The job is launched in viewModelScope, not the activity, so the retry keeps
                    // running across a configuration change. The loading shown above is hidden by
                    // the observer when the next list arrives.
                    model.viewModelScope.launch(Dispatchers.IO) { MediaBackupRetryJob(model, photo, null, 1).invoke(this) }
                }
                row.findViewById<View>(R.id.delete_button)!!.setOnClickListener {
                    TaskDispatcher(21, this@MediaBackupFailedActivity, photo).invoke()
                }
                return row
            }
        }
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.loadFailed() }
        model.failedTasks.observe(this) { failed ->
            hideLoading()
            binding.swipeRefresh.isRefreshing = false
            // This is assigned before the adapter is refilled, so getView for the new rows reads
            // the matching entity.
            photos = failed
            adapter.clear()
            // An error code that is null or not a number falls back to 9200 before the message
            // lookup.
            adapter.addAll(failed.map { it.path + "\n" + ErrorMessages.getErrorMessage(this, it.errorCode?.toIntOrNull() ?: 9200) })
        }
        // The spinner is turned on before the first load. The observer turns it off after this
        // load and after each pull started by the refresh listener.
        binding.swipeRefresh.isRefreshing = true
        model.loadFailed()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
