package com.velveza.aidata.plus.backup.media

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import java.io.File
import kotlinx.coroutines.launch
import unnamed.ActionSuccess
import unnamed.BackPressHandler
import unnamed.BackupSettingsCheckListener
import unnamed.AppConfig
import unnamed.ConfigSync
import unnamed.ErrorMessageResolver
import unnamed.ErrorResult2
import unnamed.MediaBackupSettingsBinding
import unnamed.MediaBackupSettingsHandler
import unnamed.MediaFolderStore
import unnamed.MediaBackupViewModel2
import unnamed.SettingsHolder
import unnamed.SettingsValueSupplier
import unnamed.ShareFolderListing

/**
 * The photo backup's settings: on/off, the NAS folder the photos go to (a share folder of the
 * current login's NAS), the phone folders backed up (MediaFolderManagerActivity), Wi-Fi only and
 * charging only (the switches' BackupSettingsCheckListener; turning on asks for storage access). MediaBackupViewModel2 holds the settings being edited (savedSettings) against the
 * stored ones (editedSettings); confirm logs in to the NAS they name first (FetchTask 25), then
 * stores them through ConfigSync.saveSettings, which plans the background work, and starts a run
 * while the backup is on.
 */
class MediaBackupSettingsActivity : BaseActivity() {
    lateinit var binding: MediaBackupSettingsBinding
    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(
        MediaBackupViewModel2::class,
        SettingsValueSupplier(this, 1) as () -> ViewModelStore,
        SettingsValueSupplier(this, 0) as () -> ViewModelProvider.Factory,
        SettingsValueSupplier(this, 2) as () -> CreationExtras,
    )

    fun viewModel(): MediaBackupViewModel2 = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaBackupSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.enableSwitch.isChecked = model.savedSettings.open
        refreshSettings()
        binding.enableSwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 2))
        binding.wifiOnlySwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 0))
        binding.chargingOnlySwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 4))
        binding.remotePath.setOnClickListener {
            chooseBackupRemotePath { path ->
                model.savedSettings.remotePath = path
                model.updateChangesFlag()
                updateView()
            }
        }
        binding.localPath.setOnClickListener { chooseLocalPaths() }
        binding.bottomBar.confirmButton.setText(R.string.confirm)
        binding.bottomBar.confirmButton.setOnClickListener {
            showLoading(getString(R.string.msg_applying))
            model.checkConnection()
        }
        // Unsaved changes show the confirm bar (MediaBackupSettingsHandler 0).
        model.changesFlag.observe(this) { MediaBackupSettingsHandler(this, 0).invoke(it) }
        model.connection.observe(this) { MediaBackupSettingsHandler(this, 7).invoke(it) }
        // Back with unsaved changes asks before leaving.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 17))
        updateView()
    }

    /**
     * Runs the action (turning the backup on, MediaBackupSettingsHandler 4) once the phone's photos
     * may be read; when the user declines, the handler turns the backup back off.
     */
    fun runWithPermission(action: () -> Unit) {
        requestStoragePermission { granted ->
            if (granted == true) action() else MediaBackupSettingsHandler(this, 4).invoke(false)
            Unit
        }
    }

    /** The rule switches as the settings hold them (after they were set anew). */
    fun refreshSettings() {
        binding.wifiOnlySwitch.isChecked = model.savedSettings.onlyWhenWifi
        binding.chargingOnlySwitch.isChecked = model.savedSettings.onlyWhenCharging
    }

    fun updateView() {
        val settings = model.savedSettings
        binding.settingsContent.visibility = if (settings.open) View.VISIBLE else View.GONE
        binding.remotePath.text = settings.remotePath
        binding.localPath.text = settings.localPath.joinToString("\n") { it.path }
    }

    fun setViewShown(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * The phone folders chosen in MediaFolderManagerActivity: MediaFolderStore hands the folders,
     * the one-NAS-folder switch and the NAS folder names both ways.
     */
    private val pickLocalPaths = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = MediaFolderStore.folderList
        if (result.resultCode != RESULT_OK || picked == null) return@registerForActivityResult
        model.savedSettings.localPath = picked
        model.savedSettings.mergeRemoteFolderName = MediaFolderStore.enabled
        model.savedSettings.remoteFolderNameMap = MediaFolderStore.remoteNameMap ?: HashMap()
        model.updateChangesFlag()
        updateView()
    }

    private fun chooseLocalPaths() {
        MediaFolderStore.folderList = model.savedSettings.localPath
        MediaFolderStore.enabled = model.savedSettings.mergeRemoteFolderName
        MediaFolderStore.remoteNameMap = HashMap(model.savedSettings.remoteFolderNameMap)
        pickLocalPaths.launch(Intent(this, MediaFolderManagerActivity::class.java))
    }

    /**
     * Stores the settings (the background work is planned anew) and starts a run while on, once
     * the NAS they name answered (FetchTask 25, MediaBackupSettingsHandler 7).
     */
    fun apply() {
        val settings = model.savedSettings.clone()
        // The Wi-Fi rule is the app's (MediaBackupViewModel2 reads it back from SettingsHolder).
        SettingsHolder.getInstance(this).setWifiOnly(settings.onlyWhenWifi)
        ConfigSync.saveSettings(this, settings)
        model.editedSettings = settings.clone()
        model.updateChangesFlag()
        if (settings.open) {
            ConfigSync.start(this)
        }
        finish()
    }

    companion object {
        const val STABILITY = 0
        const val INIT_MARKER = 0
    }
}

/**
 * Lists the share folders of the NAS and hands the one chosen on as a backup's NAS folder ("/name");
 * the media and the file backup settings screens both pick their NAS folder with it.
 */
fun BaseActivity.chooseBackupRemotePath(onChosen: (String) -> Unit) {
    showLoading(getString(R.string.msg_loading))
    lifecycleScope.launch {
        val result = ShareFolderListing.listFiles("/", 0, 1000, "", 0, false, AppConfig.loginInfo, false)
        hideLoading()
        if (result !is ActionSuccess<*>) {
            val error = result as? ErrorResult2
            ErrorMessageResolver.showError(this@chooseBackupRemotePath, error?.code ?: 9000, error?.message)
            return@launch
        }
        @Suppress("UNCHECKED_CAST")
        val folders = (result.data as ShareFolderContentData<ShareFolderFile>).fileList
        AlertDialog.Builder(this@chooseBackupRemotePath)
            .setTitle(R.string.backup_title_remote_path)
            .setItems(folders.map { it.filename }.toTypedArray()) { _, which -> onChosen("/" + folders[which].filename) }
            .show()
    }
}
