/*
 * Describes, as a Retrofit interface, the HTTP calls for browsing, moving, renaming, compressing,
 * extracting, searching, downloading and recycling files on the portal's CGI scripts. Most calls
 * go to fileExplorer.cgi and choose their operation through the act query value; the ACT_
 * constants near the end hold values for it. download.cgi serves downloads and thumbnails, and
 * recyclebin.cgi serves emptying the bin. Each call carries the session id as sid. Each method
 * returns the raw ResponseBody, so parsing and status checks are left to the caller.
 */
package com.velveza.aidata.utilities.connection.cgi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Constants in an interface are implicitly public static final compile-time constants. That is why
 * they can serve as annotation values, including those declared below the methods that use them.
 */
public interface FileExplorerService {

    /**
     * Each path begins with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries.
     */
    String FILE_EXPLORER_CGI = "/portal/apis/fileExplorer/fileExplorer.cgi";
    String DOWNLOAD_CGI = "/portal/apis/fileExplorer/download.cgi";
    String RECYCLE_BIN_CGI = "/portal/apis/settings/recyclebin.cgi";

    // ----- Parameters ----- //
    String SID = "sid";
    /**
     * Key that selects the server operation; the ACT_ constants at the end are values for it.
     */
    String ACT = "act";
    String LIST = "list";
    String SHOW_RECYCLER_BIN = "showrecyclebin";
    String SHOW_HOME = "showhome";
    String ONLY_DIR = "onlydir";
    String PATH = "path";
    String PATH_1 = "path1";
    String NODE = "node";
    String FILE = "file";
    String SUCCESS = "success";
    String TOTAL = "total";
    String DESTINATION_PATH = "dest_path";
    String DESTINATION_FOLDER = "dest_folder";
    String CURRENT_FILENAME = "current_filename";
    String TARGET_FILENAME = "target_filename";
    String TYPE = "type";
    String SHARE_FOLDERS = "share_folders";
    /**
     * Unlike most constants here, these two and the DIR_WAY_, SORT_BY_, THUMBNAIL_ and
     * PREVIEW_LENGTH entries are values to send, not parameter keys.
     */
    String CONTENT_TYPE_DOCUMENT = "1";
    String CONTENT_TYPE_MEDIA = "2";
    String FILTER = "filter";
    String START = "start";
    String LIMIT = "limit";
    String PAGE = "page";
    String DIR_WAY = "dirway";
    String DIR_WAY_ASC = "ASC";
    String DIR_WAY_DESC = "DESC";
    String SORT_WAY = "sortway";
    String SORT_BY_TEXT = "text";
    String SORT_BY_NAME = "name";
    String SORT_BY_FILE_SIZE = "filesize";
    String SORT_BY_FILE_TYPE = "filetype";
    String SORT_BY_MODIFY_TIME = "mt";
    /**
     * Same literal as TYPE, but an independent constant, so editing one leaves the other
     * unchanged.
     */
    String SORT_BY_TYPE = "type";
    String RECYCLE_BIN = "recycle_bin";
    String THUMBNAIL_1080 = "le1080";
    String THUMBNAIL_MINI = "le128";
    String PREVIEW_LENGTH = "200";
    String STATUS = "status";
    String PROGRESS = "progress";
    /**
     * Sends "file_size", unlike FILE_SIZE ("filesize"), which extractFile uses; the two are not
     * interchangeable.
     */
    String FILE_SIZE_1 = "file_size";
    String PID = "pid";
    String WAIT_FOR_GENERATING = "wait_for_generating";
    String IGNORE_SYSTEM_THUMBNAILING_SCHEDULE = "ignore_system_thumbnailing_schedule";
    String PREFERRED_SHORT_SIDE_LENGTH = "preferred_short_side_length";
    String FILE_PATH = "file_path";
    String PASSWORD = "password";
    String FILES = "files";
    String DATE_TYPE = "datetype";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String KEYWORD = "keyword";
    String SIZE = "size";
    String SIZE_FLAG = "sizeflag";
    String GROUP = "group";
    String USER = "user";
    String MODE = "mode";
    String OPTION = "option";
    String VERSION = "version";
    String NAME = "name";
    String MOD_CONTENT_TYPE = "mod_cntype";

