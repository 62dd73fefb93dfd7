/*
 * Shows the details of one photo backup record, picked by the remote path passed in the intent.
 * The screen watches the record list of MediaBackupRecordViewModel. On each update it ends the
 * refresh spinner, finds the record whose remotePath equals that path and fills a plain string
 * list with five labelled lines. Both onCreate and a pull on the list ask the model to reload.
 */
package com.velveza.aidata.plus.task.backup.media

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import unnamed.BackupInfoProvider
import unnamed.BackupListBinding
import unnamed.MediaBackupRecordViewModel
import unnamed.StoragePaths

/**
 * One photo backup record's information (a tap on a line of MediaBackupRecordActivity, the NAS
 * folder in BUNDLE_KEY_TARGET_PATH): the phone folder, the NAS folder and its waiting, backed-up
 * and failed photos, read anew through the records' model; pull to refresh.
 */
class MediaBackupInformationActivity : BaseActivity() {
    lateinit var binding: BackupListBinding

    /**
     * The view model is created on first access of model. Its store, factory and extras come from
     * the BackupInfoProvider instances built with 1, 0 and 2, and the unchecked casts only hold if
     * each is that function type.
     */
    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(
        MediaBackupRecordViewModel::class,
        BackupInfoProvider(this, 1) as () -> ViewModelStore,
        BackupInfoProvider(this, 0) as () -> ViewModelProvider.Factory,
        BackupInfoProvider(this, 2) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no path there is nothing to match. The activity closes and onCreate returns before
        // any listener or observer is attached.
        val target = intent.getStringExtra("BUNDLE_KEY_TARGET_PATH") ?: return finish()
        binding.toolbar.title = target
        binding.toolbar.setNavigationOnClickListener { finish() }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.reload() }
        // Passing this as the owner ties updates to the activity's lifecycle, so lines are only
        // rebuilt while it is active.
        model.records.observe(this) { records ->
            binding.swipeRefresh.isRefreshing = false
            // The list is cleared before the lookup, so a path that no longer appears among the
            // records leaves it empty instead of showing stale lines.
            adapter.clear()
            // If several records share the remote path, only the first one is shown.
            val record = records.firstOrNull { it.remotePath == target } ?: return@observe
            // Each line is the label, ": " and the value; for example, a record with 3 failed
            // photos gives the failed label followed by ": 3". The local path is shown as
            // StoragePaths.resolvePath returns it.
            adapter.addAll(
                getString(R.string.backup_title_local_path) + ": " + StoragePaths.resolvePath(this, record.localPath),
                getString(R.string.backup_title_remote_path) + ": " + record.remotePath,
                getString(R.string.backup_label_waiting) + ": " + record.waitTaskCount,
                getString(R.string.backup_label_backed_up) + ": " + record.successTaskCount,
                getString(R.string.backup_label_failed) + ": " + record.failTaskCount,
            )
        }
        // This is the first load; later loads come only from pull to refresh.
        model.reload()
    }
}
