/*
 * Declares the Retrofit endpoints that upload one file to the server through three server scripts:
 * photo gallery, EZ sync and file explorer. Each method describes a multipart POST whose options
 * travel as URL query parameters and whose only body part is the file. Calling a method only
 * builds a Call, which the caller must then execute or enqueue. The string constants hold the
 * script paths and the query keys, so the annotations and any code that builds requests share one
 * spelling.
 */
package com.velveza.library.asustorfileaccess.cgi;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileAccessService {
    /**
     * These begin with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL has.
     */
    String EZ_SYNC_UPLOAD_CGI = "/portal/apis/backupRestore/ezsync_upload.cgi";
    String PHOTO_GALLERY_UPLOAD_CGI = "/apps/photogallery/pgupload.cgi";
    String FILE_EXPLORER_UPLOAD_CGI = "/portal/apis/fileExplorer/upload.cgi";

    String SID = "sid";
    String ACT = "act";
    String UPLOAD = "upload";
    String PATH = "path";
    String OVERWRITE = "overwrite";
    String M_TIME = "mtime";
    String UPLOAD_FILE = "uploadFile";
    String CLIENT_ID = "client_id";
    String USER = "user";
    String PARENT = "parent";
    String TYPE = "type";
    String NAME = "name";
    String MODIFIED_TIME = "modifiedtime";
    String FOLDER_ID = "folderId";
    String FILE_NAME = "fileName";
    String FILE_UUID = "file_uuid";
    String SIZE = "size";
    String DEVICE = "device";
    String AUTO_UPLOAD_FILE = "autoUploadFile";

    String UI_UPLOAD = "ui_upload";



    @Multipart
    @POST(PHOTO_GALLERY_UPLOAD_CGI)
    Call<ResponseBody> uploadFileToPhotoGallery(@Query(ACT) String act,
                                                @Query(SID) String sid,
                                                @Query(FOLDER_ID) String folderId,
                                                @Query(OVERWRITE) String overwrite,
                                                @Query(FILE_NAME) String fileName,
                                                @Query(M_TIME) String modifyTime,
                                                @Query(SIZE) String fileSize,
                                                @Query(DEVICE) String device,
                                                @Query(FILE_UUID) String fileUUID,
                                                @Part MultipartBody.Part file);

    /**
     * Same request as the overload above, but without the folderId and overwrite parameters.
     */
    @Multipart
    @POST(PHOTO_GALLERY_UPLOAD_CGI)
    Call<ResponseBody> uploadFileToPhotoGallery(@Query(ACT) String act,
                                                @Query(SID) String sid,
                                                @Query(FILE_NAME) String fileName,
                                                @Query(M_TIME) String modifyTime,
                                                @Query(SIZE) String fileSize,
                                                @Query(DEVICE) String device,
                                                @Query(FILE_UUID) String fileUUID,
                                                @Part MultipartBody.Part file);

    /**
     * EZ sync upload names its target by client_id, user, type, parent and name instead of sid and
     * path, and sends modifiedtime rather than mtime.
     */
    @Multipart
    @POST(EZ_SYNC_UPLOAD_CGI)
    Call<ResponseBody> uploadFileToEzSync(@Query(ACT) String act,
                                          @Query(CLIENT_ID) String clientId,
                                          @Query(USER) String user,
                                          @Query(TYPE) String type,
                                          @Query(PARENT) String parent,
                                          @Query(NAME) String name,
                                          @Query(MODIFIED_TIME) String modifiedTime,
                                          @Part MultipartBody.Part file);

    /**
     * File explorer upload to a path given directly, identified by sid, with overwrite and mtime
     * sent alongside as query parameters.
     */
    @Multipart
    @POST(FILE_EXPLORER_UPLOAD_CGI)
    Call<ResponseBody> uploadFile(@Query(ACT) String act,
                                  @Query(SID) String sid,
                                  @Query(PATH) String path,
                                  @Query(OVERWRITE) String overwrite,
                                  @Query(M_TIME) String modifyTime,
                                  @Part MultipartBody.Part file);
}
