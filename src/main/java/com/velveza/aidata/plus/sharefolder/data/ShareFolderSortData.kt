package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Property names differ from their keys: orderBy reads "direction" and sortBy reads "property".
 */
data class ShareFolderSortData(
    @StringKey("direction") var orderBy: String,
    @StringKey("property") var sortBy: String
)
