/*
 * Retrofit service for the portal settings CGI endpoints. Each method is declared as a Kotlin
 * suspend call that returns the raw Response, so callers see the status code and the undecoded
 * body.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingsApi {
    @GET("portal/apis/settings/general.cgi")
    Object updateGeneral(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The only POST; the caller supplies the complete RequestBody.
     */
    @POST("portal/apis/settings/network.cgi")
    Object updateNetwork(@Body RequestBody body, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/wow.cgi")
    Object updateWow(@Query("act") String act, @Query("sid") String sid, @Query("tab") String tab, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/ddns.cgi")
    Object getDdns(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/cloudid.cgi")
    Object updateCloudId(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same path and parameters as getDdns, so the two send identical requests for identical
     * arguments.
     */
    @GET("portal/apis/settings/ddns.cgi")
    Object setDdns(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);
}
