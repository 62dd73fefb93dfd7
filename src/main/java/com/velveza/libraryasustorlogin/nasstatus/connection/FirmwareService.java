/*
 * Retrofit GET definition for the firmware-status endpoint, with the query strings for the
 * get_updating_status request and the JSON keys NasFirmwareUpdateModel reads from the reply.
 */
package com.velveza.libraryasustorlogin.nasstatus.connection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ADM 韌體更新連接
 */
public interface FirmwareService {

    String FIRMWARE_STATUS_CGI = "/portal/apis/settings/firmwarestatus.cgi";

    String ACT = "act";
    String ACT_GET_UPDATING_STATUS = "get_updating_status";

    String SID = "sid";

    /**
     * These are keys of the reply JSON, not query parameters.
     */
    String PHASE = "phase";
    String PROGRESS = "progress";
    String REQUESTER = "requester";

    @GET(FIRMWARE_STATUS_CGI)
    Call<ResponseBody> getUpdateStatus(@Query(ACT) String act,
                                       @Query(SID) String sid);
}
