/*
 * Retrofit interface for two streamed downloads, one from the file explorer download cgi and one
 * from ezsync.cgi. @Streaming hands back the body unbuffered, so callers read large files
 * incrementally. The Range header lets a caller request part of a file. Retrofit drops a query or
 * header whose argument is null. ACT_DOWNLOAD is the value meant for act.
 */
package com.velveza.aidata.utilities.connection.cgi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AiDataDownloadService {
    /**
    * # FileExplorer #
    * */
    String DOWNLOAD_CGI = "/portal/apis/fileExplorer/download.cgi";
    String SID = "sid";
    String ACT = "act";
    String PATH = "path";
    String FILE = "file";
    String TOTAL = "total";
    String DOWNLOAD = "download";
    String RANGE = "Range";
    String MOD_CONTENT_TYPE = "mod_cntype";

    /**
     * The act, sid, path and file name select the file; total and mod_cntype are passed through as
     * given.
     */
    @Streaming
    @GET(DOWNLOAD_CGI)
    Call<ResponseBody> downloadFileExplorerFile(
            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(FILE) String fileName,
            @Query(TOTAL) String total,
            @Query(MOD_CONTENT_TYPE) String modContentType,
            @Header(RANGE) String range
    );


    /**
     * # EzSync #
     * */
    String EZ_SYNC_CGI = "/portal/apis/backupRestore/ezsync.cgi";
    String UID = "uid";
    String VERSION = "version";
    String RECYCLE_BIN = "recycle_bin";

    /**
     * The download flag is sent as "true" or "false", while recycle_bin is sent as whatever string
     * the caller passes.
     */
    @Streaming
    @GET(EZ_SYNC_CGI)
    Call<ResponseBody> downloadEzSyncFile(
            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(UID) String uid,
            @Query(VERSION) String version,
            @Query(DOWNLOAD) boolean isDownload,
            @Query(RECYCLE_BIN) String isRecycleBin,
            @Header(RANGE) String range );

    String ACT_DOWNLOAD = "download";
}
