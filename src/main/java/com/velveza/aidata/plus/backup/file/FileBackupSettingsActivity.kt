package com.velveza.aidata.plus.backup.file

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import unnamed.BackPressHandler
import unnamed.DialogUtils
import unnamed.ErrorMessageResolver
import unnamed.FileBackupConfig
import unnamed.FileBackupSettingsCallback
import unnamed.FileBackupSettingsStep
import unnamed.FileBackupSettingsBinding
import unnamed.FileBackupSettingsViewModel

/**
 * The file backup's settings: on/off, the NAS folder the files go to (picked on the NAS the settings
 * name, RemotePathPickerActivity), the phone folders backed up, Wi-Fi only and charging only. Confirm
 * while the backup runs in foreground asks whether it runs in background (FileBackupSettingsCallback 5),
 * then logs in to
 * the NAS the settings name (FetchTask 11; its result goes to FileBackupSettingsCallback 4), then
 * stores them through FileBackupSettingsViewModel.applyChanges (FileBackupSettingsCoroutine: stored
 * settings, planned hourly work, the backup started anew or stopped) and closes on its result.
 * The phone folders are chosen in FilePathManagerActivity; the maximum file size and the file
 * types backed up in choosers of their own.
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
        // The NAS folder is picked on the NAS the settings name, logged in first (FetchTask 11, then
        // FileBackupSettingsCallback 7).
        mBinding.remotePath.setOnClickListener {
            showLoading(getString(R.string.msg_loading))
            pickingRemotePath = true
            model.checkConnection()
        }
        mBinding.localPath.setOnClickListener { chooseLocalPaths() }
        mBinding.maximumSize.setOnClickListener { chooseMaximumSize() }
        mBinding.fileTypes.setOnClickListener { chooseFileTypes() }
        mBinding.bottomBar.confirmButton.setText(R.string.confirm)
        // A backup turned on without running in background asks first (FileBackupSettingsCallback 5).
        mBinding.bottomBar.confirmButton.setOnClickListener {
            if (model.settings.open && !model.settings.runInBackground) {
                showChoiceDialog({ FileBackupSettingsCallback(this, 5).invoke(0) }, { FileBackupSettingsCallback(this, 5).invoke(1) })
            } else {
                proceed()
            }
        }
        // Unsaved changes show the confirm bar (FileBackupSettingsCallback 1).
        model.modified.observe(this) { FileBackupSettingsCallback(this, 1).invoke(it) }
        model.connection.observe(this) {
            val picking = pickingRemotePath
            pickingRemotePath = false
            FileBackupSettingsCallback(this, if (picking) 7 else 4).invoke(it)
        }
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

    /** Whether the login under way is for the NAS folder picker (else for confirm). */
    private var pickingRemotePath = false

    /** The NAS folder chosen in RemotePathPickerActivity (PATH). */
    private val pickRemotePath = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra("PATH")
        if (result.resultCode != RESULT_OK || path == null) return@registerForActivityResult
        model.settings.remotePath = path
        model.refresh()
        updateViews()
    }

    /** Opens the NAS folder picker on the settings' NAS, as [login] (the login just made to it). */
    fun onLoginInfoLoaded(login: NasLoginInfoEntity) {
        pickRemotePath.launch(Intent(this, RemotePathPickerActivity::class.java).putExtra(RemotePathPickerActivity.EXTRA_LOGIN, login))
    }

    /** Stores the settings: the NAS they name is asked first (FetchTask 11, then [saveSettings]). */
    fun proceed() {
        showLoading(getString(R.string.msg_applying))
        model.checkConnection()
    }

    /** Asks whether the backup runs in background: [yes] or [no] runs on the answer. */
    fun showChoiceDialog(yes: () -> Any?, no: () -> Any?) {
        DialogUtils.showConfirmDialog(this, getString(R.string.settings_run_in_background), false,
            getString(R.string.settings_msg_battery_optimization_notification), getString(R.string.action_no),
            getString(R.string.action_yes), { _, _ -> no() }, { _, _ -> yes() })
    }

    /**
     * Stores the edited settings once the NAS they name answered; a backup turned on lists the
     * phone's files, so it asks for all-files access first (FileBackupSettingsStep 2).
     */
    fun saveSettings() {
        if (model.settings.open) FileBackupSettingsStep(this, 2).invoke() else applySettings()
    }

    /** Stores the settings, plans the work and starts or stops the backup; the screen closes on the result. */
    fun applySettings() {
        showLoading(getString(R.string.msg_applying))
        model.applyChanges()
    }

    fun hasPermission(): Boolean = isStoragePermissionGranted()

    /** Asks for all-files access; [answer] gets TRUE once granted, FALSE when declined. */
    fun requestPermission(answer: (Any?) -> Any?) {
        requestStoragePermission(answer)
    }

    fun closeSettings() {
        finish()
    }

    fun updateViews() {
        val settings = model.settings
        mBinding.destinationLayout.visibility = if (settings.open) View.VISIBLE else View.GONE
        mBinding.remotePath.text = settings.remotePath
        mBinding.localPath.text = settings.localPath.joinToString("\n")
        mBinding.maximumSize.text = sizeLabel(settings.maximumSize)
        mBinding.fileTypes.text = settings.fileTypes.sorted().joinToString(", ") { typeLabel(it) }
    }

    /** A maximum size level as Singleton's size rule reads it: 0 unlimited, 1 to 6 from 5 MB to 10 GB. */
    private fun sizeLabel(level: Int): String = when (level) {
        1 -> getString(R.string.backup_label_n_MB, "5")
        2 -> getString(R.string.backup_label_n_MB, "50")
        3 -> getString(R.string.backup_label_n_MB, "500")
        4 -> getString(R.string.backup_label_n_GB, "1")
        5 -> getString(R.string.backup_label_n_GB, "5")
        6 -> getString(R.string.backup_label_n_GB, "10")
        else -> getString(R.string.backup_label_unlimited)
    }

    /** A file category's label (FileBackupSettingsCallback's default mode). */
    private fun typeLabel(category: Int): String = FileBackupSettingsCallback(this, FILE_TYPE_LABEL).invoke(category) as String

    private fun chooseMaximumSize() {
        AlertDialog.Builder(this)
            .setTitle(R.string.file_backup_title_maximum_size)
            .setSingleChoiceItems((0..6).map { sizeLabel(it) }.toTypedArray(), model.settings.maximumSize) { dialog, level ->
                model.settings.maximumSize = level
                model.refresh()
                updateViews()
                dialog.dismiss()
            }
            .show()
    }

    /** The file categories backed up (Singleton.getFileCategory: 0 documents to 4 others). */
    private fun chooseFileTypes() {
        val checked = BooleanArray(5) { it in model.settings.fileTypes }
        AlertDialog.Builder(this)
            .setTitle(R.string.file_backup_title_file_types)
            .setMultiChoiceItems((0..4).map { typeLabel(it) }.toTypedArray(), checked) { _, category, on -> checked[category] = on }
            .setPositiveButton(R.string.action_ok) { _, _ ->
                model.settings.fileTypes = (0..4).filter { checked[it] }.toMutableSet()
                model.refresh()
                updateViews()
            }
            .show()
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
        const val COMPANION_MARKER = 0
        private const val FILE_TYPE_LABEL = 8
    }
}
