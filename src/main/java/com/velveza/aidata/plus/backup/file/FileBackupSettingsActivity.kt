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

        val settings = model.editedSettings
        mBinding.optionSwitch.isChecked = settings.open
        mBinding.wifiOnlySwitch.isChecked = settings.onlyWhenWifi
        mBinding.chargingOnlySwitch.isChecked = settings.onlyWhenCharging
        mBinding.optionSwitch.setOnCheckedChangeListener { _, on ->
            model.editedSettings.open = on
            updateViews()
        }
        mBinding.wifiOnlySwitch.setOnCheckedChangeListener { _, on -> model.editedSettings.onlyWhenWifi = on }
        mBinding.chargingOnlySwitch.setOnCheckedChangeListener { _, on -> model.editedSettings.onlyWhenCharging = on }
        mBinding.remotePath.setOnClickListener {
            chooseBackupRemotePath { path ->
                model.editedSettings.remotePath = path
                updateViews()
            }
        }
        mBinding.localPath.setOnClickListener { chooseLocalPaths() }
        mBinding.confirmButton.setOnClickListener {
            showLoading(getString(R.string.msg_applying))
            model.checkConnection()
        }
        model.connection.observe(this) { FileBackupSettingsCallback(this, 4).invoke(it) }
        model.applied.observe(this) { status ->
            hideLoading()
            if (status is BackupStatus.Failed) {
                ErrorMessageResolver.showError(this, status.errorCode, status.errorMessage)
            } else {
                finish()
            }
        }
        updateViews()
    }

    /** Stores the edited settings once the NAS they name answered. */
    fun saveSettings() {
        showLoading(getString(R.string.msg_applying))
        model.applyChanges()
    }

    fun updateViews() {
        val settings = model.editedSettings
        mBinding.destinationLayout.visibility = if (settings.open) View.VISIBLE else View.GONE
        mBinding.remotePath.text = settings.remotePath
        mBinding.localPath.text = settings.localPath.joinToString("\n")
        // Backup on needs a NAS folder and at least one phone folder.
        mBinding.confirmButton.isEnabled = !settings.open || (settings.remotePath.isNotEmpty() && settings.localPath.isNotEmpty())
    }

    /**
     * The phone folders chosen in FilePathManagerActivity: FileBackupConfig hands the selection, the
     * one-NAS-folder switch and the NAS folder names both ways; null paths means nothing was chosen.
     */
    private val pickLocalPaths = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val paths = FileBackupConfig.paths ?: return@registerForActivityResult
        model.editedSettings.localPath = paths
        model.editedSettings.mergeRemoteFolderName = FileBackupConfig.enabled
        model.editedSettings.remoteFolderNameMap = FileBackupConfig.remoteFolderNameMap ?: HashMap()
        updateViews()
    }

    private fun chooseLocalPaths() {
        FileBackupConfig.paths = model.editedSettings.localPath
        FileBackupConfig.enabled = model.editedSettings.mergeRemoteFolderName
        FileBackupConfig.remoteFolderNameMap = HashMap(model.editedSettings.remoteFolderNameMap)
        pickLocalPaths.launch(Intent(this, FilePathManagerActivity::class.java))
    }

    companion object {
        const val COMPANION_FLAG = 0
    }
}
