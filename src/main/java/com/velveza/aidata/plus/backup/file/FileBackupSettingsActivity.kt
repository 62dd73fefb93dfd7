package com.velveza.aidata.plus.backup.file

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity
import com.velveza.aidata.plus.backup.media.chooseBackupRemotePath
import unnamed.BackPressHandler
import unnamed.ErrorMessageResolver
import unnamed.FileBackupConfig
import unnamed.FileBackupSettingsCallback
import unnamed.FileBackupSettingsBinding
import unnamed.FileBackupSettingsViewModel

/**
 * The file backup's settings: on/off, the NAS folder the files go to (a share folder of the current
 * login's NAS), the phone folders backed up, Wi-Fi only and charging only. Confirm first logs in to
 * the NAS the settings name (FetchTask 11; its result goes to FileBackupSettingsCallback 4), then
 * stores them through FileBackupSettingsViewModel.applyChanges (FileBackupSettingsCoroutine: stored
 * settings, planned hourly work, the backup started anew or stopped) and closes on its result.
 * The phone folders are chosen in FilePathManagerActivity.
 */
class FileBackupSettingsActivity : BaseActivity() {
    lateinit var mBinding: FileBackupSettingsBinding
    private lateinit var model: FileBackupSettingsViewModel

    fun getViewModel(): FileBackupSettingsViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = FileBackupSettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        model = ViewModelProvider(this)[FileBackupSettingsViewModel::class.java]

        mBinding.optionSwitch.isChecked = model.settings.open
        refreshSettings()
        mBinding.optionSwitch.setOnCheckedChangeListener { _, on ->
            FileBackupSettingsCallback(this, 2).invoke(on)
            updateViews()
        }
        mBinding.wifiOnlySwitch.setOnCheckedChangeListener { _, on -> model.settings.onlyWhenWifi = on; model.refresh() }
        mBinding.chargingOnlySwitch.setOnCheckedChangeListener { _, on -> model.settings.onlyWhenCharging = on; model.refresh() }
        mBinding.remotePath.setOnClickListener {
            chooseBackupRemotePath { path ->
                model.settings.remotePath = path
                model.refresh()
                updateViews()
            }
        }
        mBinding.localPath.setOnClickListener { chooseLocalPaths() }
        mBinding.bottomBar.confirmButton.setText(R.string.confirm)
        mBinding.bottomBar.confirmButton.setOnClickListener {
            showLoading(getString(R.string.msg_applying))
            model.checkConnection()
        }
        // Unsaved changes show the confirm bar (FileBackupSettingsCallback 1).
        model.modified.observe(this) { FileBackupSettingsCallback(this, 1).invoke(it) }
        model.connection.observe(this) { FileBackupSettingsCallback(this, 4).invoke(it) }
        model.applied.observe(this) { status ->
            hideLoading()
            if (status is BackupStatus.Failed) {
                ErrorMessageResolver.showError(this, status.errorCode, status.errorMessage)
            } else {
                finish()
            }
        }
        // Back with unsaved changes asks before leaving.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 5))
        updateViews()
    }

    /** Stores the edited settings once the NAS they name answered. */
    fun saveSettings() {
        showLoading(getString(R.string.msg_applying))
        model.applyChanges()
    }

    fun updateViews() {
        val settings = model.settings
        mBinding.destinationLayout.visibility = if (settings.open) View.VISIBLE else View.GONE
        mBinding.remotePath.text = settings.remotePath
        mBinding.localPath.text = settings.localPath.joinToString("\n")
    }

    /** The rule switches as the settings hold them (after they were set anew). */
    fun refreshSettings() {
        mBinding.wifiOnlySwitch.isChecked = model.settings.onlyWhenWifi
        mBinding.chargingOnlySwitch.isChecked = model.settings.onlyWhenCharging
    }

    fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The phone folders chosen in FilePathManagerActivity: FileBackupConfig hands the selection, the
     * one-NAS-folder switch and the NAS folder names both ways; null paths means nothing was chosen.
     */
    private val pickLocalPaths = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val paths = FileBackupConfig.paths ?: return@registerForActivityResult
        model.settings.localPath = paths
        model.settings.mergeRemoteFolderName = FileBackupConfig.enabled
        model.settings.remoteFolderNameMap = FileBackupConfig.remoteFolderNameMap ?: HashMap()
        model.refresh()
        updateViews()
    }

    private fun chooseLocalPaths() {
        FileBackupConfig.paths = model.settings.localPath
        FileBackupConfig.enabled = model.settings.mergeRemoteFolderName
        FileBackupConfig.remoteFolderNameMap = HashMap(model.settings.remoteFolderNameMap)
        pickLocalPaths.launch(Intent(this, FilePathManagerActivity::class.java))
    }

    companion object {
        const val COMPANION_FLAG = 0
    }
}
