package unnamed;

import kotlin.coroutines.Continuation;

public interface UserAccountApi {
    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    Object changePassword(
            @Query("act") String action,
            @Query("sid") String sid,
            @Field("old_pwd") String oldPassword,
            @Field("chpwd_disconnect") int disconnect,
            @Field("password") String newPassword,
            @Field("description") String description,
            @Field("email") String email,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    Object resetPassword(
            @Query("act") String action,
            @Query("chpwd_sid") String chpwdSid,
            @Query("sid") String sid,
            @Query("resetpwd_sid") String resetpwdSid,
            @Field("password") String newPassword,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/accessControl/user.cgi")
    Object getAccessControl(
            @Query("act") String action,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/accessControl/user.cgi")
    Object keepAlive(
            @Query("act") String action,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    Object updatePassword(
            @Field("act") String action,
            @Field("chpwd_sid") String chpwdSid,
            @Field("password") String newPassword,
            @Field("keep_current_pwd") int keepCurrent,
            @Field("disconnect") Integer disconnect,
            Continuation<? super Response<ResponseBody>> continuation
    );

    // Bits 2 and 4 of the mask drop chpwdSid and sid.
    static Object resetPasswordDefault(
            UserAccountApi userAccountApi,
            String chpwdSid,
            String sid,
            String newPassword,
            Continuation2 continuation,
            int mask) {
        return userAccountApi.resetPassword(
                "",
                (mask & 2) != 0 ? null : chpwdSid,
                (mask & 4) != 0 ? null : sid,
                null,
                newPassword,
                continuation
        );
    }
}
