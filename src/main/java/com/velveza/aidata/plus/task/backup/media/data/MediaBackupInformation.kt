/*
 * Pairs a title resource ID with message text, each tagged with a @StringKey name.
 */
package com.velveza.aidata.plus.task.backup.media.data

import unnamed.StringKey

data class MediaBackupInformation(
    @StringKey("title") val titleResourceId: Int,
    @StringKey("message") val message: String
)
