/*
 * Display state for one backup record, with optional directory and task links; the defaults give
 * the default icon, empty text and status 0.
 */
package com.velveza.aidata.plus.task.backup.file.data

import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import unnamed.StringKey

data class FileBackupRecordStatus(
    @StringKey("icon")
    val icon: Int = R.drawable.ic_task_backup_default,
    @StringKey("title")
    val title: String = "",
    @StringKey("message")
    val message: String = "",
    @StringKey("status")
    val status: Int = 0,
    @StringKey("directory")
    val directory: FileBackupDirectory? = null,
    @StringKey("task")
    val task: FileBackupTask? = null
) {
    /**
     * Only the directory decides this, so a record with both links set counts as a directory.
     */
    fun isDirectory() = directory != null
}
