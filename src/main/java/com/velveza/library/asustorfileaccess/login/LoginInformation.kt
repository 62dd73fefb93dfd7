package com.velveza.library.asustorfileaccess.login

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * A logged-in session that a transfer runs on: the stored login with its address and session id
 * (information.ipUrl, information.sid) and what the NAS said about itself at login (its firmware
 * version decides which upload calls it takes).
 */
data class LoginInformation(
    val information: NasLoginInfoEntity,
    val nasInformation: NasInfoEntity?
)
