package com.velveza.libraryasustorlogin.login.kt.data

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The outcome of one login: the signed-in entity with what was read about the NAS and the route
 * (priority) it went through, or an error code with the entity that failed.
 */
sealed class LoginStatusEvent {
    data class LoginSuccess(
        val loginInfoEntity: NasLoginInfoEntity?,
        val nasInfoEntity: NasInfoEntity?,
        val loginPriority: Int
    ) : LoginStatusEvent()

    data class LoginFailed(
        val errorCode: Int,
        val loginInfoEntity: NasLoginInfoEntity?
    ) : LoginStatusEvent()
}
