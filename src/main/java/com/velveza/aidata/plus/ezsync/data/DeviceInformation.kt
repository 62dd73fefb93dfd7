package com.velveza.aidata.plus.ezsync.data

import com.google.gson.annotations.SerializedName

/**
 * Class: Device Information
 */
data class DeviceInformation(
    @SerializedName("device_uid") var deviceId: String,
    @SerializedName("client_id") var clientId: String,
    @SerializedName("user") var user: String,
    @SerializedName("device_name") var deviceName: String,
    @SerializedName("device_type") var deviceType: String,
    @SerializedName("device_ip") var ip: String,
    @SerializedName("time") var time: Long,
    @SerializedName("valid") var valid: Boolean
)
