package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reboot screen's model (NasRebootActivity, which observes statusFlow): while the box
 * restarts it asks events.cgi of the current login every few seconds. While the box cannot be
 * reached (9000, 9013, 9224) or still reports the reboot, it waits; once the box answers running
 * again, statusFlow gets ActionSuccess with the login, which the screen goes on with; when it answers
 * that the reboot ended the session (5000), the model logs in again with the login (as after a
 * network change) and gives the new login, or the failed login's error. Another error of the box,
 * or no login, goes to statusFlow as ErrorResult2.
 */
class RebootViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val statusFlow = MutableLiveData<ActionResult<*>>()

    private val api = EventApi()

    init {
        viewModelScope.launch { statusFlow.value = awaitRestart() }
    }

    private suspend fun awaitRestart(): ActionResult<*> {
        val loginInfo = AppConfig.loginInfo ?: return ErrorResult2(5000, null)
        while (true) {
            // stamp "0" makes events.cgi answer at once with the box's state
            val result = withContext(Dispatchers.IO) { api.getEventStatus(loginInfo, 0, "0") }
            if (result is ActionSuccess && result.data.halt != "reboot") {
                return ActionSuccess(loginInfo)
            }
            if (result is ErrorResult2) {
                if (result.code == 5000) {
                    val login = withContext(Dispatchers.IO) { awaitLoginStatus(getApplication(), loginInfo) }
                    return if (login is LoginStatusEvent.LoginSuccess) ActionSuccess(login.loginInfoEntity)
                    else ErrorResult2((login as LoginStatusEvent.LoginFailed).errorCode, null)
                }
                if (result.code != 9000 && result.code != 9013 && result.code != 9224) {
                    return result
                }
            }
            delay(RETRY_MILLIS)
        }
    }

    companion object {
        const val RETRY_MILLIS = 3000L
    }
}
