/*
 * Holds a sort request: direction goes in orderBy, property in sortBy.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderSortData(
    @SerializedName("direction") var orderBy: String,
    @SerializedName("property") var sortBy: String
)
