/*
 * Generic over the entry type T, so Gson must be given the parameterized type, such as through a
 * TypeToken, or data elements deserialize as maps.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderContentData<T>(
	@SerializedName("all")
	val all: Int,
	@SerializedName("data")
	val fileList: List<T>,
	@SerializedName("haslargefiles")
	val hasLargeFiles: Boolean,
	@SerializedName("limit")
	val limit: Int,
	@SerializedName("start")
	val start: Int,
	@SerializedName("success")
	val success: Boolean,
	@SerializedName("total")
	val total: Int,
)
