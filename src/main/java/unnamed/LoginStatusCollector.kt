/*
 * Waits for a login status event, applies its side effects once, then publishes the event into the
 * handler's login state with a compare-and-set. A successful login that carries an entity replaces
 * the view model's login info and its stored copy. A failure is reported on the main thread. The
 * parent job is cancelled before these effects, so they run at most once per collector.
 */
package unnamed

import android.app.Application

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class LoginStatusCollector(private val handler: LoginStatusHandler, private val application: Application, private val loginInfo: NasLoginInfoEntity?, private val parentJob: Job) {

    suspend fun run() {
        // This snapshot is the expected value for the compare-and-set below.
        var previousStatus: LoginStatusEvent = handler.loginState.value
        while (true) {
            val event: LoginStatusEvent = awaitLoginStatus(application, loginInfo)
            // Once the first pass has cancelled the job, isActive stays false, so later passes
            // only retry the state update.
            if (parentJob.isActive) {
                parentJob.cancel()
                if (event is LoginStatusEvent.LoginSuccess) {
                    val loginInfoEntity: NasLoginInfoEntity? = event.loginInfoEntity
                    if (loginInfoEntity != null) {
                        val viewModel = handler.viewModel
                        viewModel.loginInfo = loginInfoEntity
                        val loginInfoStore = viewModel.loginInfoStore
                        loginInfoStore.clear()
                        loginInfoStore.save(loginInfoEntity)
                    }
                } else if (event is LoginStatusEvent.LoginFailed) {
                    // onLoginFailed runs on the main thread, and the loop then resumes on the
                    // caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        onLoginFailed(this@LoginStatusCollector.application)
                    }
                }
            }
            // store the new event unless the state was changed meanwhile; otherwise ask again
            if (handler.loginState.compareAndSet(previousStatus, event)) {
                break
            }
            previousStatus = handler.loginState.value
        }
    }
}
