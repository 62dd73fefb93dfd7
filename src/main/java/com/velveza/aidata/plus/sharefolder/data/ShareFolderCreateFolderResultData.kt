/*
 * Maps a reply of five keys, cls, id, success, text and type, onto read-only properties.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderCreateFolderResultData(
	@SerializedName("cls")
	val cls: Int,
	@SerializedName("id")
	val id: String,
	@SerializedName("success")
	val success: Boolean,
	@SerializedName("text")
	val text: String,
	@SerializedName("type")
	val type: Int,
)
