package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * No defaults, so every field must be supplied on construction.
 */
data class ShareFolderPropertyContentData(
    @StringKey("files") val files: List<ShareFolderPropertyFile>,
    @StringKey("status") val status: String,
    @StringKey("success") val success: Boolean,
    @StringKey("total") val total: Int
)
