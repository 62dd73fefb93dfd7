/*
 * Gson-mapped success flag plus WAN, ddns and ezconnect flags; any flag missing from the JSON
 * reads as false.
 */
package com.velveza.aidata.plus.sharelink.data

import com.google.gson.annotations.SerializedName

data class InternetOption(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("WAN")
    val wan: Boolean = false,
    @SerializedName("ddns")
    val ddns: Boolean = false,
    @SerializedName("ezconnect")
    val ezConnect: Boolean = false
)
