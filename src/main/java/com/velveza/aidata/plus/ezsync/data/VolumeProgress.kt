package com.velveza.aidata.plus.ezsync.data

import unnamed.StringKey

/**
 * Unlike EzSyncSettings, every field here is var, so one instance can be updated in place as
 * progress changes. Key strings, not property names, identify the fields, so rename properties
 * freely but keep each key.
 */
data class VolumeProgress(@StringKey("task_id") var id: Int,
                          @StringKey("size") var size: Int,
                          @StringKey("total_size") var totalSize: Int,

                          @StringKey("count") var count: Int,
                          @StringKey("total_count") var totalCount: Int,

                          @StringKey("start_time") var startTime: Long,
                          @StringKey("spend_time") var spendTime: Long,
                          @StringKey("remaining_time") var remainingTime: Long,

                          @StringKey("running") var running: Boolean,
                          @StringKey("error_code") var errorCode: Int,
                          @StringKey("status") var status: String)
