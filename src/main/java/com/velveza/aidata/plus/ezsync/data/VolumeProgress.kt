/*
 * Holds progress for one task, read from JSON through Gson key names. It pairs done and total
 * amounts for size and for count, and adds timing values, a running flag, an error code and a
 * status string.
 */
package com.velveza.aidata.plus.ezsync.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so one instance can be updated in place as new progress arrives. Sizes
 * and counts are Int, and the three time fields are Long.
 */
data class VolumeProgress(@SerializedName("task_id") var id: Int,
                          @SerializedName("size") var size: Int,
                          @SerializedName("total_size") var totalSize: Int,

                          @SerializedName("count") var count: Int,
                          @SerializedName("total_count") var totalCount: Int,

                          @SerializedName("start_time") var startTime: Long,
                          @SerializedName("spend_time") var spendTime: Long,
                          @SerializedName("remaining_time") var remainingTime: Long,

                          @SerializedName("running") var running: Boolean,
                          @SerializedName("error_code") var errorCode: Int,
                          @SerializedName("status") var status: String)
