/*
 * Gson maps the snake_case JSON keys onto these Kotlin properties, so the JSON names stay separate
 * from the code names. The settings are read-only vals, and the volume progress arrives as a
 * nested VolumeProgress object.
 */
package com.velveza.aidata.plus.ezsync.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection, so a key missing from the JSON leaves its property at the
 * JVM default (0, false or null) instead of failing. File version keep time is a Long, while the
 * other keep times are Int.
 */
data class EzSyncSettings(@SerializedName("volume") val volume: Int,
                          @SerializedName("max_file_version") val maxFileVersion: Int,
                          @SerializedName("file_version_keep_time") val fileVersionKeepTime: Long,
                          @SerializedName("log_max_number") val logMaxNumber: Int,
                          @SerializedName("log_keep_time") val logKeepTime: Int,
                          @SerializedName("recycle_bin_enable") val enableRecycleBin: Boolean,
                          @SerializedName("recycle_bin_keep_time") val recycleBinKeepTime: Int,
                          @SerializedName("volume_progress") val volumeProgress: VolumeProgress,
                          @SerializedName("welcome") val showWelcome: Boolean)
