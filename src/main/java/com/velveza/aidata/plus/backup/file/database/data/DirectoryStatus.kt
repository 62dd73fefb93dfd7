/*
 * Holds waiting, succeeded and failed counts as Longs, each zero when not given.
 */
package com.velveza.aidata.plus.backup.file.database.data

import unnamed.StringKey

data class DirectoryStatus (
    @StringKey("waitCount")
    val waitCount: Long = 0,
    @StringKey("successCount")
    val successCount: Long = 0,
    @StringKey("failCount")
    val failCount: Long = 0,
)
