/*
 * Retrofit endpoints on one fileExplorer.cgi path. Both take act and sid as query parameters and,
 * as suspend calls, deliver the raw response body through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FileExplorerApi {
    /**
     * Path, end date, date type, password, permission and zip flag go in the form-encoded POST
     * body, while act and sid stay in the query string.
     */
    @POST("portal/apis/fileExplorer/fileExplorer.cgi")
    @FormUrlEncoded
    Object createSharedLink(
            @Query("act") final String act,
            @Query("sid") final String sid,
            @Field("path") final String path,
            @Field("end_date") final String endDate,
            @Field("datetype") final int datetype,
            @Field("password") final String password,
            @Field("permission") final int permission,
            @Field("savetozip") final int savetozip,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/fileExplorer/fileExplorer.cgi")
    Object getFileExplorer(
            @Query("act") final String act,
            @Query("sid") final String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );
}
