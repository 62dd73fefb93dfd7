/*
 * Lists the photo backup records, one formatted line per record, and opens
 * MediaBackupInformationActivity for a tapped line. Each update of the model's record list
 * replaces both the adapter lines and the local copy that taps index into. That keeps positions
 * and records in step. The first load is requested at the end of onCreate, and later loads come
 * through the refresh presenter.
 */
package com.velveza.aidata.plus.task.backup.media

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.task.backup.media.data.RecordData
import unnamed.MediaBackupProvider
import unnamed.MediaBackupRecordBinding
import unnamed.MediaBackupRecordPresenter
import unnamed.MediaBackupRecordViewModel

/**
 * The photo backup's records: one line per NAS folder the backup writes to, with its waiting,
 * backed-up and failed counts (MediaBackupRecordViewModel); a tap opens that folder's information.
 * Pulling the list down reads them again (MediaBackupRecordPresenter).
 */
class MediaBackupRecordActivity : BaseActivity() {
    lateinit var binding: MediaBackupRecordBinding

    /**
     * Built like the information screen's model: it is created lazily from the MediaBackupProvider
     * instances made with 1, 0 and 2 and cast to the function types ViewModelLazy needs.
     */
    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(
        MediaBackupRecordViewModel::class,
        MediaBackupProvider(this, 1) as () -> ViewModelStore,
        MediaBackupProvider(this, 0) as () -> ViewModelProvider.Factory,
        MediaBackupProvider(this, 2) as () -> CreationExtras,
    )

    /**
     * Reading model here creates the view model if it does not exist yet.
     */
    fun getViewModel(): MediaBackupRecordViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaBackupRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.recordList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(MediaBackupRecordPresenter(this))
        // This copy holds the list behind the adapter. It is replaced on each update, and map
        // keeps the order, so line n and shown[n] are the same record.
        var shown = emptyList<RecordData>()
        // A tap on the third line sends shown[2].remotePath, which the information screen compares
        // with each record's remotePath. Before the first update, shown is empty and the list has
        // no lines to tap.
        binding.recordList.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, MediaBackupInformationActivity::class.java).putExtra("BUNDLE_KEY_TARGET_PATH", shown[position].remotePath))
        }
        model.records.observe(this) { records ->
            binding.swipeRefresh.isRefreshing = false
            shown = records
            adapter.clear()
            adapter.addAll(records.map {
                // The format string takes four arguments in this order: remote path, waiting,
                // backed-up and failed counts.
                getString(R.string.media_backup_label_record, it.remotePath, it.waitTaskCount, it.successTaskCount, it.failTaskCount)
            })
        }
        model.reload()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
