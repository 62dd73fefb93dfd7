/*
 * Groups a source and target path with optional EzSyncFileInformation and
 * ShareFolderFileInformation details and can serialize itself to a JSON string.
 */
package com.velveza.aidata.plus.task.data

import com.google.gson.Gson
import unnamed.StringKey

data class TaskInfoData (
    @StringKey("sourcePath") val sourcePath: String = "",
    @StringKey("targetPath") val targetPath: String = "",
    @StringKey("ezSyncFileInfo") val ezSyncFileInfo: EzSyncFileInformation? = null,
    @StringKey("shareFolderFileInfo") val shareFolderFileInfo: ShareFolderFileInformation? = null
) {
    /**
     * Every call creates a new Gson instance.
     */
    fun convertToJsonString(): String {
        // A default Gson instance leaves out null fields, so an absent nested info object produces
        // no key at all.
        return Gson().toJson(this)
    }
}
