/*
 * Wraps a set of unrelated small operations behind one Function1, with the operation fixed by the
 * integer given at construction and the untyped input cast to whatever that branch needs. The two
 * database branches each prepare one statement on a Connection, step it and close it inside
 * try/finally. The other branches filter or test strings, pick a label, clear an input field or
 * read the configuration. An input of the wrong type fails at the branch's cast with
 * ClassCastException before any work is done. An instance keeps no state besides caseIndex, so the
 * same object can be invoked any number of times.
 */
package unnamed

import android.content.res.Resources
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

/**
 * One query or conversion chosen by caseIndex: 16 empties the share queue (table_share), 17 reads
 * the oldest waiting row of the share queue (table_share; FileAccessDbQuery); 18-21 and 23-25 the
 * rename/search dialogs' text filters and the EzSync labels, 22 the share-link label, 28 the
 * night-mode check. The app's other cases wait in ConverterDispatcherPendingCases
 * for their hosts, the Compose saver copies stay in ConverterDispatcherLibraryCopies; an unknown
 * caseIndex throws IllegalArgumentException.
 */
@Suppress("UNCHECKED_CAST")
class ConverterDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each branch returns on its own, so nothing runs after the when. Branches that only cause an
     * effect (16, 25) return Unit instead of a value.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // A single step runs the DELETE, since it yields no rows to iterate. Every row is
            // removed whatever its status, and Unit is returned.
            16 -> {
                val _connection = input as Connection
                val _sql: String = "DELETE FROM table_share"
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        _stmt.step()
                    } finally {
                        // Closing in finally releases the prepared statement even when step
                        // throws, so a failed delete does not leak it.
                        _stmt.close()
                    }
                }
                return Unit
            }
            // Returns the single row whose status is "wait" and whose accessTime sorts first, or
            // null when no row has that status.
            17 -> {
                val _connection = input as Connection
                val _sql: String = "SELECT * FROM table_share WHERE status = ? ORDER BY accessTime ASC LIMIT 1"
                return _connection.prepare(_sql).let { _stmt ->
                    try {
                        // SQLite parameter positions start at 1, so the one "?" in the query is
                        // bound at index 1.
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, "wait")
                        // Columns are looked up by name once, before stepping, so the reads below
                        // do not depend on the column order that SELECT * returns.
                        val _columnIndexOfUId: Int = CursorColumns.getColumnIndex(_stmt, "uId")
                        val _columnIndexOfServerName: Int = CursorColumns.getColumnIndex(_stmt, "serverName")
                        val _columnIndexOfHostId: Int = CursorColumns.getColumnIndex(_stmt, "hostId")
                        val _columnIndexOfAccount: Int = CursorColumns.getColumnIndex(_stmt, "account")
                        val _columnIndexOfPath: Int = CursorColumns.getColumnIndex(_stmt, "path")
                        val _columnIndexOfTargetPath: Int = CursorColumns.getColumnIndex(_stmt, "targetPath")
                        val _columnIndexOfFileName: Int = CursorColumns.getColumnIndex(_stmt, "fileName")
                        val _columnIndexOfFileType: Int = CursorColumns.getColumnIndex(_stmt, "fileType")
                        val _columnIndexOfFileInfo: Int = CursorColumns.getColumnIndex(_stmt, "fileInfo")
                        val _columnIndexOfFileSize: Int = CursorColumns.getColumnIndex(_stmt, "fileSize")
                        val _columnIndexOfFileModifyTime: Int = CursorColumns.getColumnIndex(_stmt, "fileModifyTime")
                        val _columnIndexOfUploadLength: Int = CursorColumns.getColumnIndex(_stmt, "uploadLength")
                        val _columnIndexOfErrorCode: Int = CursorColumns.getColumnIndex(_stmt, "errorCode")
                        val _columnIndexOfStatus: Int = CursorColumns.getColumnIndex(_stmt, "status")
                        val _columnIndexOfCloudType: Int = CursorColumns.getColumnIndex(_stmt, "cloudType")
                        val _columnIndexOfAccessTime: Int = CursorColumns.getColumnIndex(_stmt, "accessTime")
                        val _columnIndexOfOverwrite: Int = CursorColumns.getColumnIndex(_stmt, "overwrite")
                        val _columnIndexOfMediaTableAddTime: Int = CursorColumns.getColumnIndex(_stmt, "mediaTableAddTime")
                        // With LIMIT 1 there is at most one row. step() returns false when the
                        // query matched nothing, and the branch then yields null.
                        val _result: ShareTaskEntity? = if (_stmt.step()) {
                            val _tmpUId: Long
                            // uId is read as a Long without an isNull check. It is the only column
                            // that is not mapped to a nullable value.
                            _tmpUId = _stmt.getLong(_columnIndexOfUId)
                            val _tmpServerName: String?
                            if (_stmt.isNull(_columnIndexOfServerName)) {
                                _tmpServerName = null
                            } else {
                                _tmpServerName = _stmt.getText(_columnIndexOfServerName)
                            }
                            val _tmpHostId: String?
                            if (_stmt.isNull(_columnIndexOfHostId)) {
                                _tmpHostId = null
                            } else {
                                _tmpHostId = _stmt.getText(_columnIndexOfHostId)
                            }
                            val _tmpAccount: String?
                            if (_stmt.isNull(_columnIndexOfAccount)) {
                                _tmpAccount = null
                            } else {
                                _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                            }
                            val _tmpPath: String?
                            if (_stmt.isNull(_columnIndexOfPath)) {
                                _tmpPath = null
                            } else {
                                _tmpPath = _stmt.getText(_columnIndexOfPath)
                            }
                            val _tmpTargetPath: String?
                            if (_stmt.isNull(_columnIndexOfTargetPath)) {
                                _tmpTargetPath = null
                            } else {
                                _tmpTargetPath = _stmt.getText(_columnIndexOfTargetPath)
                            }
                            val _tmpFileName: String?
                            if (_stmt.isNull(_columnIndexOfFileName)) {
                                _tmpFileName = null
                            } else {
                                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                            }
                            val _tmpFileType: String?
                            if (_stmt.isNull(_columnIndexOfFileType)) {
                                _tmpFileType = null
                            } else {
                                _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                            }
                            val _tmpFileInfo: String?
                            if (_stmt.isNull(_columnIndexOfFileInfo)) {
                                _tmpFileInfo = null
                            } else {
                                _tmpFileInfo = _stmt.getText(_columnIndexOfFileInfo)
                            }
                            // fileSize, uploadLength and accessTime are read as text like the
                            // other columns, so callers receive them as String?.
                            val _tmpFileSize: String?
                            if (_stmt.isNull(_columnIndexOfFileSize)) {
                                _tmpFileSize = null
                            } else {
                                _tmpFileSize = _stmt.getText(_columnIndexOfFileSize)
                            }
                            val _tmpFileModifyTime: String?
                            if (_stmt.isNull(_columnIndexOfFileModifyTime)) {
                                _tmpFileModifyTime = null
                            } else {
                                _tmpFileModifyTime = _stmt.getText(_columnIndexOfFileModifyTime)
                            }
                            val _tmpUploadLength: String?
                            if (_stmt.isNull(_columnIndexOfUploadLength)) {
                                _tmpUploadLength = null
                            } else {
                                _tmpUploadLength = _stmt.getText(_columnIndexOfUploadLength)
                            }
                            val _tmpErrorCode: String?
                            if (_stmt.isNull(_columnIndexOfErrorCode)) {
                                _tmpErrorCode = null
                            } else {
                                _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode)
                            }
                            val _tmpStatus: String?
                            if (_stmt.isNull(_columnIndexOfStatus)) {
                                _tmpStatus = null
                            } else {
                                _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                            }
                            val _tmpCloudType: String?
                            if (_stmt.isNull(_columnIndexOfCloudType)) {
                                _tmpCloudType = null
                            } else {
                                _tmpCloudType = _stmt.getText(_columnIndexOfCloudType)
                            }
                            val _tmpAccessTime: String?
                            if (_stmt.isNull(_columnIndexOfAccessTime)) {
                                _tmpAccessTime = null
                            } else {
                                _tmpAccessTime = _stmt.getText(_columnIndexOfAccessTime)
                            }
                            val _tmpOverwrite: String?
                            if (_stmt.isNull(_columnIndexOfOverwrite)) {
                                _tmpOverwrite = null
                            } else {
                                _tmpOverwrite = _stmt.getText(_columnIndexOfOverwrite)
                            }
                            val _tmpMediaTableAddTime: String?
                            if (_stmt.isNull(_columnIndexOfMediaTableAddTime)) {
                                _tmpMediaTableAddTime = null
                            } else {
                                _tmpMediaTableAddTime = _stmt.getText(_columnIndexOfMediaTableAddTime)
                            }
                            // The arguments are passed by position. Since every field after uId is
                            // String?, placing two of them in the wrong order would still compile
                            // but swap their values.
                            ShareTaskEntity(_tmpUId,_tmpServerName,_tmpHostId,_tmpAccount,_tmpPath,_tmpTargetPath,_tmpFileName,_tmpFileType,_tmpFileInfo,_tmpFileSize,_tmpFileModifyTime,_tmpUploadLength,_tmpErrorCode,_tmpStatus,_tmpCloudType,_tmpAccessTime,_tmpOverwrite,_tmpMediaTableAddTime)
                        } else {
                            null
                        }
                        // The entity or null becomes the value of let and of the branch. The
                        // statement is closed in finally before it is returned.
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            24 -> {
                // Removes every character that is not allowed in a name
                return Pattern.compile("[^0-9a-zA-Z~!@#\$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                    .matcher(input as String).replaceAll("")
            }
            // The share-link label: an entry's path on the NAS (ShareLinkable; SharePathBlock 15).
            22 -> {
                return (input as ShareLinkable).shareLinkPath
            }
            23 -> {
                // True only when the text has a character that is not whitespace. For example, ""
                // and "   " give false, and " a " gives true.
                return (input as String).isNotEmpty() && input.trim().isNotEmpty()
            }
            25 -> {
                (input as TextInputEditText).setText("")
                return Unit
            }
            28 -> {
                // Night mode flag of the current configuration
                return ((input as Resources).configuration.uiMode and 0x30) == 32
            }
            21 -> {
                val file = input as EzSyncFile
                // The entry whose id is exactly "1" is always labelled "EZ Sync" whatever its
                // name. Every other entry shows its own name.
                return if (file.id != "1") file.name else "EZ Sync"
            }
            20 -> {
                val file = input as EzSyncFile
                // Same rule as case 21: id "1" maps to the fixed label "EZ Sync", and any other id
                // returns file.name.
                return if (file.id != "1") file.name else "EZ Sync"
            }
            19 -> {
                // Removes every character that is not allowed in a name
                return Pattern.compile("[^0-9a-zA-Z~!@#\$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                    .matcher(input as String).replaceAll("")
            }
            18 -> {
                // Only checks for an empty string, so "   " passes here but fails the check in
                // case 23.
                return (input as String).isNotEmpty()
            }
            else -> throw IllegalArgumentException("ConverterDispatcher: unknown kind $caseIndex")
        }
    }
}
