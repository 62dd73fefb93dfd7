package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The firmware update screen's first job (NasUpdateViewModel's initJob): asks firmwarestatus.cgi
 * every few seconds and hands each answer to the status flow and its total to the progress flow
 * while the update runs. When the box reports no update, or cannot be reached (it restarts into
 * the new firmware), the view model's own events.cgi monitor follows the box until it is back.
 */
suspend fun NasUpdateViewModel.pollUpdate() {
    val loginInfo = AppConfig.loginInfo
    if (loginInfo == null) {
        loginLost()
        return
    }
    val api = detailLazy.value as EventApi
    while (true) {
        val result = withContext(Dispatchers.IO) { api.getUpdateStatus(loginInfo) }
        if (result is ActionSuccess) {
            if (result.data.phase == 0) break
            statusFlow.value = FileResult.success(result.data)
            progressFlow.value = result.data.totalProgress
        } else if (result is ErrorResult2) {
            if (result.code != 9000 && result.code != 9013 && result.code != 9224) {
                statusFlow.value = FileResult(result.code, result.message)
                return
            }
            break
        }
        delay(RETRY_MILLIS)
    }
    (clientLazy.value as EventRepository).start(loginInfo)
}

/**
 * The update is over and the box answers events.cgi again: the event flow gets the login to log
 * in again with (an ended session is logged in again too), or the box's error.
 */
suspend fun NasUpdateViewModel.confirmLogin() {
    val loginInfo = AppConfig.loginInfo
    if (loginInfo == null) {
        loginLost()
        return
    }
    val api = detailLazy.value as EventApi
    val result = withContext(Dispatchers.IO) { api.getEventStatus(loginInfo, 0, "0") }
    eventFlow.value = if (result is ErrorResult2 && result.code != 5000) result else ActionSuccess(loginInfo)
}

/** No login to follow the box with: the first commit's LoginFailureCoroutine 0 tells the event flow (5052). */
@Suppress("UNCHECKED_CAST")
private suspend fun NasUpdateViewModel.loginLost() {
    withContext(Dispatchers.Main, LoginFailureCoroutine(this, null, 0) as suspend CoroutineScope.() -> Any?)
}

private const val RETRY_MILLIS = 3000L
