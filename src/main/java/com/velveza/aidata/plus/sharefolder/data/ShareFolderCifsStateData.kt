package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Each property maps to the response key named in its StringKey annotation, so renaming a property
 * leaves its key unchanged.
 */
data class ShareFolderCifsStateData(
	@StringKey("mnt_err")
	val mntErr: Int,
	@StringKey("mnttime")
	val mntTime: Long,
	@StringKey("status")
	val status: Int,
	@StringKey("success")
	val success: Boolean,
)