    /**
     * Retrofit writes the three booleans as "true" or "false". node and path travel as separate
     * keys.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getShareFolderList(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(NODE) String node,
            @Query(PATH) String path,
            @Query(SHOW_RECYCLER_BIN) boolean showRecyclerBin,
            @Query(SHOW_HOME) boolean showHome,
            @Query(ONLY_DIR) boolean onlyDir
    );

    /**
     * start and limit are Strings here, while getCompressionList and the search calls take ints.
     * Retrofit writes both as the same decimal text, so 0 and "0" both give start=0.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getFileList(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(SORT_WAY) String sortWay,
            @Query(DIR_WAY) String dirWay,
            @Query(START) String start,
            @Query(LIMIT) String limit,
            @Query(FILTER) String filter
    );

    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    Call<ResponseBody> operateFile(

            @Query(ACT) String MODE,
            @Query(SID) String sid,
            @Query(OVERWRITE) String overwrite,
            @Query(TOTAL) String total,
            @Query(SRC_PATH) String sourcePath,
            @Query(DESTINATION_PATH) String destinationPath,
            @Field(FILE) String file
    );

    /**
     * Uses the same keys as operateFile, but the whole request is a GET query. The file value
     * therefore lands in the URL rather than a form body, and no src_path is sent.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> relocateFile(

            @Query(ACT) String MODE,
            @Query(SID) String sid,
            @Query(OVERWRITE) String overwrite,
            @Query(FILE) String file,
            @Query(TOTAL) String total,
            @Query(DESTINATION_PATH) String destinationPath
    );

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> createFolder(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(DESTINATION_PATH) String destinationPath,
            @Query(DESTINATION_FOLDER) String destinationFolder
    );

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> renameFile(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(CURRENT_FILENAME) String currentFilename,
            @Query(TARGET_FILENAME) String targetFilename
    );

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getFileProperties(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(TOTAL) String total,
            @Query(FILE_PATH) String filesPath
    );

    /**
     * Both overloads send the pid key. This one takes an int, which Retrofit writes in decimal;
     * the next takes the pid already as text. An int argument resolves to this overload and a
     * String argument to the next.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getOperationStatus(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PID) int total
    );

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getOperationStatus(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PID) String ids
    );

    /**
     * Keyed by the same pid as getOperationStatus, passed as an int.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> stopOperation(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PID) int total
    );

    /**
     * total is an int here but a String in operateFile and downloadFile; either way Retrofit
     * writes the same decimal text. The file list goes in the form body.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    Call<ResponseBody> deleteFile(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(TOTAL) int total,
            @Field(FILE) String file
    );

    /**
     * The key file is sent twice: in the query from filePath and as a form field from file. Both
     * use FILE, so changing that constant changes both.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    Call<ResponseBody> compressFile(
            @Query(ACT) String action,
            @Query(SID) String sessionId,
            @Query(TARGET_FILENAME) String targetFileName,
            @Query(TYPE) String type,
            @Query(DESTINATION_PATH) String destinationPath,
            @Query(LEVEL) String level,
            @Query(MODE) String mode,
            @Query(TOTAL) String total,
            @Query(FILE) String filePath,
            @Query(PASSWORD) String password,
            @Field(FILE) String file
    );

    /**
     * The src_file key takes the argument named file, while the file key takes fileList.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getCompressionList(
            @Query(ACT) String action,
            @Query(SID) String sessionId,
            @Query(PATH) String currPath,
            @Query(SRC_FILE) String file,
            @Query(SORT_WAY) String sortWay,
            @Query(DIR_WAY) String dirWay,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(TYPE) String type,
            @Query(FILE) String fileList
    );

    /**
     * Sends the key filesize through FILE_SIZE, not FILE_SIZE_1's file_size, and the camel-case
     * key updatePath.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    Call<ResponseBody> extractFile(
            @Query(ACT) String action,
            @Query(SID) String sessionId,
            @Query(PATH) String path,
            @Query(SRC_FILE) String sourceFile,
            @Query(DESTINATION_PATH) String destinationPath,
            @Query(TYPE) String type,
            @Query(TOTAL) String total,
            @Query(FILE_SIZE) String fileSize,
            @Query(UPDATE_PATH) String updatePath,
            @Query(PASSWORD) String password,
            @Query(OVERWRITE) String overwrite,
            @Field(FILE) String file
    );


    /**
     * The search path goes under the list key. page, start and limit are all sent as ints.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getSearchList(
            @Query(ACT) String action,
            @Query(SID) String sessionId,
            @Query(LIST) String searchPath,
            @Query(PAGE) int page,
            @Query(START) int start,
            @Query(LIMIT) int limit,
            @Query(DIR_WAY) String dirWay,
            @Query(SORT_WAY) String sortWay
    );

    /**
     * Every filter argument is a primitive int, so each is always sent, 0 included, because
     * Retrofit omits only null values. The keyword key takes the argument named mode.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getSearchAdvanceList(
            @Query(ACT) String action,
            @Query(SID) String sessionId,
            @Query(KEYWORD) String mode,
            @Query(PATH_1) String path,
            @Query(DATE_TYPE) int dateType,
            @Query(START_DATE) int startDate,
            @Query(END_DATE) int endDate,
            @Query(TYPE) int type,
            @Query(SIZE_FLAG) int sizeFlag,
            @Query(SIZE) int size,
            @Query(USER) int user,
            @Query(GROUP) int group,
            @Query(TOTAL) int total
    );

    /**
     * pid is a String here, unlike the int taken by stopOperation and the first getOperationStatus
     * overload.
     */
    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> getSearchStatus(
            @Query(ACT) String action,
            @Query(SID) String sessionId,
            @Query(PID) String pid,
            @Query(PAGE) int page,
            @Query(START) int start,
            @Query(LIMIT) int limit
    );

