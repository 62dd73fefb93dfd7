/*
 * Declares a Retrofit interface for two GET calls on the file explorer CGI. One creates a share
 * link for a path, with expiry, password, date type, permission and zip options. The other checks
 * the share link internet option. The TYPE_ integers name four connection kinds, but nothing in
 * this interface ties them to either request.
 */
package com.velveza.aidata.phone.utility.connection.cgi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareLinkService {

    int TYPE_LAN = 0;
    int TYPE_WAN = 1;
    int TYPE_EZ_CONNECT = 2;
    int TYPE_DDNS = 3;

    String FILE_EXPLORER_CGI = "/portal/apis/fileExplorer/fileExplorer.cgi";
    // for file explorer
    String ACT = "act";
    String SID = "sid";
    String PATH = "path";
    String DATE_TYPE = "datetype";
    String PERMISSION = "permission";
    String END_DATE="end_date";
    String PASSWORD = "password";
    String SAVE_TO_ZIP = "savetozip";
    String ACT_ADD_LINKS = "add_links";
    String ACT_CHECK_INTERNET_OPTION = "ck_sharelink_internet_option";

    /**
     * The int arguments are sent as decimal text. Retrofit leaves a null endDate or password out
     * of the query instead of sending it empty.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> createShareLink(@Query(ACT) String act,
                                       @Query(SID) String sid,
                                       @Query(PATH) String path,
                                       @Query(END_DATE) String endDate,
                                       @Query(PASSWORD) String password,
                                       @Query(DATE_TYPE) int dateType,
                                       @Query(PERMISSION) int permission,
                                       @Query(SAVE_TO_ZIP) int saveToZip);

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> checkShareLinkInternetOption(@Query(ACT) String act,
                                                    @Query(SID) String sid);

}
