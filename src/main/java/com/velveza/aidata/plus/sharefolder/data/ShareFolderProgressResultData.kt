package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Mutable with defaults: starts as progress 0, not finished.
 */
data class ShareFolderProgressResultData(
    @StringKey("fileName") var fileName: String = "",
    @StringKey("progress") var progress: Int = 0,
    @StringKey("finished") var finished: Boolean = false
)
