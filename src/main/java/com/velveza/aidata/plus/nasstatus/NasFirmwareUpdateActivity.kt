/*
 * Shows the firmware-update status screen, with the subtitle and progress bar visible and the icon
 * hidden. In onCreate it gets the ViewModel and connects three sources. The update-state flow is
 * collected on the main dispatcher by UpdateStateCollector, which moves the progress bar and shows
 * error dialogs. The login result either opens the main screen or shows an error dialog that leads
 * back to login. Any update result hides loading and restarts the status check.
 */
package com.velveza.aidata.plus.nasstatus

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velveza.aidata.plus.R
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ErrorDialogHelper
import unnamed.NasFirmwareUpdateViewModel
import unnamed.Resource
import unnamed.UiState

class NasFirmwareUpdateActivity : BaseNasStatusActivity() {

    /**
     * ViewModel
     */
    lateinit var mViewModel: NasFirmwareUpdateViewModel

    override fun getLoadingMessage(): String =
        getString(R.string.nas_status_msg_will_login_after_update_completion_please_wait)

    override fun getIconRes(): Int = R.drawable.ic_nas_status_update

    override fun getStatusTitle(): String = getString(R.string.nas_status_title_updating_adm)

    override fun isSubtitleVisible(): Boolean = true

    override fun isIconVisible(): Boolean = false

    override fun isProgressVisible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModel()
    }

    private fun setViewModel() {
        // The provider is scoped to this activity, so the same ViewModel instance survives
        // configuration changes.
        mViewModel = ViewModelProvider(this)[NasFirmwareUpdateViewModel::class.java]

        lifecycleScope.launch(Dispatchers.Main) {
            mViewModel.updateState().collect(UpdateStateCollector(this@NasFirmwareUpdateActivity))
        }

        mViewModel.loginResult().observe(this) { uiState ->
            handleUpdateResult(this, uiState)
        }
        mViewModel.updateResult().observe(this) { state ->
            handleUpdateProgress(this, state)
        }
    }

    private fun handleUpdateResult(activity: NasFirmwareUpdateActivity, result: UiState) {
        if (result.isSuccess()) {
            // The cast assumes success data is a LoginInfoEntity; any other type throws
            // ClassCastException.
            activity.openMainWithLogin(result.data as LoginInfoEntity)
        } else if (result.isError()) {
            ErrorDialogHelper.showErrorDialog(activity, result.code, result.message) {
                activity.navigateToLoginPage()
            }
        }
    }

    /**
     * The state is never inspected, so every emission hides loading and calls
     * startStatusCheck(false).
     */
    private fun handleUpdateProgress(activity: NasFirmwareUpdateActivity, state: Resource<*>) {
        activity.hideLoading()
        activity.startStatusCheck(false)
    }
}
