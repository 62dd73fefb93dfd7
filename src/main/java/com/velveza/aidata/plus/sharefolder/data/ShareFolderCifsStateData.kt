package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the response key named in its SerializedName annotation, so renaming a property
 * leaves its key unchanged.
 */
data class ShareFolderCifsStateData(
	@SerializedName("mnt_err")
	val mntErr: Int,
	@SerializedName("mnttime")
	val mntTime: Long,
	@SerializedName("status")
	val status: Int,
	@SerializedName("success")
	val success: Boolean,
)
