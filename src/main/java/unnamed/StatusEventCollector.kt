/*
 * Polls the NAS event status in a loop until the calling scope is cancelled, turning each reply or
 * error into a Status.NasStatus and posting it on the main dispatcher. The repository holds the
 * stamp and the last ADM update count that link one poll to the next.
 */
package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Status Event Collector
 *
 * 在 scope 仍有效時持續查詢事件狀態:
 * 1. function = remove_volume 則直接通知 RemoveVolume
 * 2. admUpdateEventCount 有變化時再查詢一次，結果為 ADM_UPDATE 則通知 AdmUpdate，否則走 halt 判斷
 * 3. 其餘依 halt 的值通知狀態
 */
suspend fun CoroutineScope.collectStatus(
    repository: EventRepository,
    loginInfo: NasLoginInfoEntity
) {
    while (isActive) {
        // The stamp saved from the previous reply is sent back, so each call continues from the
        // last seen event.
        val result = repository.api.value.getEventStatus(
            loginInfo,
            5,
            repository.stamp,
        )
        val status = when (result) {
            is ActionSuccess -> {
                val data = result.data
                // Saved before any branch, so the next poll uses it even when the sub-function
                // query fails.
                repository.stamp = data.stamp
                if (data.function == "remove_volume") {
                    Status.NasStatus.RemoveVolume()
                } else if (repository.admUpdateEventCount != data.admUpdateEventCount) {
                    // Updated before the sub-function query, so a failed query is not repeated for
                    // the same count.
                    repository.admUpdateEventCount = data.admUpdateEventCount
                    val subFunction = when (val checkAdmSubFunction = repository.api.value.getAdmSubFunction(loginInfo)) {
                        is ActionSuccess -> {
                            checkAdmSubFunction.data
                        }
                        is ErrorResult2 -> {
                            repository.errorStatus(checkAdmSubFunction)
                        }
                    }

                    if (subFunction == "ADM_UPDATE") {
                        Status.NasStatus.AdmUpdate()
                    } else {
                        haltStatus(data.halt)
                    }
                } else {
                    haltStatus(data.halt)
                }
            }
            is ErrorResult2 -> {
                repository.errorStatus(result)
            }
        }

        // Each notification runs in a new main-thread coroutine that is not a child of this scope,
        // so the loop does not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            repository.notifyStatus(status)
        }
    }
}

private fun haltStatus(halt: String): Status.NasStatus {
    // Any other halt value, such as an empty string, maps to None.
    return when (halt) {
        "suspend" -> {
            Status.NasStatus.Suspend()
        }
        "reboot" -> {
            Status.NasStatus.Reboot()
        }
        "shutdown" -> {
            Status.NasStatus.ShutDown()
        }
        else -> {
            Status.NasStatus.None()
        }
    }
}
