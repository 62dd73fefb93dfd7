/*
 * Gson-mapped, mutable progress record for one file: its name, an integer progress and a finished
 * flag.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderProgressResultData(
    @SerializedName("fileName") var fileName: String = "",
    @SerializedName("progress") var progress: Int = 0,
    @SerializedName("finished") var finished: Boolean = false
)
