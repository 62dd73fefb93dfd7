/*
 * Pairs an Int title resource id with message text, each keyed by StringKey.
 */
package com.velveza.aidata.plus.task.backup.file.data

import unnamed.StringKey

data class FileBackupInformation(
    @StringKey("title")
    val titleResourceId: Int,
    @StringKey("message")
    val message: String
)