    @GET(DOWNLOAD_CGI)
    @Streaming
    Call<ResponseBody> downloadFile(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(FILE) String filePath,
            @Query(TOTAL) String total,
            @Query(MOD_CONTENT_TYPE) String contentType
    );

    @GET(DOWNLOAD_CGI)
    Call<ResponseBody> getThumbnail(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(PATH) String path,
            @Query(PREFERRED_SHORT_SIDE_LENGTH) String length,
            @Query(WAIT_FOR_GENERATING) boolean bool,
            @Query(IGNORE_SYSTEM_THUMBNAILING_SCHEDULE) boolean bool1
    );

    /**
     * The only call on recyclebin.cgi; restoring from the bin goes to fileExplorer.cgi through
     * restoreRecycleBin.
     */
    @GET(RECYCLE_BIN_CGI)
    Call<ResponseBody> emptyRecycleBin(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(NAME) String name
    );

    @GET(FILE_EXPLORER_CGI)
    Call<ResponseBody> restoreRecycleBin(

            @Query(ACT) String act,
            @Query(SID) String sid,
            @Query(FILE) String filePath,
            @Query(OPTION) String option
    );

    /**
     * Several constants from here down (OVERWRITE, SRC_PATH, SRC_FILE, LEVEL, FILE_SIZE,
     * UPDATE_PATH) are keys used in the annotations above. The ACT_ entries are act values.
     */
    String CLIENT_ID = "client_id";
    String UID = "uid";
    String UPDATE_PATH = "updatePath";
    /**
     * The methods take act as a plain String, so nothing ties one of these values to the method it
     * is passed to.
     */
    String ACT_MOVE = "move";
    String ACT_COPY = "copy";
    String SRC_PATH = "src_path";
    String SRC_FILE = "src_file";
    String OVERWRITE = "overwrite";
    String ACT_DELETE = "delete";
    String ACT_COPY_PROGRESS = "copy_progress";
    String ACT_RENAME = "rename";
    String ACT_CREATE_FOLDER = "createdir";
    String ACT_GET_PROPERTIES_PROGRESS = "get_properties_progress";
    String ACT_GET_PROPERTIES = "get_properties";
    String HEIGHT = "height";
    String WIDTH = "width";
    String ACT_PREVIEW_IMAGE = "preview_img";
    String ACT_DOWNLOAD = "download";
    String ACT_THUMBNAIL = "thumbnail";
    String ACT_DELETE_PROGRESS = "delete_progress";
    String ACT_EMPTY = "empty";
    String ACT_RESTORE_FILES = "restore_files";
    String ACT_GET_EXTRACT_COMPRESS_PROCESS = "get_extract_compress_process";
    String ACT_COMPRESSION_LIST = "compression_list";
    String ACT_COMPRESS_FILE = "compress_file";
    String ACT_STOP_EXTRACT_COMPRESS = "stop_extract_compress";
    String ACT_EXTRACT_FILE = "extract_file";
    String ACT_FILE_LIST = "file_list";
    String LEVEL = "level";
    String FILE_SIZE = "filesize";
    String ACT_SEARCH_LIST = "search_list";
    String ACT_SEARCH_ADVANCED = "search_advanced";
    String ACT_SEARCH_STATUS = "search_status";
    String STATUS_DONE = "done";
}
