package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Keys map one-to-one onto the properties named cls, id, success, text and type.
 */
data class ShareFolderCreateFolderResultData(
	@StringKey("cls")
	val cls: Int,
	@StringKey("id")
	val id: String,
	@StringKey("success")
	val success: Boolean,
	@StringKey("text")
	val text: String,
	@StringKey("type")
	val type: Int,
)
