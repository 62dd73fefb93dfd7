/*
 * Carries an optional id and version plus a recycle-bin flag. The id and version stay null until
 * they are set.
 */
package com.velveza.aidata.plus.task.data

import unnamed.StringKey

data class EzSyncFileInformation(
    @StringKey("id") var id: String? = null,
    @StringKey("version") var version : Int? = null,
    @StringKey("isRecycleBin") var isRecycleBin: Boolean = false
)
