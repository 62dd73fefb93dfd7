/*
 * Retrofit suspend calls to firmwarestatus.cgi, one reading update progress and one resetting it,
 * told apart only by the default act; the raw Response leaves status checks and parsing to the
 * caller.
 */
package com.velveza.libraryasustorlogin.monitor.utilities

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The firmware update status of the NAS (firmwarestatus.cgi).
 */
interface FirmwareService {
    @GET("/portal/apis/settings/firmwarestatus.cgi")
    suspend fun getUpdatingStatus(
        @Query("act") act: String = "get_updating_status",
        @Query("sid") sid: String?
    ): Response<ResponseBody>

    @GET("/portal/apis/settings/firmwarestatus.cgi")
    suspend fun resetUpdatingStatus(
        @Query("act") act: String = "reset_updating_status",
        @Query("sid") sid: String?
    ): Response<ResponseBody>
}
