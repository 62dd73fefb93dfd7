/*
 * Retrofit endpoints that all post to or get portal/apis/accessControl/user.cgi and are told apart
 * by the act value. Each is a suspend call returning the raw Response<ResponseBody>, so callers
 * check the status and read the body themselves.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserAccountApi {
    /**
     * act and sid travel in the query string while the password fields are form-encoded in the
     * body. Retrofit leaves a null old_pwd, description or email out of the form.
     */
    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    suspend fun changePassword(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Field("old_pwd") oldPassword: String?,
        @Field("chpwd_disconnect") disconnect: Int,
        @Field("password") newPassword: String,
        @Field("description") description: String?,
        @Field("email") email: String?
    ): Response<ResponseBody>

    // The defaults drop act, chpwdSid, sid and resetpwdSid.
    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    suspend fun resetPassword(
        @Query("act") action: String = "",
        @Query("chpwd_sid") chpwdSid: String? = null,
        @Query("sid") sid: String? = null,
        @Query("resetpwd_sid") resetpwdSid: String? = null,
        @Field("password") newPassword: String
    ): Response<ResponseBody>

    @GET("portal/apis/accessControl/user.cgi")
    suspend fun getAccessControl(
        @Query("act") action: String,
        @Query("sid") sid: String
    ): Response<ResponseBody>

    /**
     * This has the same shape as getAccessControl, so only the act value separates the two
     * requests.
     */
    @GET("portal/apis/accessControl/user.cgi")
    suspend fun keepAlive(
        @Query("act") action: String,
        @Query("sid") sid: String
    ): Response<ResponseBody>

    /**
     * Unlike the calls above, act and chpwd_sid go in the form body, not the query. A null
     * password or disconnect is omitted from the form.
     */
    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    suspend fun updatePassword(
        @Field("act") action: String,
        @Field("chpwd_sid") chpwdSid: String,
        @Field("password") newPassword: String?,
        @Field("keep_current_pwd") keepCurrent: Int,
        @Field("disconnect") disconnect: Int?
    ): Response<ResponseBody>
}
