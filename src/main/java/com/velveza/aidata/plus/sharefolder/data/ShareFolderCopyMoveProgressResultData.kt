/*
 * Maps a progress reply whose file key lands in fileData and transmit_rate in transmitRate;
 * progress is a Float and pid a Long.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderCopyMoveProgressResultData(
	@SerializedName("file")
	val fileData: String,
	@SerializedName("pid")
	val pid: Long,
	@SerializedName("progress")
	val progress: Float,
	@SerializedName("success")
	val success: Boolean,
	@SerializedName("transmit_rate")
	val transmitRate: Int,
	@SerializedName("finished")
	val finished: Boolean,
)
