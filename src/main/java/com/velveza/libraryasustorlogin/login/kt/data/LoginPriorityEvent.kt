package com.velveza.libraryasustorlogin.login.kt.data

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The outcome of choosing a route (LAN, WAN, relay, RTC) for an existing login: the entity on the
 * chosen route with its priority, or an error code.
 */
sealed class LoginPriorityEvent {
    data class UpdateSuccess(
        val loginInfoEntity: NasLoginInfoEntity?,
        val loginPriority: Int
    ) : LoginPriorityEvent()

    data class UpdateFailed(
        val errorCode: Int,
        val loginInfoEntity: NasLoginInfoEntity?
    ) : LoginPriorityEvent()
}
