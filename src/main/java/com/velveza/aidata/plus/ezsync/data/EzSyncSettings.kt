package com.velveza.aidata.plus.ezsync.data

import unnamed.StringKey

data class EzSyncSettings(@StringKey("volume") val volume: Int,
                          @StringKey("max_file_version") val maxFileVersion: Int,
                          @StringKey("file_version_keep_time") val fileVersionKeepTime: Long,
                          @StringKey("log_max_number") val logMaxNumber: Int,
                          @StringKey("log_keep_time") val logKeepTime: Int,
                          @StringKey("recycle_bin_enable") val enableRecycleBin: Boolean,
                          @StringKey("recycle_bin_keep_time") val recycleBinKeepTime: Int,
                          @StringKey("volume_progress") val volumeProgress: VolumeProgress,
                          @StringKey("welcome") val showWelcome: Boolean)
