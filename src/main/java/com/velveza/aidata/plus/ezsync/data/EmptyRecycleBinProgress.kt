package com.velveza.aidata.plus.ezsync.data

import unnamed.StringKey

/**
 * Class: EmptyRecycleBinProgress
 */
data class EmptyRecycleBinProgress(
	@StringKey("success") val success: Boolean,
	@StringKey("total_count") val totalCount: Int,
	@StringKey("deleted") val deleted: Int,
	@StringKey("start_time") val startTime: Long,
	@StringKey("spend_time") val spendTime: Long,
	@StringKey("remaining_time") val remainingTime: Long,
	@StringKey("running") val running: Boolean,
	@StringKey("errno") val error: Boolean
)
