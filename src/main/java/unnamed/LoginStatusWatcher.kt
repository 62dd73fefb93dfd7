/*
 * Polls the login status every three seconds, after a first three-second delay, using the stored
 * login entity. Success launches a background task with the returned info. Some failure codes are
 * counted or ignored, and any other failure launches a failure task. Each launching branch also
 * cancels the view model's job.
 */
package unnamed

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import unnamed.Duration.Companion.milliseconds

class LoginStatusWatcher(private val service: LoginViewModel) {

    suspend fun watch(scope: CoroutineScope) {
        // Counts only failures with codes 9201, 9999 or 8888, across all polls; no other outcome
        // resets it.
        var errorFailCount = 0
        // 初始延遲: 3 秒
        if (!scope.isActive) return
        delay(3000.milliseconds)
        while (true) {
            // Polling stops as soon as no login entity is stored.
            val entity = AppConfig.loginInfoEntity ?: return
            service.getApplication().loginStatus(entity)
            val event = service.getApplication().loginStatus(entity)

            if (event is LoginStatusEvent.LoginSuccess) {
                event.loginInfoEntity?.let { info ->
                    CoroutineScopes.of(service)
                        .launch(CoroutineDispatchers.ioDispatcher, block = EntityTask(service, info, null, 24))
                    service.job?.cancel(null)
                }
            } else if (event is LoginStatusEvent.LoginFailed) {
                when (event.errorCode) {
                    9201, 9999, 8888 -> {
                        // The pre-increment makes the 51st counted failure the first one that
                        // launches the task.
                        if (++errorFailCount > 50) {
                            CoroutineScopes.of(service)
                                .launch(CoroutineDispatchers.ioDispatcher, block = ViewModelTask(26, service, null))
                            service.job?.cancel(null)
                        }
                    }

                    // This code and the group below take no action, so polling simply continues.
                    9018 -> {
                    }

                    9222, 9223,
                    9218,
                    9207, 9225, 9209 -> {

                    }

                    else -> {
                        CoroutineScopes.of(service)
                            .launch(CoroutineDispatchers.ioDispatcher, block = LoginFailedTask(service, event, null))
                        service.job?.cancel(null)
                    }
                }
            }
            if (!scope.isActive) return
            delay(3000.milliseconds)
        }
    }
}
