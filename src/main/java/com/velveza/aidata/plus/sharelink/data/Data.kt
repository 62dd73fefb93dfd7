package com.velveza.aidata.plus.sharelink.data

import unnamed.StringKey

/**
 * Payload pairing a share URL with the file path it points to; keys follow the StringKey names.
 */
data class Data(
    @StringKey("url_link")
    val link: String,
    @StringKey("file_path")
    val path: String
)
