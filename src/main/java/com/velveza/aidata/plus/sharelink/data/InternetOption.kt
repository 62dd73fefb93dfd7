package com.velveza.aidata.plus.sharelink.data

import unnamed.StringKey

/**
 * Only success is required; WAN, ddns and ezconnect default to false when absent.
 */
data class InternetOption(
    @StringKey("success")
    val success: Boolean,
    @StringKey("WAN")
    val wan: Boolean = false,
    @StringKey("ddns")
    val ddns: Boolean = false,
    @StringKey("ezconnect")
    val ezConnect: Boolean = false
)
