package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Every field has a default, so a bare instance gets password "-1" and overwrite false, not empty
 * values.
 */
data class ShareFolderExtractConfig(
    @StringKey("file")
    var file: ShareFolderFile = ShareFolderFile(),
    @StringKey("destination")
    var destination: String = "",
    @StringKey("overwrite")
    var overwrite: Boolean = false,
    @StringKey("password")
    var password: String = "-1"
)
