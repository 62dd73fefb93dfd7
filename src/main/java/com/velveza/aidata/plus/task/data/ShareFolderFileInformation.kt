/*
 * Wraps a single optional path under the StringKey name path.
 */
package com.velveza.aidata.plus.task.data

import unnamed.StringKey

data class ShareFolderFileInformation(
    @StringKey("path") var path: String? = null
)
