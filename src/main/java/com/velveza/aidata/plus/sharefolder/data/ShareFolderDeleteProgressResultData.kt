package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * The same as copy/move progress, but without finished or transmit_rate.
 */
data class ShareFolderDeleteProgressResultData(
	@StringKey("file")
	val fileData: String,
	@StringKey("pid")
	val pid: Long,
	@StringKey("progress")
	val progress: Float,
	@StringKey("success")
	val success: Boolean,
)
