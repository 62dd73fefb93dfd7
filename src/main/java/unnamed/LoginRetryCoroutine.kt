package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs in with the given entity; on error 5001, when the stored passport and
 * password are both set, drops the passport and logs in once more.
 */
suspend fun loginRetryCoroutine(viewModel: LoginViewModel, loginIndfo: NasLoginInfoEntity) {
    val strategy = LoginStrategy().apply {
        setDownLoadProfilePhoto(true)
        setSaveLoginInfo(true)
        setPrimaryMode(4)
        setUpdateServerList(true)
        setSecondaryMode(4)
        setCheckLoginStatus(true)
        setExtraInfo(null)
    }
    var result = viewModel.lazyRepository.value.login(
        (viewModel as androidx.lifecycle.AndroidViewModel).getApplication<android.app.Application>(),
        loginIndfo,
        strategy
    )
    // Only failure code 5001 leads to a retry; all other results are passed on unchanged.
    if (result is LoginStatusEvent.LoginFailed) {
        if (result.errorCode == 5001) {
            val passport = viewModel.loginInfo.passport
            // The retry needs both a passport and a password; without either, the first failure is
            // reported.
            if (passport != null && passport.isNotEmpty()) {
                val password = viewModel.loginInfo.password
                if (password != null && password.isNotEmpty()) {
                    // With the passport cleared, the second login goes through the request info
                    // and not the stored entity.
                    viewModel.loginInfo.passport = null
                    // This is the only retry, and its result replaces the first one even if it
                    // fails as well.
                    result = LoginManager().login(
                        (viewModel as androidx.lifecycle.AndroidViewModel).getApplication<android.app.Application>(),
                        viewModel.loginInfo,
                        strategy
                    )
                }
            }
        }
    }
    // A login that went through becomes the app's current login.
    if (result is LoginStatusEvent.LoginSuccess) {
        AppConfig.loginInfo = result.loginInfoEntity
        AppConfig.nasInfo = result.nasInfoEntity
        AppConfig.instance.refresh()
    }
    // The final result and the strategy are handed to the main thread in one step.
    withContext(Dispatchers.Main) { viewModel.loginStateView.value = Pair(result, strategy) }
}

/** The login above as the block a coroutine builder runs (for the Java view model). */
fun loginRetryBlock(viewModel: LoginViewModel, loginIndfo: NasLoginInfoEntity): suspend CoroutineScope.() -> Unit =
    { loginRetryCoroutine(viewModel, loginIndfo) }
