package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The password screen's state: the new password and its confirmation, the box's password rules
 * (accessControl/user.cgi get_pwd_setting), the rule check, and the change or keep request sent to
 * accessControl/user.cgi with the session of the login (LoginHolder.currentLogin when logged in,
 * else the expired login's chpwd_sid kept in LoginHolder.savedLogin). Each result goes out on one
 * flow, which the activity hands to PasswordChangeObserver.
 */
class PasswordViewModel : ViewModel() {
    @JvmField var password: String = ""
    @JvmField var confirmPassword: String = ""
    @JvmField var passwordSettings: AdvancedPasswordSettings = AdvancedPasswordSettings()

    /** The rules were read (PasswordChangeObserver case 2). */
    @JvmField val flowOne = MutableSharedFlow<ActionResult<*>>(replay = 1)
    /** Keeping the current password, or a failed change (case 6). */
    @JvmField val flowTwo = MutableSharedFlow<ActionResult<*>>(extraBufferCapacity = 4)
    /** The rule codes the new password fails (case 1). */
    @JvmField val flowThree = MutableSharedFlow<ActionResult<*>>(replay = 1)
    /** The confirmation does not match (case 4). */
    @JvmField val flowFour = MutableSharedFlow<ActionResult<*>>(replay = 1)
    /** The confirm button may be pressed (case 5). */
    @JvmField val flowFive = MutableSharedFlow<ActionResult<*>>(replay = 1)
    /** The password was changed (case 0). */
    @JvmField val flowSix = MutableSharedFlow<ActionResult<*>>(extraBufferCapacity = 4)
    /** The new password's first failed rule (case 3). */
    @JvmField val flowSeven = MutableSharedFlow<ActionResult<*>>(replay = 1)

    private val login: NasLoginInfoEntity?
        get() = LoginHolder.currentLogin ?: LoginHolder.savedLogin

    fun loadSettings() {
        viewModelScope.launch {
            val answer = withContext(Dispatchers.IO) { call { api, sid -> api.getAccessControl("get_pwd_setting", sid) } }
            if (answer != null && answer.optBoolean("success", false)) {
                passwordSettings = Gson().fromJson(answer.toString(), AdvancedPasswordSettings::class.java)
                flowOne.emit(ActionSuccess(passwordSettings))
            } else {
                flowOne.emit(ErrorResult2(answer?.optInt("error_code", 9200) ?: 9200, answer?.optString("error_msg")))
            }
            validate()
        }
    }

    /** Checks the new password against the rules and tells whether it may be sent. */
    fun validate() {
        val failed = ArrayList<Int>()
        if (password.length < passwordSettings.pwdMinSize) failed.add(9231)
        if (passwordSettings.isAlphaNumeric && !(password.any { it.isDigit() } && password.any { it.isLetter() })) failed.add(9234)
        if (passwordSettings.isUpperLower && !(password.any { it.isUpperCase() } && password.any { it.isLowerCase() })) failed.add(9235)
        if (passwordSettings.isSpecialChar && password.all { it.isLetterOrDigit() }) failed.add(9236)
        flowThree.tryEmit(ActionSuccess(failed))
        flowSeven.tryEmit(if (password.isEmpty() || failed.isEmpty()) ActionSuccess(true) else ErrorResult2(failed[0], null))
        flowFive.tryEmit(ActionSuccess(password.isNotEmpty() && failed.isEmpty() && confirmPassword == password))
    }

    /** The confirmation against the new password (9227: they differ). */
    fun checkConfirm() {
        flowFour.tryEmit(if (confirmPassword.isEmpty() || confirmPassword == password) ActionSuccess(true) else ErrorResult2(9227, null))
    }

    fun changePassword() {
        viewModelScope.launch {
            val answer = withContext(Dispatchers.IO) {
                call { api, sid ->
                    if (LoginHolder.currentLogin != null) api.changePassword("change_pwd", sid, null, 0, password, null, null)
                    else api.updatePassword("change_pwd", sid, password, 0, null)
                }
            }
            if (answer != null && answer.optBoolean("success", false)) {
                LoginHolder.savedLogin?.password = password
                flowSix.emit(ActionSuccess(true))
            } else {
                flowTwo.emit(ErrorResult2(answer?.optInt("error_code", 9200) ?: 9200, answer?.optString("error_msg")))
            }
        }
    }

    fun keepCurrentPassword() {
        viewModelScope.launch {
            val answer = withContext(Dispatchers.IO) { call { api, sid -> api.updatePassword("keep_current_pwd", sid, null, 1, null) } }
            if (answer != null && answer.optBoolean("success", false)) {
                flowTwo.emit(ActionSuccess(true))
            } else {
                flowTwo.emit(ErrorResult2(answer?.optInt("error_code", 9200) ?: 9200, answer?.optString("error_msg")))
            }
        }
    }

    /**
     * Makes one UserAccountApi call with the login's session (its sid, or the expired login's
     * chpwd_sid) and reads the answer; null when unreachable.
     */
    private suspend fun call(request: suspend (UserAccountApi, String) -> Response<ResponseBody>): JSONObject? {
        val entity = login ?: return null
        val url = LoginManager().baseUrl(entity) ?: return null
        return try {
            val api = RetrofitFactory.createRetrofit("$url/", UserAccountApi::class.java)
            JSONObject(request(api, entity.sid ?: "").body()?.string() ?: return null)
        } catch (e: Exception) {
            null
        }
    }
}
