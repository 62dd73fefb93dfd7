/*
 * Retrofit interface for the single ezsync.cgi path, where the act query value picks the
 * operation. The ACT_* and LIST_* constants supply those values, but no method fixes its own act,
 * so each caller must pass the matching one. deviceLogin and the streamed downloadFile take a
 * session sid. The other calls identify the caller by client_id and user. Each method returns the
 * raw ResponseBody for the caller to parse, and overloads differ only in which query parameters
 * they send.
 */
package com.velveza.aidata.utilities.connection.cgi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface EzSyncService {
    /**
     * Same path as EZ_SYNC_CGI in AiDataDownloadService.
     */
    String EZ_SYNC_CGI = "/portal/apis/backupRestore/ezsync.cgi";

    String PAGE = "page";
    String START = "start";
    String LIMIT = "limit";
    String RECURSIVE = "recursive";
    String SORT_BY = "sort_by";
    String ORDDER_BY = "order_by";
    String NAME = "name";
    String KEYWORD = "search_key";
    String LOCATION = "location";

    /**
     * Values meant for the preferred_short_side_length parameter of getThumbnail.
     */
    String THUMBNAIL_MINI = "le128";
    String THUMBNAIL_1080 = "le1080";
    String PREFERRED_SHORT_SIDE_LENGTH = "preferred_short_side_length";

    String SID = "sid";
    String CLIENT_ID = "client_id";
    String USER = "user";
    String DEVICE_NAME = "device_name";
    String DEVICE_TYPE = "device_type";
    String PID = "pid";
    String UID = "uid";
    String TIMEOUT = "timeout";

    String PARENT = "parent";
    String VERSION = "version";
    String DOWNLOAD = "download";
    String RECYCLE_BIN = "recycle_bin";
    String REAL_DELETE = "real_delete";

    String ACT = "act";
    String ACT_DEVICE_LOGIN = "device_login";
    String ACT_DEVICE_LOGOUT = "device_logout";

    String ACT_CREATE_FOLDER = "create_folder";

    String ACT_DOWNLOAD = "download";
    String ACT_UPDATE_MATADATA = "update_matadata";

    String ACT_LIST_FOLDER = "list_folder";
    String LIST_RECYCLE_BIN_FOLDER = "list_recycle_bin_folder";
    String LIST_RECYCLE_BIN_PARENT = "list_recycle_bin_parent";
    String ACT_LIST_PARENT = "list_parent";
    String ACT_GET_SETTING = "get_setting";
    String ACT_REMOVE_FILE_FORM_RECYCLE_BIN = "remove_file_from_recycle_bin";
    String ACT_REMOVE_ALL_FILE_FROM_RECYCLE_BIN = "remove_all_file_from_recycle_bin";
    String ACT_RESTORE_FILE_FROM_RECYCLE_BIN = "restore_file_from_recycle_bin";

    String ACT_DELETE = "delete";
    String CONFLICT_ACT = "conflict_act";

    /**
     * Query keys used only by getThumbnail.
     */
    String IGNORE_SYSTEM_THUMBNAILING_SCHEDULE = "ignore_system_thumbnailing_schedule";
    String WAIT_TIMEOUT = "wait_timeout";
    String WAIT_FOR_GENERATING = "wait_for_generating";


    /**
     * Uses the session sid plus a device name and type, with act ACT_DEVICE_LOGIN.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> deviceLogin(
            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(DEVICE_NAME) String deviceName,
            @Query(DEVICE_TYPE) String deviceType
            );
    /**
     * Identified by client_id and user, like every later call except the sid-based download.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> deviceLogout(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user
    );
    /**
     * Creates a folder named name under the parent given by the caller.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> createEzSyncFolder(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(PARENT) String parent,
            @Query(NAME) String name
    );
    /**
     * Sends both page and start, so the caller controls how the two combine. Ints and booleans are
     * sent as their text forms.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getFolderList(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(RECURSIVE) boolean recursive,
            @Query(PAGE) int page,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy
    );
    /**
     * Differs from the next two overloads only in the trailing query keys. Retrofit skips null
     * query arguments, so a null searchKey or location sends the same request as a shorter
     * overload.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getFolderList(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(RECURSIVE) boolean recursive,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy
    );
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getFolderList(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(RECURSIVE) boolean recursive,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy,
            @Query(KEYWORD) String searchKey
    );
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getFolderList(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(RECURSIVE) boolean recursive,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy,
            @Query(KEYWORD) String searchKey,
            @Query(LOCATION) String location
    );
    /**
     * Pass an act such as LIST_RECYCLE_BIN_FOLDER for recycle-bin contents under a uid.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getEzRecycleBinFolder(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(RECURSIVE) boolean recursive,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy
    );
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getEzRecycleBinFolder(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(RECURSIVE) boolean recursive,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy,
            @Query(KEYWORD) String searchKey
    );
    /**
     * Same as above but without uid, so no folder uid is sent.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getEzRecycleBinFolder(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(RECURSIVE) boolean recursive,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(SORT_BY) String sortBy,
            @Query(ORDDER_BY) String orderBy,
            @Query(KEYWORD) String searchKey
    );
    /**
     * Looks up parents by uid; the recycle-bin variant below takes the same parameters.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getParentList(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid
    );
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getEzRecycleBinParentList(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid
    );

    /**
     * Booleans are sent as "true"/"false". wait_for_generating asks the server to wait up to
     * wait_timeout for a thumbnail, and length takes a THUMBNAIL_* value.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getThumbnail(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(VERSION) String version,
            @Query(RECYCLE_BIN) boolean recycleBin,
            @Query(PREFERRED_SHORT_SIDE_LENGTH) String length,
            @Query(WAIT_FOR_GENERATING) boolean waitForGeneration,
            @Query(WAIT_TIMEOUT) int timeout,
            @Query(IGNORE_SYSTEM_THUMBNAILING_SCHEDULE) boolean ignoreSystemThumbnailingSchedule
    );

    /**
     * Carries only act, client id and user, like actCleanRecycleBin.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> getEzPrefSetting(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user
    );
    /**
     * The real_delete flag is sent next to uid and version, so both the version and the deletion
     * mode travel in one request.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> actionRemoveFile(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(VERSION) String version,
            @Query(REAL_DELETE) boolean realDelete
    );
    /**
     * conflict_act tells the server how to handle a name clash on restore.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> actRestoreFileFromRecycleBin(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(CONFLICT_ACT) String conficAct
    );
    /**
     * Sends the timeout as a long, unlike the int wait_timeout of getThumbnail.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> actRemoveFileFromRecycleBin(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(VERSION) String version,
            @Query(TIMEOUT) long timeout
    );
    /**
     * Sends no uid, so the request covers the whole recycle bin for that client and user.
     */
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> actCleanRecycleBin(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user
    );

    /**
     * Streamed and sid-based; the recycle-bin flag is a boolean here but a string in
     * AiDataDownloadService.
     */
    @Streaming
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> downloadFile(
            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(UID) String uid,
            @Query(VERSION) String version,
            @Query(DOWNLOAD) boolean isDownload,
            @Query(RECYCLE_BIN) boolean isRecycleBin
    );
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> downloadFile(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String clientID,
            @Query(USER) String user,
            @Query(UID) String uid,
            @Query(VERSION) int version,
            @Query(DOWNLOAD) boolean isDownload,
            @Query(RECYCLE_BIN) boolean isRecycleBin
    );


    /**
     * POST with the metadata in the request body and the conflict action in the query; the act
     * value is the ACT_UPDATE_MATADATA string as written.
     */
    @POST(EZ_SYNC_CGI)
    Call<ResponseBody> updateMetadata(
            @Query(ACT) String act,
            @Query(CLIENT_ID) String cid,
            @Query(USER) String user,
            @Query(CONFLICT_ACT) String conflict_act,
            @Body RequestBody requestBody
    );
}
