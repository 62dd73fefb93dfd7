package com.velveza.aidata.plus.backup.file

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import java.io.File
import kotlinx.coroutines.launch
import unnamed.ActionSuccess
import unnamed.AppConfig
import unnamed.ErrorMessageResolver
import unnamed.ErrorResult2
import unnamed.FileBackupSettingsBinding
import unnamed.FileBackupSettingsViewModel
import unnamed.ShareFolderListing

/**
 * The file backup's settings: on/off, the NAS folder the files go to (a share folder of the current
 * login's NAS), the phone folders backed up, Wi-Fi only and charging only. Confirm stores them
 * through FileBackupSettingsViewModel.applyChanges (FileBackupSettingsCoroutine: stored settings,
 * planned hourly work, the backup started anew or stopped) and closes the screen on its result.
 * The phone folders are chosen among the shared storage's folders here while FilePathManagerActivity
 * is out of the build.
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
        mBinding.remotePath.setOnClickListener { chooseRemotePath() }
        mBinding.localPath.setOnClickListener { chooseLocalPaths() }
        mBinding.confirmButton.setOnClickListener {
            showLoading(getString(R.string.msg_applying))
            model.applyChanges()
        }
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

    fun updateViews() {
        val settings = model.editedSettings
        mBinding.destinationLayout.visibility = if (settings.open) View.VISIBLE else View.GONE
        mBinding.remotePath.text = settings.remotePath
        mBinding.localPath.text = settings.localPath.joinToString("\n")
        // Backup on needs a NAS folder and at least one phone folder.
        mBinding.confirmButton.isEnabled = !settings.open || (settings.remotePath.isNotEmpty() && settings.localPath.isNotEmpty())
    }

    /** Lists the share folders of the NAS and takes the one chosen as the NAS folder. */
    private fun chooseRemotePath() {
        showLoading(getString(R.string.msg_loading))
        lifecycleScope.launch {
            val result = ShareFolderListing.listFiles("/", 0, 1000, "", 0, false, AppConfig.loginInfo, false)
            hideLoading()
            if (result !is ActionSuccess<*>) {
                val error = result as? ErrorResult2
                ErrorMessageResolver.showError(this@FileBackupSettingsActivity, error?.code ?: 9000, error?.message)
                return@launch
            }
            @Suppress("UNCHECKED_CAST")
            val folders = (result.data as ShareFolderContentData<ShareFolderFile>).fileList
            AlertDialog.Builder(this@FileBackupSettingsActivity)
                .setTitle(R.string.backup_title_remote_path)
                .setItems(folders.map { it.filename }.toTypedArray()) { _, which ->
                    model.editedSettings.remotePath = "/" + folders[which].filename
                    updateViews()
                }
                .show()
        }
    }

    /** The shared storage's folders, the checked ones taken as the phone folders. */
    private fun chooseLocalPaths() {
        val folders = Environment.getExternalStorageDirectory().listFiles { file: File -> file.isDirectory && !file.isHidden }
            ?.map { it.path }?.sorted() ?: emptyList()
        val chosen = BooleanArray(folders.size) { i -> folders[i] in model.editedSettings.localPath }
        AlertDialog.Builder(this)
            .setTitle(R.string.backup_title_local_path)
            .setMultiChoiceItems(folders.toTypedArray(), chosen) { _, which, checked -> chosen[which] = checked }
            .setPositiveButton(R.string.confirm) { _, _ ->
                model.editedSettings.localPath = folders.filterIndexed { i, _ -> chosen[i] }.toSet()
                updateViews()
            }
            .show()
    }
}
