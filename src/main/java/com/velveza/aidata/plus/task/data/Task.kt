/*
 * Maps one task record from JSON via Gson, whose SerializedName annotation is imported here as
 * StringKey, so each snake_case key such as dest_dir fills a camelCase property.
 */
package com.velveza.aidata.plus.task.data

import com.google.gson.annotations.SerializedName as StringKey

/**
 * All properties are non-null vals without defaults, yet Gson can build this class without calling
 * its constructor, so a key missing from the JSON may still leave a field null.
 */
data class Task(
    @StringKey("app_name") val appName: String,
    @StringKey("byte_rate") val byteRate: Int,
    @StringKey("can_cancel") val canCancel: Boolean,
    @StringKey("dest_dir") val destinationDirectory: String,
    @StringKey("error") val error: Int,
    @StringKey("event_time") val eventTime: Int,
    @StringKey("has_error_list") val hasErrorList: Boolean,
    @StringKey("msg") val message: String,
    @StringKey("pid") val pid: Int,
    @StringKey("progress") val progress: Int,
    @StringKey("src_dir") val sourceDirectory: String,
    @StringKey("status") val status: String,
    @StringKey("task") val task: String,
    @StringKey("unique_id") val uniqueId: Int,
    @StringKey("user") val user: String
)
