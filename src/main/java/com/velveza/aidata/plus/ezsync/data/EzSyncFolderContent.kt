package com.velveza.aidata.plus.ezsync.data

import com.google.gson.annotations.SerializedName

/**
 * Class: EzSyncFolderContent
 */
data class EzSyncFolderContent(
	@SerializedName("success") val success: Boolean,
	@SerializedName("data") val fileList: List<EzSyncFile>,
	@SerializedName("total_count") val totalCount: Int,
	@SerializedName("has_more") val hasMore: Boolean
)
