package com.velveza.aidata.plus.ezsync.data

import unnamed.StringKey

/**
 * Class: EzSyncFolderContent
 */
data class EzSyncFolderContent(
	@StringKey("success") val success: Boolean,
	@StringKey("data") val fileList: List<EzSyncFile>,
	@StringKey("total_count") val totalCount: Int,
	@StringKey("has_more") val hasMore: Boolean
)
