/*
 * Declares the Retrofit GET requests an app makes to a NAS's portal CGI scripts, with the query
 * keys and paths kept as string constants. Most calls send an act value that selects the operation
 * on a shared script, and many also send a sid. All but one return the raw ResponseBody, so the
 * caller parses it. connectToNasApiServer alone returns a parsed P2PObject, so the Retrofit
 * instance behind it needs a body converter.
 */
package com.velveza.libraryasustorlogin.cgi;

import com.velveza.libraryasustorlogin.login.bean.P2PObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginService
{

    /**
     * Only some of these strings are query keys in the annotations below; others, such as LOGIN or
     * LOGOUT, are plain values that callers may pass.
     */
    String  NAME            = "name";
    String  PASSWORD        = "password";
    String  ACCOUNT         = "account";
    String  PASSPORT        = "passport";
    String  ACT             = "act";
    String  MESSAGE         = "message";
    String  SID             = "sid";
    String  APP             = "app";
    String  TAB             = "tab";
    String  IDENTIFY        = "identify";
    String  GET_CLOUD_ID    = "get_cloud_id";
    String  GET             = "get";
    String  WAN_IP          = "wan_ip";
    String  TWO_STEP_AUTH   = "two-step-auth";
    String  STAY            = "stay";
    String  LOGIN           = "login";
    String  LOGOUT          = "logout";
    String  CHECK_STATUS    = "check-status";
    String  CHECK_AVAIL     = "check_avail";
    String  WOW             = "wow";
    String  REVIVE          = "revive";
    String  VERIFYCODE      = "verifycode";
    String  CHK_APP_ACCESSIBLE = "chk-app-accessible";

    /**
     * This is an absolute URL. The CGI paths after it start with "/", so Retrofit resolves them
     * against the host of the base URL and drops the base URL's own path.
     */
    String  EZ_CONNECT_SERVER_URL   = "https://connect-api.example/v2/ez_connect/";
    String  PING_CGI                = "/portal/";
    String  LOGIN_CGI               = "/portal/apis/login.cgi";
    String  SETTING_GENERAL_CGI     = "/portal/apis/settings/general.cgi";
    String  SETTING_DDNS_CGI        = "/portal/apis/settings/ddns.cgi";
    String  SETTING_CLOUD_ID_CGI    = "/portal/apis/settings/cloudid.cgi";
    String  SETTING_WOW_CGI         = "/portal/apis/settings/wow.cgi";

    String  APP_CENTRAL_CGI = "/portal/apis/appCentral/appcentral.cgi";
    String  APP_CENTRAL_PRIVILEGE_CGI = "/portal/apis/appCentral/privilege.cgi";

    /**
     * Requests the portal root with no query parameters.
     */
    @GET(PING_CGI)
    Call<ResponseBody> pingNas();

    @GET(LOGIN_CGI)
    Call<ResponseBody> checkNas(@Query(ACT) String act, @Query(MESSAGE) String message );

    @GET(LOGIN_CGI)
    Call<ResponseBody> loginNas(@Query(ACT) String act, @Query(ACCOUNT) String account, @Query(PASSWORD) String password, @Query("two-step-auth") String twoStepAuth, @Query("verifycode") String verifycode, @Query("stay") String stay, @Query("passport") String passport);

    @GET(LOGIN_CGI)
    Call<ResponseBody> logoutNas(@Query(ACT) String act, @Query(SID) String sid);

    @GET(LOGIN_CGI)
    Call<ResponseBody> reviveSession(@Query(ACT) String act, @Query(SID) String sid);

    /**
     * The settings and app-central requests below share one shape: the script is chosen by the
     * path, and act plus sid go in the query.
     */
    @GET(SETTING_GENERAL_CGI)
    Call<ResponseBody> getGeneral( @Query( ACT ) String act, @Query( SID ) String sid);
    @GET( SETTING_DDNS_CGI )
    Call<ResponseBody> getDdnsInfo( @Query( ACT ) String act, @Query( SID ) String sid);

    @GET( APP_CENTRAL_CGI)
    Call<ResponseBody> checkAppInstalled( @Query( ACT ) String act, @Query( SID ) String sid, @Query( NAME ) String name);

    @GET( SETTING_CLOUD_ID_CGI)
    Call<ResponseBody> getCloudId( @Query( ACT ) String act, @Query( SID ) String sid);

    @GET(APP_CENTRAL_PRIVILEGE_CGI)
    Call<ResponseBody> checkUserAuthorized(@Query(ACT) String act, @Query(SID) String sid, @Query(APP) String app);

    @GET( SETTING_WOW_CGI)
    Call<ResponseBody> getWOW( @Query( ACT ) String act, @Query( SID ) String sid, @Query( TAB ) String tab );

    /**
     * The path has no leading slash, so the cloudId is appended to the path of the base URL.
     * Retrofit URL-encodes the value by default.
     */
    @GET("{cloudId}")
    Call<P2PObject> connectToNasApiServer(@Path("cloudId") String cloudId);

}
