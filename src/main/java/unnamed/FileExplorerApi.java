package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Retrofit-style calls to the file explorer CGI; "act" selects the operation and "sid" carries the
 * session.
 */
public interface FileExplorerApi {
    @PostRequest("portal/apis/fileExplorer/fileExplorer.cgi")
    @FormEncoded
    Object createSharedLink(
            @Query("act") final String act,
            @Query("sid") final String sid,
            @FormField("path") final String path,
            @FormField("end_date") final String endDate,
            @FormField("datetype") final int datetype,
            @FormField("password") final String password,
            @FormField("permission") final int permission,
            @FormField("savetozip") final int savetozip,
            Continuation<? super ApiResponse2<ResponseBody>> continuation
    );

    @GetRequest("portal/apis/fileExplorer/fileExplorer.cgi")
    Object getFileExplorer(
            @Query("act") final String act,
            @Query("sid") final String sid,
            Continuation<? super ApiResponse2<ResponseBody>> continuation
    );
}
