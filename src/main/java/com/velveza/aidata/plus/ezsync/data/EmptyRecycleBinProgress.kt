package com.velveza.aidata.plus.ezsync.data

import com.google.gson.annotations.SerializedName

/**
 * Class: EmptyRecycleBinProgress
 */
data class EmptyRecycleBinProgress(
	@SerializedName("success") val success: Boolean,
	@SerializedName("total_count") val totalCount: Int,
	@SerializedName("deleted") val deleted: Int,
	@SerializedName("start_time") val startTime: Long,
	@SerializedName("spend_time") val spendTime: Long,
	@SerializedName("remaining_time") val remainingTime: Long,
	@SerializedName("running") val running: Boolean,
	@SerializedName("errno") val error: Boolean
)
