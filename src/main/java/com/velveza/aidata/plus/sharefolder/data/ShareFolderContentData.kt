package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * The generic T lets one wrapper carry any element type; fileList is read from the key "data".
 */
data class ShareFolderContentData<T>(
	@StringKey("all")
	val all: Int,
	@StringKey("data")
	val fileList: List<T>,
	@StringKey("haslargefiles")
	val hasLargeFiles: Boolean,
	@StringKey("limit")
	val limit: Int,
	@StringKey("start")
	val start: Int,
	@StringKey("success")
	val success: Boolean,
	@StringKey("total")
	val total: Int,
)
