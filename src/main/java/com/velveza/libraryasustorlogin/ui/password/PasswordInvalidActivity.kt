package com.velveza.libraryasustorlogin.ui.password

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import unnamed.LoginHolder
import unnamed.LoginTextFormatter

/**
 * "Change password" of a login the box answered 56210 (the password has expired and is changed on
 * the NAS web interface): opens the web address of the failed login (LoginHolder.savedLogin) and
 * closes.
 */
class PasswordInvalidActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val login = LoginHolder.savedLogin
        val address = if (login != null) LoginTextFormatter.getIpUrl(login) else ""
        if (address.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
        }
        finish()
    }
}
