package com.velveza.libraryasustorlogin.ui.password

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.velveza.aidata.plus.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.LoadingDialog
import unnamed.PasswordChangeBinding
import unnamed.PasswordChangeDialogListener
import unnamed.PasswordChangeObserver
import unnamed.PasswordChangeSupplier
import unnamed.PasswordChangeWatcher
import unnamed.PasswordViewModel

/**
 * Changing an expired password (login answered 5620/5621) or the signed-in account's password.
 * The rules come from the box; the new password is checked as it is typed and sent to
 * accessControl/user.cgi. The result goes back to the login screen (KEY_IS_LOGIN,
 * KEY_KEEP_OLD_PASSWORD) through PasswordChangeDialogListener.
 */
class PasswordChangeActivity : AppCompatActivity() {
    @Suppress("UNCHECKED_CAST")
    private val passwordViewModel by ViewModelLazy(
        PasswordViewModel::class,
        PasswordChangeSupplier(this, 1) as () -> ViewModelStore,
        PasswordChangeSupplier(this, 0) as () -> ViewModelProvider.Factory,
        PasswordChangeSupplier(this, 2) as () -> CreationExtras,
    )
    private lateinit var passwordBinding: PasswordChangeBinding
    private var loadingDialog: LoadingDialog? = null

    fun getViewModel(): PasswordViewModel = passwordViewModel

    fun getBinding(): PasswordChangeBinding = passwordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passwordBinding = PasswordChangeBinding.inflate(layoutInflater)
        setContentView(passwordBinding.root)

        passwordBinding.minLengthRule.text = getString(R.string.lib_velveza_login_label_min_length, passwordViewModel.passwordSettings.pwdMinSize)
        passwordBinding.newPassword.addTextChangedListener(PasswordChangeWatcher(this, 0))
        passwordBinding.confirmPassword.addTextChangedListener(PasswordChangeWatcher(this, 1))
        passwordBinding.confirmButton.setOnClickListener {
            showLoading()
            passwordViewModel.changePassword()
        }
        passwordBinding.keepCurrentPasswordOption.setOnClickListener {
            showLoading()
            passwordViewModel.keepCurrentPassword()
        }

        collect(passwordViewModel.flowSix, 0)
        collect(passwordViewModel.flowThree, 1)
        collect(passwordViewModel.flowOne, 2)
        collect(passwordViewModel.flowSeven, 3)
        collect(passwordViewModel.flowFour, 4)
        collect(passwordViewModel.flowFive, 5)
        collect(passwordViewModel.flowTwo, 6)

        showLoading()
        passwordViewModel.loadSettings()
    }

    /** Hands each value of the flow to PasswordChangeObserver case [kind] while the screen is started. */
    private fun collect(flow: Flow<Any?>, kind: Int) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(PasswordChangeObserver(this@PasswordChangeActivity, kind))
            }
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.lib_velveza_login_msg_analyzing))
        }
    }

    companion object {
        const val MODE = 0

        @JvmStatic
        fun hideLoading(activity: PasswordChangeActivity) {
            activity.loadingDialog?.dismiss()
            activity.loadingDialog = null
        }

        /** Tells the outcome (9238: changed) and goes back with the login state when it is read. */
        @JvmStatic
        fun handleResult(activity: PasswordChangeActivity, code: Int, message: String) {
            hideLoading(activity)
            val text = if (code == 9238) {
                activity.getString(R.string.lib_velveza_login_msg_password_changed)
            } else {
                message.ifEmpty { AppUtils.getErrorMessage(activity, code) }
            }
            DialogUtils.showMessageDialog(activity as Activity, "", text, PasswordChangeDialogListener(activity, 0))
        }
    }
}
