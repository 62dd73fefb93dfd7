/*
 * Dispatches one Function1 over an integer kind fixed at construction: some kinds return constants
 * or advance a statement. Kinds 6, 7 and 8 each take a Connection, prepare one SQL statement on
 * table_upload, run it and close it in a finally block. Kind 6 returns at most one row as an
 * UploadTaskEntity, kind 7 returns a Long count, and kind 8 returns the number of rows its update
 * changed. Any kind without a branch here, including 1, 2 and 5, throws IllegalArgumentException.
 */
package unnamed

import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity

/**
 * Single-argument function whose behaviour is selected by [kind]: value/vector conversions,
 * upload-table queries and a few small callbacks.
 */
public class ConversionFunction(val kind: Int) : Function1<Any?, Any?> {
  /**
   * Each branch casts p0 to the type it expects, so an argument of any other type throws
   * ClassCastException. The library value/vector conversion kinds (1, 2, 5, 9, 10 and up) are kept
   * aside in ConversionFunctionLibraryCopies.kt.
   */
  public override operator fun invoke(p0: Any?): Any? = when (kind) {
      // Kind 0 ignores p0 and returns true for every input.
      0 -> true
      // Kind 3 ignores p0 and returns Unit.
      3 -> Unit
      // Kind 4 advances the given statement by one step and returns what step() returns; it does
      // not close the statement, so whoever passed it in still has to.
      4 -> { val s = p0 as SqlStatement
    s.step()
}
      // Kind 6 fetches the single upload with status 'wait' that has the smallest accessTime.
      6 -> { val db = p0 as Connection
    val stmt = db.prepare("SELECT * FROM table_upload WHERE status = ? ORDER BY accessTime ASC LIMIT 1")
    try {
        // Placeholder indices start at 1, so this fills the only ? in the query.
        stmt.bindText(1, "wait")
        // Column positions are looked up by name once, before stepping, so the reads below do not
        // depend on the column order that SELECT * produces.
        val _cursorIndexOfUId = CursorColumns.getColumnIndex(stmt, "uId")
        val _cursorIndexOfServerName = CursorColumns.getColumnIndex(stmt, "serverName")
        val _cursorIndexOfHostId = CursorColumns.getColumnIndex(stmt, "hostId")
        val _cursorIndexOfAccount = CursorColumns.getColumnIndex(stmt, "account")
        val _cursorIndexOfPath = CursorColumns.getColumnIndex(stmt, "path")
        val _cursorIndexOfTargetPath = CursorColumns.getColumnIndex(stmt, "targetPath")
        val _cursorIndexOfFileName = CursorColumns.getColumnIndex(stmt, "fileName")
        val _cursorIndexOfFileType = CursorColumns.getColumnIndex(stmt, "fileType")
        val _cursorIndexOfFileInfo = CursorColumns.getColumnIndex(stmt, "fileInfo")
        val _cursorIndexOfFileSize = CursorColumns.getColumnIndex(stmt, "fileSize")
        val _cursorIndexOfFileModifyTime = CursorColumns.getColumnIndex(stmt, "fileModifyTime")
        val _cursorIndexOfUploadLength = CursorColumns.getColumnIndex(stmt, "uploadLength")
        val _cursorIndexOfErrorCode = CursorColumns.getColumnIndex(stmt, "errorCode")
        val _cursorIndexOfStatus = CursorColumns.getColumnIndex(stmt, "status")
        val _cursorIndexOfCloudType = CursorColumns.getColumnIndex(stmt, "cloudType")
        val _cursorIndexOfAccessTime = CursorColumns.getColumnIndex(stmt, "accessTime")
        val _cursorIndexOfOverwrite = CursorColumns.getColumnIndex(stmt, "overwrite")
        val _cursorIndexOfMediaTableAddTime = CursorColumns.getColumnIndex(stmt, "mediaTableAddTime")
        // Stays null when no row has status 'wait', so an empty queue gives the caller null, not
        // an exception.
        val _result: UploadTaskEntity?
        if (stmt.step()) {
            val _tmpUId: Long
            // uId is read with getLong and without a null check, which makes it the only field
            // here that is never null.
            _tmpUId = stmt.getLong(_cursorIndexOfUId)
            val _tmpServerName: String?
            if (stmt.isNull(_cursorIndexOfServerName)) {
                _tmpServerName = null
            } else {
                _tmpServerName = stmt.getText(_cursorIndexOfServerName)
            }
            val _tmpHostId: String?
            if (stmt.isNull(_cursorIndexOfHostId)) {
                _tmpHostId = null
            } else {
                _tmpHostId = stmt.getText(_cursorIndexOfHostId)
            }
            val _tmpAccount: String?
            if (stmt.isNull(_cursorIndexOfAccount)) {
                _tmpAccount = null
            } else {
                _tmpAccount = stmt.getText(_cursorIndexOfAccount)
            }
            val _tmpPath: String?
            if (stmt.isNull(_cursorIndexOfPath)) {
                _tmpPath = null
            } else {
                _tmpPath = stmt.getText(_cursorIndexOfPath)
            }
            val _tmpTargetPath: String?
            if (stmt.isNull(_cursorIndexOfTargetPath)) {
                _tmpTargetPath = null
            } else {
                _tmpTargetPath = stmt.getText(_cursorIndexOfTargetPath)
            }
            val _tmpFileName: String?
            if (stmt.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null
            } else {
                _tmpFileName = stmt.getText(_cursorIndexOfFileName)
            }
            val _tmpFileType: String?
            if (stmt.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null
            } else {
                _tmpFileType = stmt.getText(_cursorIndexOfFileType)
            }
            val _tmpFileInfo: String?
            if (stmt.isNull(_cursorIndexOfFileInfo)) {
                _tmpFileInfo = null
            } else {
                _tmpFileInfo = stmt.getText(_cursorIndexOfFileInfo)
            }
            // fileSize and every later column are read as text, not numbers, so a NULL column
            // becomes null rather than an empty string or 0.
            val _tmpFileSize: String?
            if (stmt.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null
            } else {
                _tmpFileSize = stmt.getText(_cursorIndexOfFileSize)
            }
            val _tmpFileModifyTime: String?
            if (stmt.isNull(_cursorIndexOfFileModifyTime)) {
                _tmpFileModifyTime = null
            } else {
                _tmpFileModifyTime = stmt.getText(_cursorIndexOfFileModifyTime)
            }
            val _tmpUploadLength: String?
            if (stmt.isNull(_cursorIndexOfUploadLength)) {
                _tmpUploadLength = null
            } else {
                _tmpUploadLength = stmt.getText(_cursorIndexOfUploadLength)
            }
            val _tmpErrorCode: String?
            if (stmt.isNull(_cursorIndexOfErrorCode)) {
                _tmpErrorCode = null
            } else {
                _tmpErrorCode = stmt.getText(_cursorIndexOfErrorCode)
            }
            val _tmpStatus: String?
            if (stmt.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
            } else {
                _tmpStatus = stmt.getText(_cursorIndexOfStatus)
            }
            val _tmpCloudType: String?
            if (stmt.isNull(_cursorIndexOfCloudType)) {
                _tmpCloudType = null
            } else {
                _tmpCloudType = stmt.getText(_cursorIndexOfCloudType)
            }
            val _tmpAccessTime: String?
            if (stmt.isNull(_cursorIndexOfAccessTime)) {
                _tmpAccessTime = null
            } else {
                _tmpAccessTime = stmt.getText(_cursorIndexOfAccessTime)
            }
            val _tmpOverwrite: String?
            if (stmt.isNull(_cursorIndexOfOverwrite)) {
                _tmpOverwrite = null
            } else {
                _tmpOverwrite = stmt.getText(_cursorIndexOfOverwrite)
            }
            val _tmpMediaTableAddTime: String?
            if (stmt.isNull(_cursorIndexOfMediaTableAddTime)) {
                _tmpMediaTableAddTime = null
            } else {
                _tmpMediaTableAddTime = stmt.getText(_cursorIndexOfMediaTableAddTime)
            }
            // Arguments are positional and almost all are String?, so swapping two of them would
            // still compile but would fill the wrong entity fields.
            _result = UploadTaskEntity(_tmpUId,_tmpServerName,_tmpHostId,_tmpAccount,_tmpPath,_tmpTargetPath,_tmpFileName,_tmpFileType,_tmpFileInfo,_tmpFileSize,_tmpFileModifyTime,_tmpUploadLength,_tmpErrorCode,_tmpStatus,_tmpCloudType,_tmpAccessTime,_tmpOverwrite,_tmpMediaTableAddTime)
        } else {
            _result = null
        }
        _result
    } finally {
        // Runs whether the read succeeds or throws, so the statement is closed on both paths.
        stmt.close()
    }
}
      // Kind 7 counts rows whose status is 'pause' or 'wait'; COUNT(uId) skips rows whose uId is
      // NULL.
      7 -> { val db = p0 as Connection
    val stmt = db.prepare("SELECT COUNT(uId) FROM table_upload WHERE status = 'pause' OR status = 'wait'")
    try {
        val _result: Long
        if (stmt.step()) {
            _result = stmt.getLong(0)
        } else {
            // A COUNT query always yields one row, so this is only a fallback; no matching rows
            // already gives 0 from getLong above.
            _result = 0
        }
        _result
    } finally {
        stmt.close()
    }
}
      // Kind 8 sets errorCode on every waiting row to an empty string, not to NULL.
      8 -> { val db = p0 as Connection
    val stmt = db.prepare("UPDATE table_upload SET errorCode = '' WHERE status = 'wait'")
    try {
        stmt.step()
        // Read on the same connection right after the step, so it reflects this UPDATE; with three
        // waiting rows it returns 3.
        ConnectionUtil.getTotalChangedRows(db)
    } finally {
        stmt.close()
    }
}
      else -> throw IllegalArgumentException("ConversionFunction kind $kind")
    }
}
