package com.velveza.libraryasustorpasscodelock.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.AppLockManager

/**
 * LockedEditActivity's state: the entrance status, the step (0 the current or first passcode, 1 a
 * new one, 2 its confirmation), the digits typed so far and each entry's result. The fourth digit
 * checks the entry: step 0 against the stored passcode (verify, turn off, change), except when
 * turning the lock on, where it is the new passcode like step 1; step 2 must repeat it, and then
 * the passcode is stored (and the lock turned on). A turn-off checked at step 0 turns the lock off.
 */
class LockedPinViewModel : ViewModel() {
    var step = 0
    private var status = "LOCK_ENTRANCE_STATUS_VERIFY"
    val entranceStatus: String get() = status
    val passcode = MutableLiveData("")
    val verifyResult = MutableLiveData<Boolean>()
    private var newPasscode = ""

    private val manager: AppLockManager
        get() = AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }

    fun setEntranceStatus(state: String) {
        status = state
    }

    /** A screen coming (back) to the front starts with an empty entry. */
    fun attach(activity: Activity) {
        passcode.value = ""
    }

    fun onDigit(digit: String) {
        val current = passcode.value ?: ""
        if (current.length >= 4) return
        val entry = current + digit
        passcode.value = entry
        if (entry.length < 4) return
        val ok = when {
            step == 2 -> (entry == newPasscode).also { same ->
                if (same) {
                    AppLockManager.savePasscodeKey(entry)
                    if (status == "LOCK_ENTRANCE_STATUS_ENABLE") manager.setLockEnabled(true)
                }
            }
            step == 1 || status == "LOCK_ENTRANCE_STATUS_ENABLE" -> {
                newPasscode = entry
                true
            }
            else -> manager.verifyPasscode(entry).also { right ->
                if (right && status == "LOCK_ENTRANCE_STATUS_REVOKE") manager.setLockEnabled(false)
            }
        }
        passcode.value = ""
        verifyResult.value = ok
    }

    fun onDelete() {
        passcode.value = (passcode.value ?: "").dropLast(1)
    }
}
