/*
 * Declares a Retrofit interface in which each method builds one GET request against a CGI endpoint
 * under /portal/apis: EZSync thumbnails, file explorer thumbnails, session revival through the
 * login CGI, and folder creation. Retrofit appends each @Query argument as a query parameter to
 * the fixed relative path. The base URL comes from the Retrofit instance that creates the service,
 * and the session id comes from the caller. Each returned Call runs only when the caller executes
 * or enqueues it, and the raw ResponseBody is left for the caller to parse. Other constants, such
 * as REVIVE or CREATE_FOLDER, are plain strings that callers can pass as the act argument.
 */
package com.velveza.aidata.phone.utility.connection.cgi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FileExplorerCgiService {

    String SID = "sid";

    // get original thumbnail, EZSync
    String DOWNLOAD_EZSYNC_THUMBNAIL = "/portal/apis/backupRestore/ezsync.cgi";
    String ACT = "act";
    String THUMBNAIL = "thumbnail";
    String CLIENT_ID = "client_id";
    String USER = "user";
    String UID = "uid";
    String VERSION = "version";
    String RECYCLE_BIN = "recycle_bin";
    String PREFERRED_SHORT_SIDE_LENGTH = "preferred_short_side_length";
    String WAIT_FOR_GENERATING = "wait_for_generating";
    String WAIT_TIMEOUT = "wait_timeout";
    String IGNORE_SYSTEM_THUMBNAILING_SCHEDULE = "ignore_system_thumbnailing_schedule";

    /**
     * Uses the same path as the longer EZSync overload, but the size and wait parameters are
     * simply absent from this query.
     */
    @GET(DOWNLOAD_EZSYNC_THUMBNAIL)
    Call<ResponseBody> getOriginalThumbnail(@Query(ACT) String act,
                                            @Query(CLIENT_ID) String clientId,
                                            @Query(USER) String user,
                                            @Query(UID) String uid,
                                            @Query(VERSION) String version,
                                            @Query(RECYCLE_BIN) boolean isRecycleBin);

    /**
     * EZSync request with size and wait settings added; booleans are sent as the text true or
     * false, and the timeout as decimal text, so 30 becomes wait_timeout=30.
     */
    @GET(DOWNLOAD_EZSYNC_THUMBNAIL)
    Call<ResponseBody> getThumbnail(@Query(ACT) String act,
                                    @Query(CLIENT_ID) String clientId,
                                    @Query(USER) String user,
                                    @Query(UID) String uid,
                                    @Query(VERSION) String version,
                                    @Query(RECYCLE_BIN) boolean isRecycleBin,
                                    @Query(PREFERRED_SHORT_SIDE_LENGTH) String shortSideLength,
                                    @Query(WAIT_FOR_GENERATING) boolean waitForGenerating,
                                    @Query(WAIT_TIMEOUT) int timeout,
                                    @Query(IGNORE_SYSTEM_THUMBNAILING_SCHEDULE) boolean ignoreSystemThumbnailingSchedule);

    // Thumbnail 256, 512, 1080
    String DOWNLOAD_THUMBNAIL = "/portal/apis/fileExplorer/download.cgi";
    String PATH = "path";
    String THUMBNAIL_256 = "le256";
    String THUMBNAIL_512 = "le512";
    String THUMBNAIL_1080 = "le1080";
    String THUMBNAIL_MINI = "le128";

    /**
     * This getThumbnail overload is told apart by its parameter list; it targets download.cgi and
     * addresses the file by sid and path instead of client, user and uid. Pass one of the size
     * constants above as shortSideLength.
     */
    @GET(DOWNLOAD_THUMBNAIL)
    Call<ResponseBody> getThumbnail(@Query(ACT) String act,
                                    @Query(SID) String sid,
                                    @Query(PATH) String path,
                                    @Query(PREFERRED_SHORT_SIDE_LENGTH) String shortSideLength,
                                    @Query(WAIT_FOR_GENERATING) boolean waitForGenerating,
                                    @Query(IGNORE_SYSTEM_THUMBNAILING_SCHEDULE) boolean ignoreSystemThumbnailingSchedule);

    // Download
    String DOWNLOAD = "download";

    String LOGINCGI = "/portal/apis/login.cgi";
    String REVIVE = "revive";

    /**
     * Retrofit drops a null sid from the query instead of sending it as an empty value.
     */
    @GET(LOGINCGI)
    Call<ResponseBody> reviveSession(@Query(ACT) String act,
                                     @Query(SID) String sid);

    // Create folder
    String FILE_EXPLORER = "/portal/apis/fileExplorer/fileExplorer.cgi";
    String CREATE_FOLDER = "createdir";
    String DEST_PATH = "dest_path";
    String DEST_FOLDER = "dest_folder";

    /**
     * Shares the FILE_EXPLORER path with other actions, which are distinguished only by act.
     * Retrofit URL-encodes destPath and destFolder, so callers pass plain, unescaped text.
     */
    @GET(FILE_EXPLORER)
    Call<ResponseBody> createFileExplorerFolder(@Query(ACT) String act,
                                                @Query(SID) String sid,
                                                @Query(DEST_PATH) String destPath,
                                                @Query(DEST_FOLDER) String destFolder);
}
