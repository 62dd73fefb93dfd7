/*
 * Maps a progress reply with the copy-move fields minus transmit_rate and finished; file becomes
 * fileData.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderDeleteProgressResultData(
	@SerializedName("file")
	val fileData: String,
	@SerializedName("pid")
	val pid: Long,
	@SerializedName("progress")
	val progress: Float,
	@SerializedName("success")
	val success: Boolean,
)
