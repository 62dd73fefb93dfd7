package com.velveza.aidata.plus.ezsync.data

import unnamed.StringKey

/**
 * Class: Device Information
 */
data class DeviceInformation(
    @StringKey("device_uid") var deviceId: String,
    @StringKey("client_id") var clientId: String,
    @StringKey("user") var user: String,
    @StringKey("device_name") var deviceName: String,
    @StringKey("device_type") var deviceType: String,
    @StringKey("device_ip") var ip: String,
    @StringKey("time") var time: Long,
    @StringKey("valid") var valid: Boolean
)
