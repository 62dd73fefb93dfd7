/*
 * Declares two Retrofit GET calls on the same fileExplorer.cgi script that FileExplorerService
 * uses. One creates a share link for a path; the other checks the share-link internet option. Each
 * picks its operation through the act value and carries the session id as sid.
 */
package com.velveza.aidata.utilities.connection.cgi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareLinkService {

    /**
     * Same literal as FileExplorerService.FILE_EXPLORER_CGI but a separate constant, so changing
     * one does not change the other.
     */
    String FILE_EXPLORER_CGI = "/portal/apis/fileExplorer/fileExplorer.cgi";

    // ----- Parameters ----- //
    String SID = "sid";
    String ACT = "act";
    String PATH = "path";
    String END_DATE = "end_date";
    String PASSWORD = "password";
    String DATE_TYPE = "datetype";
    String PERMISSION = "permission";
    String SAVE_TO_ZIP = "savetozip";
    String FILE_PATH = "file_path";
    String URL_LINK = "url_link";
    String EZ_CONNECT = "ezconnect";
    String DDNS = "ddns";
    String WAN = "WAN";
    String EXPIRATION_DATE = "expiration_date";

    /**
     * The three int options are always sent, each written in decimal. A null end date or password
     * leaves that key out of the query.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> createShareLink(
            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(END_DATE) String endData,
            @Query(PASSWORD) String password,
            @Query(DATE_TYPE) int dateType,
            @Query(PERMISSION) int permission,
            @Query(SAVE_TO_ZIP) int saveToZip
    );

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> checkShareLinkInternetOption(
            @Query(ACT) String act,
            @Query(SID) String sid
    );

    int TYPE_LAN = 0;
    String ACT_ADD_LINKS = "add_links";
    String ACT_CHECK_INTERNET_OPTION = "ck_sharelink_internet_option";


}
