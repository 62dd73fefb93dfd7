package com.velveza.aidata.plus.backup.media

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackPressHandler
import unnamed.BackupSettingsCheckListener
import unnamed.ConfigSync
import unnamed.DialogUtils
import unnamed.MediaBackupSettingsBinding
import unnamed.MediaBackupSettingsHandler
import unnamed.MediaFolderStore
import unnamed.MediaBackupSettingsViewModel
import unnamed.SettingsHolder
import unnamed.SettingsValueSupplier

/**
 * The photo backup's settings: on/off, the NAS folder the photos go to (picked on the NAS the
 * settings name, RemotePathPickerActivity), the phone folders backed up (MediaFolderManagerActivity)
 * with the count of their items, photos only, run in background, Wi-Fi only and charging only (the
 * switches' BackupSettingsCheckListener; turning on asks for storage access). MediaBackupSettingsViewModel holds the settings being edited (savedSettings) against the
 * stored ones (editedSettings); confirm, while the backup is on but runs in foreground, asks first
 * whether it runs in background (MediaBackupSettingsHandler 5); it logs in to the NAS they name (FetchTask 25), then
 * stores them through ConfigSync.saveSettings, which plans the background work, and starts a run
 * while the backup is on.
 */
class MediaBackupSettingsActivity : BaseActivity() {
    lateinit var binding: MediaBackupSettingsBinding
    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(
        MediaBackupSettingsViewModel::class,
        SettingsValueSupplier(this, 1) as () -> ViewModelStore,
        SettingsValueSupplier(this, 0) as () -> ViewModelProvider.Factory,
        SettingsValueSupplier(this, 2) as () -> CreationExtras,
    )

    fun viewModel(): MediaBackupSettingsViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaBackupSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.enableSwitch.isChecked = model.savedSettings.open
        refreshSettings()
        binding.enableSwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 2))
        binding.wifiOnlySwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 0))
        binding.chargingOnlySwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 4))
        binding.runInBackgroundSwitch.setOnCheckedChangeListener(BackupSettingsCheckListener(this, 1))
        binding.onlyPhotosSwitch.setOnCheckedChangeListener { button, on ->
            BackupSettingsCheckListener(this, 3).onCheckedChanged(button, on)
            countItems()
        }
        // The NAS folder is picked on the NAS the settings name, logged in first (FetchTask 25, then
        // MediaBackupSettingsHandler's default case).
        binding.remotePath.setOnClickListener {
            showLoading(getString(R.string.msg_loading))
            pickingRemotePath = true
            model.checkConnection()
        }
        binding.localPath.setOnClickListener { chooseLocalPaths() }
        binding.bottomBar.confirmButton.setText(R.string.confirm)
        // A backup turned on without running in background asks first (MediaBackupSettingsHandler 5).
        binding.bottomBar.confirmButton.setOnClickListener {
            if (model.savedSettings.open && !model.savedSettings.runInBackground) {
                showOptionDialog({ MediaBackupSettingsHandler(this, 5).invoke(0) }, { MediaBackupSettingsHandler(this, 5).invoke(1) })
            } else {
                startBackup()
            }
        }
        // Unsaved changes show the confirm bar (MediaBackupSettingsHandler 0).
        model.changesFlag.observe(this) { MediaBackupSettingsHandler(this, 0).invoke(it) }
        model.connection.observe(this) {
            val picking = pickingRemotePath
            pickingRemotePath = false
            MediaBackupSettingsHandler(this, if (picking) 8 else 7).invoke(it)
        }
        // Back with unsaved changes asks before leaving.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 17))
        updateView()
        countItems()
    }

    /**
     * Counts the phone's items that the settings back up (photos, and videos unless photos only,
     * in the chosen folders); MediaBackupSettingsHandler 3 shows the count.
     */
    fun countItems() {
        showLoading(getString(R.string.msg_loading))
        val settings = model.savedSettings.clone()
        lifecycleScope.launch {
            val count = withContext(Dispatchers.IO) { ConfigSync.countMedia(applicationContext, settings) }
            MediaBackupSettingsHandler(this@MediaBackupSettingsActivity, 3).invoke(count)
        }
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
        binding.onlyPhotosSwitch.isChecked = model.savedSettings.onlyPhotos
        binding.runInBackgroundSwitch.isChecked = model.savedSettings.runInBackground
        binding.wifiOnlySwitch.isChecked = model.savedSettings.onlyWhenWifi
        binding.chargingOnlySwitch.isChecked = model.savedSettings.onlyWhenCharging
    }

    /** Stores the settings and starts a run: the NAS they name is asked first (FetchTask 25, then [apply]). */
    fun startBackup() {
        showLoading(getString(R.string.msg_applying))
        model.checkConnection()
    }

    /** Asks whether the backup runs in background: [yes] or [no] runs on the answer. */
    fun showOptionDialog(yes: () -> Any?, no: () -> Any?) {
        DialogUtils.showConfirmDialog(this, getString(R.string.settings_run_in_background), false,
            getString(R.string.settings_msg_battery_optimization_notification), getString(R.string.action_no),
            getString(R.string.action_yes), { _, _ -> no() }, { _, _ -> yes() })
    }

    fun updateView() {
        val settings = model.savedSettings
        binding.runInBackgroundSwitch.isChecked = settings.runInBackground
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
        countItems()
    }

    private fun chooseLocalPaths() {
        MediaFolderStore.folderList = model.savedSettings.localPath
        MediaFolderStore.enabled = model.savedSettings.mergeRemoteFolderName
        MediaFolderStore.remoteNameMap = HashMap(model.savedSettings.remoteFolderNameMap)
        pickLocalPaths.launch(Intent(this, MediaFolderManagerActivity::class.java))
    }

    /** Whether the login under way is for the NAS folder picker (else for confirm). */
    private var pickingRemotePath = false

    /** The NAS folder chosen in RemotePathPickerActivity (PATH). */
    private val pickRemotePath = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra("PATH")
        if (result.resultCode != RESULT_OK || path == null) return@registerForActivityResult
        model.savedSettings.remotePath = path
        model.updateChangesFlag()
        updateView()
    }

    /** Opens the NAS folder picker on the settings' NAS, as [login] (the login just made to it). */
    fun loginWithInfo(login: NasLoginInfoEntity) {
        pickRemotePath.launch(Intent(this, RemotePathPickerActivity::class.java).putExtra(RemotePathPickerActivity.EXTRA_LOGIN, login))
    }

    /**
     * Stores the settings (the background work is planned anew) and starts a run while on, once
     * the NAS they name answered (FetchTask 25, MediaBackupSettingsHandler 7).
     */
    fun apply() {
        val settings = model.savedSettings.clone()
        // The Wi-Fi rule is the app's (MediaBackupSettingsViewModel reads it back from SettingsHolder).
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
