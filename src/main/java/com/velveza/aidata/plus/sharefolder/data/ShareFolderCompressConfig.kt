package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Only name is required; omitted fields keep their defaults: 7z format, level -1, mode 1, no
 * password.
 */
data class ShareFolderCompressConfig(
	@StringKey("name") var name: String,
	@StringKey("password") var password: String? = null,
	@StringKey("format") var format: String = "7z",
	@StringKey("level") var level: Int = -1,
	@StringKey("mode") var mode: Int = 1
)
