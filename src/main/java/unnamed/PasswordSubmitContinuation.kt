/*
 * Runs the password view model's network flows as suspend functions, each choosing a backend call
 * by whether PasswordChangeState.currentLogin is set and mapping ActionSuccess or ErrorResult2
 * back onto the view model. The showLoading, showError, clearPassword, loadAccounts and
 * handleApiError calls are each wrapped in withContext(Dispatchers.Main), while the other work
 * runs on the caller's dispatcher. Only submitPassword validates input first. Both request flows
 * that check code 5013 parse the error message as an AccountListResponse and pass its accounts to
 * loadAccounts.
 */
package unnamed

import com.velveza.libraryasustorlogin.ui.password.model.PasswordException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine bodies for PasswordViewModel; UI updates are switched to the main dispatcher

private class PasswordSubmitContinuation(
    private val viewModel: PasswordViewModel,
) {
    /**
     * A PasswordException shows the error and returns, but any other exception only clears the
     * password and then falls through to the request block.
     */
    suspend fun submitPassword() {
        try {
            // with lets validate() resolve on the PasswordValidator built from the current
            // password, so its PasswordException reaches the first catch.
            with(PasswordValidator(viewModel.password)) {
                validate()
            }
            // resetErrors runs on the calling dispatcher, before the switch to the main thread.
            viewModel.resetErrors()
            withContext(Dispatchers.Main) { viewModel.showLoading() }
        } catch (e: PasswordException) {
            withContext(Dispatchers.Main) { viewModel.showError(e) }
            return
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { viewModel.clearPassword() }
        }

        try {
            // A failed validation ends this method above; the request below runs for any
            // non-empty password that passed validation.
            if (viewModel.password.isEmpty()) return

            val result =
                if (PasswordChangeState.currentLogin != null) {
                    // A non-null currentLogin selects queryRemoteBySid; null selects changePwd
                    // with the same password.
                    LoginRepository().queryRemoteBySid(viewModel.password)
                } else {
                    LoginRemoteSource().changePwd(viewModel.password)
                }

            when (result) {
                is ActionSuccess -> withContext(Dispatchers.Main) { viewModel.clearPassword() }

                is ErrorResult2 ->
                    // Error 5013 carries an account list as JSON in the message
                    if (result.code == 5013) {
                        // A null message skips this branch, so the view model gets no update at
                        // all for that result.
                        result.message?.let { message ->
                            val response =
                                Gson().fromJson(
                                    message,
                                    TypeToken.get(AccountListResponse::class.java),
                                )
                            // A parse failure from fromJson lands in the outer catch and ends in
                            // clearPassword.
                            val accounts = response.accounts.toArrayList()
                            withContext(Dispatchers.Main) { viewModel.loadAccounts(accounts) }
                        }
                    } else {
                        withContext(Dispatchers.Main) { viewModel.handleApiError(result) }
                    }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { viewModel.clearPassword() }
        }
    }

    /**
     * Sends the fixed sentinel rather than the entered password through the same two backends, and
     * resets fieldState to a new PasswordFieldState on every path except a 5013 result.
     */
    suspend fun updateFieldState() {
        try {
            val sentinel = "€"
            val result =
                if (PasswordChangeState.currentLogin != null) {
                    LoginRepository().queryRemoteBySid(sentinel)
                } else {
                    LoginRemoteSource().changePwd(sentinel)
                }

            when (result) {
                is ActionSuccess -> {
                    // fieldState is assigned off the main dispatcher, before the switch.
                    viewModel.fieldState = PasswordFieldState()
                    withContext(Dispatchers.Main) { viewModel.clearPassword() }
                }

                is ErrorResult2 ->
                    if (result.code == 5013) {
                        result.message?.let { message ->
                            val response =
                                Gson().fromJson(
                                    message,
                                    TypeToken.get(AccountListResponse::class.java),
                                )
                            val accounts = response.accounts.toArrayList()
                            withContext(Dispatchers.Main) { viewModel.loadAccounts(accounts) }
                        }
                    } else {
                        viewModel.fieldState = PasswordFieldState()
                        withContext(Dispatchers.Main) { viewModel.handleApiError(result) }
                    }
            }
        } catch (e: Exception) {
            viewModel.fieldState = PasswordFieldState()
            withContext(Dispatchers.Main) { viewModel.clearPassword() }
        }
    }

    /**
     * Has no 5013 branch, so every ErrorResult2 goes straight to handleApiError.
     */
    suspend fun keepOrChangePassword() {
        try {
            val result =
                if (PasswordChangeState.currentLogin != null) {
                    LoginRepository().keepCurrentPassword()
                } else {
                    // Without a current login, changeExpiredPwd gets null and the flags false and
                    // true in place of a password.
                    LoginRemoteSource().changeExpiredPwd(null, false, true)
                }

            when (result) {
                is ActionSuccess -> withContext(Dispatchers.Main) { viewModel.clearPassword() }

                is ErrorResult2 -> withContext(Dispatchers.Main) { viewModel.handleApiError(result) }
            }
        } catch (e: PasswordException) {
            // Since this method runs no validator, this exception can only come from the calls
            // inside the try block.
            withContext(Dispatchers.Main) { viewModel.showError(e) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { viewModel.clearPassword() }
        }
    }
}
