/*
 * Retrofit interface for multipart uploads to two endpoints: the file explorer upload cgi and the
 * ezsync upload cgi. Parameters travel as query strings, while the file content travels in the
 * MultipartBody. UPLOAD and UI_UPLOAD are the act values, and the two endpoints name the
 * modification time differently, "mtime" and "modifiedtime".
 */
package com.velveza.aidata.utilities.connection.cgi;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AiDataUploadService {
    String NAME = "name";
    String MODIFIED_TIME = "modifiedtime";
    String M_TIME = "mtime";
    String SID = "sid";
    String ACT = "act";
    String PATH = "path";
    String OVERWRITE = "overwrite";
    String TYPE = "type";
    String PARENT = "parent";

    String FILE_EXPLORER_UPLOAD_CGI = "/portal/apis/fileExplorer/upload.cgi";
    String UPLOAD = "upload";
    /**
     * The target folder, overwrite flag and modification time go in the query; the file parts go
     * in the body.
     */
    @POST(FILE_EXPLORER_UPLOAD_CGI)
    Call<ResponseBody> uploadFile(
            @Query(ACT) String action,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(OVERWRITE) String overwriteFlag,
            @Query(M_TIME) String lastModityTime,
            @Body MultipartBody requestBody );

    String EZ_SYNC_UPLOAD_CGI = "/portal/apis/backupRestore/ezsync_upload.cgi";
    String UI_UPLOAD = "ui_upload";
    /**
     * Places the upload by type and parent instead of by path, with the name and modified time
     * given separately.
     */
    @POST(EZ_SYNC_UPLOAD_CGI)
    Call<ResponseBody> uploadFileToEzSync(
            @Query(ACT) String action,
            @Query(SID) String sid,
            @Query(TYPE) String type,
            @Query(PARENT) String parent,
            @Query(NAME) String name,
            @Query(MODIFIED_TIME) String modifiedTime,
            @Body MultipartBody requestBody );

}
