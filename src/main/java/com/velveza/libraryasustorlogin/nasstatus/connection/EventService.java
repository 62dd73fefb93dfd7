/*
 * Retrofit GET definition for the events.cgi long-polling endpoint, plus the query names and
 * response JSON keys that NasStatusModel uses to build the request and read the reply.
 */
package com.velveza.libraryasustorlogin.nasstatus.connection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventService {

    String EVENT_CGI = "/portal/apis/events.cgi";
    String ACT = "act";
    String ACT_LONG_POLLING = "longpolling";
    String SID = "sid";
    String TIMER = "timer";
    /**
     * Carries the stamp from the previous reply; NasStatusModel sends 0 at first and after a stop.
     */
    String STAMP = "stamp";

    String ERROR_CODE = "error_code";
    String ADM_UPDATE = "adm_update";
    String HALT = "halt";
    String SUSPEND = "suspend";
    String REBOOT = "reboot";
    String SHUT_DOWN = "shutdown";

    @GET(EVENT_CGI)
    Call<ResponseBody> getEventStatus(@Query(ACT) String act,
                                      @Query(SID) String sid,
                                      @Query(TIMER) int timer,
                                      @Query(STAMP) String stamp);
}
