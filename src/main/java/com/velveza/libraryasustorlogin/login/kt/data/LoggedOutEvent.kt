package com.velveza.libraryasustorlogin.login.kt.data

/**
 * Login status event for the logged-out state.
 */
class LoggedOutEvent : LoginStatusEvent()
