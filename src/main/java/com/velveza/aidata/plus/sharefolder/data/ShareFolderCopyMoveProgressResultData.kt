package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * The file key lands in fileData, and pid identifies the running job for later polling.
 */
data class ShareFolderCopyMoveProgressResultData(
	@StringKey("file")
	val fileData: String,
	@StringKey("pid")
	val pid: Long,
	@StringKey("progress")
	val progress: Float,
	@StringKey("success")
	val success: Boolean,
	@StringKey("transmit_rate")
	val transmitRate: Int,
	@StringKey("finished")
	val finished: Boolean,
)
