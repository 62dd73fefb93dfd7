/*
 * Runs one of 23 fixed actions, chosen by the kind given at construction, against the object
 * passed to apply. Kind 18 treats that object as a line of text and prefixes it. Every other kind
 * casts it to a Connection, prepares one SQL statement, binds the stored string, steps it and
 * closes it in a finally block. Those statements delete, count, list or reset rows in the backup,
 * file backup, directory, download, upload and record tables. The return type depends on the kind:
 * Unit, a boxed Long or Integer, one entity or null, a list, or a DirectoryStatus, so callers must
 * cast to match the kind they built.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.database.data.DirectoryStatus;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.search.database.RecordEntity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;

import kotlin.Unit;

/* Database query bodies chosen by kind; the string argument is bound as the query parameter. */
public final class TransferTaskQuery implements ValueFunction {

    /**
     * Picks the branch that apply runs. Values 0 to 21 each have their own case. Any other int,
     * including negatives and 22, falls to the default branch and deletes upload rows.
     */
    public final int kind;

    /**
     * The one input each branch uses. Most branches bind it as a status, a targetPath or LIKE
     * pattern, a record type, or an accessTime. In kind 18 it is the prefix instead. It is final,
     * so an instance always repeats the same action.
     */
    public final String argument;

    /**
     * The string comes first and the kind second, the reverse of the field order. Neither value is
     * checked here, so an out-of-range kind or a null string only shows its effect when apply
     * runs.
     */
    public TransferTaskQuery(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    /**
     * Each call prepares a new statement, so one instance can be applied repeatedly. All database
     * work happens on the passed object: nothing is cached between calls. For any kind except 18,
     * obj must be a Connection or the cast throws ClassCastException before any SQL runs.
     */
    @Override
    public final Object apply(Object obj) {
        // The cases share no code. A query change for one table therefore has to be repeated in
        // each sibling case that reads the same columns, such as kinds 2 and 3, or 5, 6 and 8.
        switch (this.kind) {
            case 0: {
                String status = this.argument;
                // Every backup row with the given status is deleted. There is no result to return,
                // so Unit stands in for one.
                SqlStatement statement = ((Connection) obj).prepare("DELETE FROM table_backup WHERE status = ?");
                // The bind happens inside the try, so the statement opened by prepare is closed
                // even when binding fails. If prepare itself throws, there is nothing to close and
                // the exception propagates directly.
                try {
                    statement.bindText(1, status);
                    // A single step is enough for a DELETE: the statement runs once and removes
                    // every matching row. Its boolean result is ignored because a DELETE returns
                    // no rows.
                    statement.step();
                } finally {
                    // Closing in finally releases the statement on every path, including when bind
                    // or step throws. The same pattern appears in every database branch below.
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Counts backup rows whose status equals the argument. A null uId would not be
            // counted, because SQL COUNT(column) skips NULLs.
            case 1: {
                String status = this.argument;
                SqlStatement statement = ((Connection) obj).prepare("SELECT COUNT(uId) FROM table_backup WHERE status = ?");
                long count;
                try {
                    statement.bindText(1, status);
                    // An aggregate without GROUP BY returns one row even when nothing matches, so
                    // step normally succeeds and getLong(0) yields 0 for no matches. The 0L
                    // fallback covers only the case where step reports no row at all. Result
                    // columns are read from index 0, while bound parameters start at index 1.
                    count = statement.step() ? statement.getLong(0) : 0L;
                } finally {
                    statement.close();
                }
                // The count is boxed as a Long, whereas the reset branches return an Integer.
                // Callers must unbox the right type for each kind.
                return Long.valueOf(count);
            }
            case 2: {
                String status = this.argument;
                // Selects the single backup row with the given status whose mediaTableAddTime
                // sorts lowest. With rows at 30, 10 and 20, the row at 10 is returned. Only that
                // one row is ever materialized.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_backup WHERE status = ? ORDER BY mediaTableAddTime ASC LIMIT 1");
                // Stays null when no row matches, which is the only way this branch returns null.
                BackupTaskEntity result = null;
                try {
                    statement.bindText(1, status);
                    // Each column index is looked up by name once, before stepping, so the mapping
                    // does not depend on the column order that SELECT * produces. The lookups
                    // happen after binding but before the first step.
                    int uIdIndex = CursorColumns.columnIndex(statement, "uId");
                    int serverNameIndex = CursorColumns.columnIndex(statement, "serverName");
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                    int errorCodeIndex = CursorColumns.columnIndex(statement, "errorCode");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    int mediaTableAddTimeIndex = CursorColumns.columnIndex(statement, "mediaTableAddTime");
                    // An if rather than a loop: at most one row is read, which matches the LIMIT 1
                    // in the query.
                    if (statement.step()) {
                        // uId is read as a long with no null check, unlike every other column in
                        // this row.
                        long uId = statement.getLong(uIdIndex);
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // Java null rather than whatever getText would return for it.
                        String serverName = statement.isNull(serverNameIndex) ? null : statement.getText(serverNameIndex);
                        String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                        String targetPath = statement.isNull(targetPathIndex) ? null : statement.getText(targetPathIndex);
                        String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                        String errorCode = statement.isNull(errorCodeIndex) ? null : statement.getText(errorCodeIndex);
                        String rowStatus = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        String mediaTableAddTime = statement.isNull(mediaTableAddTimeIndex) ? null : statement.getText(mediaTableAddTimeIndex);
                        // All seventeen values after uId are Strings. Swapping two of them would
                        // still compile, so this argument order must be kept in step with the
                        // entity constructor by hand.
                        result = new BackupTaskEntity(uId, serverName, hostId, account, path, targetPath, fileName, fileType, fileInfo, fileSize, fileModifyTime, uploadLength, errorCode, rowStatus, cloudType, accessTime, overwrite, mediaTableAddTime);
                    }
                } finally {
                    statement.close();
                }
                // Returned after finally has closed the statement. The entity holds plain Strings
                // copied out by getText, not the statement itself.
                return result;
            }
            case 3: {
                String targetPathArgument = this.argument;
                // Returns backup rows for one exact targetPath that are waiting or succeeded, all
                // waiting rows first, each group oldest by mediaTableAddTime. For rows (success,
                // 1), (wait, 5), (wait, 2) the order is wait 2, wait 5, success 1. Rows with any
                // other status, including fail, are left out.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_backup WHERE targetPath = ? AND (status = 'wait' OR status = 'success') ORDER BY (CASE status WHEN 'wait' THEN 1 WHEN 'success' THEN 2 END) ASC, mediaTableAddTime ASC");
                ArrayList<BackupTaskEntity> list;
                try {
                    // Bound as an exact equality value, not a pattern, unlike the LIKE queries in
                    // kinds 6 to 10.
                    statement.bindText(1, targetPathArgument);
                    int uIdIndex = CursorColumns.columnIndex(statement, "uId");
                    int serverNameIndex = CursorColumns.columnIndex(statement, "serverName");
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                    int errorCodeIndex = CursorColumns.columnIndex(statement, "errorCode");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    int mediaTableAddTimeIndex = CursorColumns.columnIndex(statement, "mediaTableAddTime");
                    // The list is created before the loop, so a query with no matches returns an
                    // empty list, never null.
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long uId = statement.getLong(uIdIndex);
                        String serverName = statement.isNull(serverNameIndex) ? null : statement.getText(serverNameIndex);
                        String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                        String targetPath = statement.isNull(targetPathIndex) ? null : statement.getText(targetPathIndex);
                        String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                        String errorCode = statement.isNull(errorCodeIndex) ? null : statement.getText(errorCodeIndex);
                        // Named rowStatus so it is not confused with the status argument bound in
                        // the sibling branches. Here it is always wait or success, because of the
                        // WHERE clause.
                        String rowStatus = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        String mediaTableAddTime = statement.isNull(mediaTableAddTimeIndex) ? null : statement.getText(mediaTableAddTimeIndex);
                        // Uses the same eighteen-argument order as kind 2, so the two branches
                        // must change together if the constructor changes.
                        list.add(new BackupTaskEntity(uId, serverName, hostId, account, path, targetPath, fileName, fileType, fileInfo, fileSize, fileModifyTime, uploadLength, errorCode, rowStatus, cloudType, accessTime, overwrite, mediaTableAddTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 4: {
                Connection connection = (Connection) obj;
                // Moves every backup row in status fail back to wait and stamps it with the
                // argument as accessTime, all in one statement. Rows in any other status are
                // untouched.
                SqlStatement statement = connection.prepare("UPDATE table_backup SET status = ?, accessTime = ? WHERE status = ?");
                int changes;
                try {
                    // The two status values are bound as parameters even though they are
                    // constants. This keeps parameter 2 the only value that comes from the
                    // argument.
                    statement.bindText(1, "wait");
                    String accessTime = this.argument;
                    // A null argument binds SQL NULL, so the reset rows end up with no accessTime
                    // rather than the binding failing.
                    if (accessTime == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, accessTime);
                    }
                    statement.bindText(3, "fail");
                    // One step executes the UPDATE for all matching rows. Its boolean result is
                    // ignored because an UPDATE returns no rows.
                    statement.step();
                    // Read after step and before close. The returned value is therefore taken once
                    // this update has run on the same connection.
                    changes = ConnectionUtil.getTotalChangedRows((Connection) connection);
                } finally {
                    statement.close();
                }
                // Boxed as an Integer, unlike the Long counts returned by the SELECT COUNT
                // branches.
                return Integer.valueOf(changes);
            }
            case 5: {
                String status = this.argument;
                // Lists every file backup row with the given status, oldest accessTime first.
                // There is no LIMIT, so the whole matching set is loaded into memory.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_file_backup WHERE status = ? ORDER BY accessTime ASC");
                ArrayList<FileBackupTask> list;
                try {
                    statement.bindText(1, status);
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                    // This table names its error column error, while the backup, download and
                    // upload tables use errorCode. Copying a column list between branches has to
                    // account for that.
                    int errorIndex = CursorColumns.columnIndex(statement, "error");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int visibilityIndex = CursorColumns.columnIndex(statement, "visibility");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        // path and targetPath are read without an isNull check, unlike the other
                        // text columns. This mapping therefore treats them as always present.
                        String path = statement.getText(pathIndex);
                        String targetPath = statement.getText(targetPathIndex);
                        String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                        String error = statement.isNull(errorIndex) ? null : statement.getText(errorIndex);
                        String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        // visibility is read as a long and narrowed to int. A stored value outside
                        // the int range would wrap, for example 4294967297 becomes 1. This column
                        // is read without an isNull check.
                        int visibility = (int) statement.getLong(visibilityIndex);
                        String rowStatus = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        // FileBackupTask takes fileSize before fileInfo and visibility before
                        // status, a different order from BackupTaskEntity. Arguments must follow
                        // this constructor, not the backup one.
                        list.add(new FileBackupTask(hostId, account, path, targetPath, fileName, fileType, fileSize, fileModifyTime, fileInfo, uploadLength, error, overwrite, cloudType, accessTime, visibility, rowStatus));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 6: {
                String targetPathPrefix = this.argument;
                // Appending '%' in SQL makes the argument a prefix: "/a/b" matches "/a/b", "/a/bc"
                // and "/a/b/x". A % or _ inside the argument still acts as a LIKE wildcard. Rows
                // whose visibility equals '1' are excluded. A NULL visibility is excluded too,
                // because NULL != '1' is not true.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_file_backup WHERE targetPath LIKE ? || '%' AND visibility != '1' AND (status = 'wait' OR status = 'success') ORDER BY (CASE status WHEN 'wait' THEN 1 WHEN 'success' THEN 2 END) ASC, accessTime ASC");
                ArrayList<FileBackupTask> list;
                try {
                    // Only the prefix is bound. The trailing '%' is added inside the SQL, so
                    // callers pass a plain path here, unlike kinds 7 and 8.
                    statement.bindText(1, targetPathPrefix);
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                    int errorIndex = CursorColumns.columnIndex(statement, "error");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int visibilityIndex = CursorColumns.columnIndex(statement, "visibility");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    list = new ArrayList<>();
                    // Rows arrive already grouped, wait before success and then by accessTime.
                    // Because the list keeps insertion order, callers see that same ordering.
                    while (statement.step()) {
                        String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        String path = statement.getText(pathIndex);
                        String targetPath = statement.getText(targetPathIndex);
                        String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                        String error = statement.isNull(errorIndex) ? null : statement.getText(errorIndex);
                        String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        int visibility = (int) statement.getLong(visibilityIndex);
                        String rowStatus = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        list.add(new FileBackupTask(hostId, account, path, targetPath, fileName, fileType, fileSize, fileModifyTime, fileInfo, uploadLength, error, overwrite, cloudType, accessTime, visibility, rowStatus));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 7: {
                String targetPathPattern = this.argument;
                // The argument is the complete LIKE pattern, with no '%' appended. Callers must
                // include their own wildcards: "/a/%" matches entries below /a/, while "/a/" alone
                // matches only that exact path.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_file_backup_directory WHERE targetPath LIKE ?");
                ArrayList<FileBackupDirectory> list;
                try {
                    statement.bindText(1, targetPathPattern);
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // path, targetPath and name are read without null checks. Only accessTime
                        // is mapped to null when the column is NULL.
                        String path = statement.getText(pathIndex);
                        String targetPath = statement.getText(targetPathIndex);
                        String name = statement.getText(nameIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        // Arguments go in the column order path, targetPath, name, accessTime,
                        // which is also the order of the index lookups above.
                        list.add(new FileBackupDirectory(path, targetPath, name, accessTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 8: {
                String targetPathPattern = this.argument;
                // Like kind 6, rows with visibility '1' are dropped, but the argument is used as a
                // full LIKE pattern. No status filter or ORDER BY applies, so rows of every status
                // come back in whatever order the database returns them.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_file_backup WHERE targetPath LIKE ? AND visibility != '1'");
                ArrayList<FileBackupTask> list;
                try {
                    statement.bindText(1, targetPathPattern);
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                    int errorIndex = CursorColumns.columnIndex(statement, "error");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int visibilityIndex = CursorColumns.columnIndex(statement, "visibility");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        // These reads mirror kind 5: path and targetPath have no null guard, and
                        // visibility is narrowed from long to int.
                        String path = statement.getText(pathIndex);
                        String targetPath = statement.getText(targetPathIndex);
                        String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                        String error = statement.isNull(errorIndex) ? null : statement.getText(errorIndex);
                        String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        int visibility = (int) statement.getLong(visibilityIndex);
                        String rowStatus = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        list.add(new FileBackupTask(hostId, account, path, targetPath, fileName, fileType, fileSize, fileModifyTime, fileInfo, uploadLength, error, overwrite, cloudType, accessTime, visibility, rowStatus));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 9: {
                String targetPathPrefix = this.argument;
                // Lists directory rows whose targetPath starts with the argument, because '%' is
                // appended in SQL just as in kind 6. No ORDER BY applies, so list order is
                // whatever the database returns.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_file_backup_directory WHERE targetPath LIKE ? || '%'");
                ArrayList<FileBackupDirectory> list;
                try {
                    statement.bindText(1, targetPathPrefix);
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        String path = statement.getText(pathIndex);
                        String targetPath = statement.getText(targetPathIndex);
                        String name = statement.getText(nameIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        list.add(new FileBackupDirectory(path, targetPath, name, accessTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 10: {
                String targetPathPrefix = this.argument;
                // Tallies wait, success and fail rows under a targetPath prefix in one pass. Each
                // COUNT(CASE ... THEN 1 END) counts only rows where its CASE produces 1; other
                // statuses yield NULL and are skipped. With statuses wait, wait, fail and paused
                // the result is 2, 0, 1.
                SqlStatement statement = ((Connection) obj).prepare("SELECT COUNT(CASE WHEN status = 'wait' THEN 1 END) AS waitCount, COUNT(CASE WHEN status = 'success' THEN 1 END) AS successCount, COUNT(CASE WHEN status = 'fail' THEN 1 END) AS failCount FROM table_file_backup WHERE targetPath LIKE ? || '%'");
                try {
                    statement.bindText(1, targetPathPrefix);
                    // An aggregate without GROUP BY yields one row even when nothing matches,
                    // giving three zeros in that case. The branch still checks step and throws
                    // IllegalStateException when no row is reported.
                    if (!statement.step()) {
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.velveza.aidata.plus.backup.`file`.database.`data`.DirectoryStatus>.");
                    }
                    // Read by position rather than by name. Index 0, 1 and 2 must stay in the same
                    // order as waitCount, successCount and failCount in the SELECT.
                    long waitCount = statement.getLong(0);
                    long successCount = statement.getLong(1);
                    long failCount = statement.getLong(2);
                    // Returned from inside the try. finally still closes the statement before
                    // control reaches the caller.
                    return new DirectoryStatus(waitCount, successCount, failCount);
                } finally {
                    statement.close();
                }
            }
            case 11: {
                String status = this.argument;
                // Counts file backup rows with the given status. It counts non-null path values,
                // because this table has no uId column to count.
                SqlStatement statement = ((Connection) obj).prepare("SELECT COUNT(path) FROM table_file_backup WHERE status = ?");
                long count;
                try {
                    statement.bindText(1, status);
                    count = statement.step() ? statement.getLong(0) : 0L;
                } finally {
                    statement.close();
                }
                return Long.valueOf(count);
            }
            case 12: {
                String status = this.argument;
                // Returns the download row with the given status whose accessTime sorts first, or
                // null when none matches. With no ORDER BY tie-breaker, which of several rows
                // sharing the lowest accessTime is returned is left to the database.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_download WHERE status = ? ORDER BY accessTime ASC LIMIT 1");
                DownloadTaskEntity result = null;
                try {
                    statement.bindText(1, status);
                    int uIdIndex = CursorColumns.columnIndex(statement, "uId");
                    int serverNameIndex = CursorColumns.columnIndex(statement, "serverName");
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int downloadLengthIndex = CursorColumns.columnIndex(statement, "downloadLength");
                    int errorCodeIndex = CursorColumns.columnIndex(statement, "errorCode");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    if (statement.step()) {
                        // Unlike the backup and upload branches, the download entity is built with
                        // its no-argument constructor and filled field by field. Column-to-field
                        // pairing is therefore by name, not by argument position.
                        DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
                        downloadTaskEntity.uId = statement.getLong(uIdIndex);
                        downloadTaskEntity.serverName = statement.isNull(serverNameIndex) ? null : statement.getText(serverNameIndex);
                        downloadTaskEntity.hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        downloadTaskEntity.account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        downloadTaskEntity.path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                        downloadTaskEntity.targetPath = statement.isNull(targetPathIndex) ? null : statement.getText(targetPathIndex);
                        downloadTaskEntity.fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        downloadTaskEntity.fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        downloadTaskEntity.fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        downloadTaskEntity.fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        downloadTaskEntity.fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        downloadTaskEntity.downloadLength = statement.isNull(downloadLengthIndex) ? null : statement.getText(downloadLengthIndex);
                        downloadTaskEntity.errorCode = statement.isNull(errorCodeIndex) ? null : statement.getText(errorCodeIndex);
                        downloadTaskEntity.status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        downloadTaskEntity.cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        downloadTaskEntity.accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        downloadTaskEntity.overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        result = downloadTaskEntity;
                    }
                } finally {
                    statement.close();
                }
                // Null signals that no download row matched. The statement is already closed by
                // this point.
                return result;
            }
            case 13: {
                String status = this.argument;
                // Counts download rows by status using COUNT(uId). With one row per match, the
                // result is 0 when nothing matches.
                SqlStatement statement = ((Connection) obj).prepare("SELECT COUNT(uId) FROM table_download WHERE status = ?");
                long count;
                try {
                    statement.bindText(1, status);
                    count = statement.step() ? statement.getLong(0) : 0L;
                } finally {
                    statement.close();
                }
                return Long.valueOf(count);
            }
            case 14: {
                String status = this.argument;
                // The list form of kind 12: every matching download row, oldest accessTime first,
                // with no LIMIT.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_download WHERE status = ? ORDER BY accessTime ASC");
                ArrayList<DownloadTaskEntity> list;
                try {
                    statement.bindText(1, status);
                    int uIdIndex = CursorColumns.columnIndex(statement, "uId");
                    int serverNameIndex = CursorColumns.columnIndex(statement, "serverName");
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int downloadLengthIndex = CursorColumns.columnIndex(statement, "downloadLength");
                    int errorCodeIndex = CursorColumns.columnIndex(statement, "errorCode");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    // Each loop pass creates a new entity, so the list never holds the same object
                    // twice. An empty result gives an empty list.
                    list = new ArrayList<>();
                    while (statement.step()) {
                        DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
                        downloadTaskEntity.uId = statement.getLong(uIdIndex);
                        downloadTaskEntity.serverName = statement.isNull(serverNameIndex) ? null : statement.getText(serverNameIndex);
                        downloadTaskEntity.hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        downloadTaskEntity.account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        downloadTaskEntity.path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                        downloadTaskEntity.targetPath = statement.isNull(targetPathIndex) ? null : statement.getText(targetPathIndex);
                        downloadTaskEntity.fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        downloadTaskEntity.fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        downloadTaskEntity.fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        downloadTaskEntity.fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        downloadTaskEntity.fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        downloadTaskEntity.downloadLength = statement.isNull(downloadLengthIndex) ? null : statement.getText(downloadLengthIndex);
                        downloadTaskEntity.errorCode = statement.isNull(errorCodeIndex) ? null : statement.getText(errorCodeIndex);
                        downloadTaskEntity.status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        downloadTaskEntity.cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        downloadTaskEntity.accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        downloadTaskEntity.overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        list.add(downloadTaskEntity);
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 15: {
                Connection connection = (Connection) obj;
                // The download counterpart of kind 4. It moves every fail row to wait and sets
                // accessTime to the argument.
                SqlStatement statement = connection.prepare("UPDATE table_download SET status = ?, accessTime = ? WHERE status = ?");
                int changes;
                try {
                    statement.bindText(1, "wait");
                    String accessTime = this.argument;
                    // The same null handling as kind 4: a null argument clears accessTime on the
                    // reset rows.
                    if (accessTime == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, accessTime);
                    }
                    statement.bindText(3, "fail");
                    statement.step();
                    changes = ConnectionUtil.getTotalChangedRows((Connection) connection);
                } finally {
                    statement.close();
                }
                return Integer.valueOf(changes);
            }
            case 16: {
                String status = this.argument;
                // Deletes every download row whose status equals the argument, then returns Unit,
                // as kind 0 does for backups.
                SqlStatement statement = ((Connection) obj).prepare("DELETE FROM table_download WHERE status = ?");
                try {
                    statement.bindText(1, status);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                String type = this.argument;
                // Returns up to twenty records of one type, newest accessTime first. The limit is
                // a bound parameter rather than text in the SQL, so changing it means changing the
                // bindLong value.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM record WHERE type = ? ORDER BY accessTime DESC LIMIT ?");
                ArrayList<RecordEntity> list;
                try {
                    statement.bindText(1, type);
                    // Parameter 2 is the LIMIT. Binding 20 means a type with 35 records yields the
                    // 20 most recent.
                    statement.bindLong(2, 20L);
                    int contentIndex = CursorColumns.columnIndex(statement, "content");
                    int typeIndex = CursorColumns.columnIndex(statement, "type");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        RecordEntity recordEntity = new RecordEntity();
                        // content and type are read without isNull checks, while accessTime below
                        // gets one.
                        recordEntity.content = statement.getText(contentIndex);
                        recordEntity.type = statement.getText(typeIndex);
                        // A NULL accessTime is stored as a Java null. Under DESC ordering in
                        // SQLite, NULLs sort last, so such records appear at the end of the list.
                        if (statement.isNull(accessTimeIndex)) {
                            recordEntity.accessTime = null;
                        } else {
                            recordEntity.accessTime = statement.getText(accessTimeIndex);
                        }
                        list.add(recordEntity);
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 18: {
                // Prefixes a non-blank line; a blank line becomes the longer of itself and the prefix.
                String line = (String) obj;
                // Here the argument is the prefix and obj is the line. Both must be non-null: a
                // null prefix fails at prefix.length() or at concat.
                String prefix = this.argument;
                if (StringUtils.isBlank(line)) {
                    // Blank input keeps whichever is longer. A one-space line with a
                    // three-character prefix returns the prefix. A five-space line with the same
                    // prefix returns the line unchanged. At equal lengths, the line is returned.
                    if (line.length() < prefix.length()) {
                        return prefix;
                    }
                    return line;
                }
                // String.concat puts the prefix in front, so prefix "> " and line "abc" give ">
                // abc".
                return prefix.concat(line);
            }
            case 19: {
                String status = this.argument;
                // Lists every upload row with the given status, oldest accessTime first. The
                // mapping mirrors kind 3 column for column.
                SqlStatement statement = ((Connection) obj).prepare("SELECT * FROM table_upload WHERE status = ? ORDER BY accessTime ASC");
                ArrayList<UploadTaskEntity> list;
                try {
                    statement.bindText(1, status);
                    int uIdIndex = CursorColumns.columnIndex(statement, "uId");
                    int serverNameIndex = CursorColumns.columnIndex(statement, "serverName");
                    int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                    int accountIndex = CursorColumns.columnIndex(statement, "account");
                    int pathIndex = CursorColumns.columnIndex(statement, "path");
                    int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                    int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                    int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                    int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                    int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                    int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                    int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                    int errorCodeIndex = CursorColumns.columnIndex(statement, "errorCode");
                    int statusIndex = CursorColumns.columnIndex(statement, "status");
                    int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                    int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                    int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                    int mediaTableAddTimeIndex = CursorColumns.columnIndex(statement, "mediaTableAddTime");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long uId = statement.getLong(uIdIndex);
                        String serverName = statement.isNull(serverNameIndex) ? null : statement.getText(serverNameIndex);
                        String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                        String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                        String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                        String targetPath = statement.isNull(targetPathIndex) ? null : statement.getText(targetPathIndex);
                        String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                        String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                        String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                        String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                        String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                        String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                        String errorCode = statement.isNull(errorCodeIndex) ? null : statement.getText(errorCodeIndex);
                        String rowStatus = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                        String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                        String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                        String mediaTableAddTime = statement.isNull(mediaTableAddTimeIndex) ? null : statement.getText(mediaTableAddTimeIndex);
                        // UploadTaskEntity takes the same eighteen arguments in the same order as
                        // BackupTaskEntity, so the two mappings can be compared line by line.
                        list.add(new UploadTaskEntity(uId, serverName, hostId, account, path, targetPath, fileName, fileType, fileInfo, fileSize, fileModifyTime, uploadLength, errorCode, rowStatus, cloudType, accessTime, overwrite, mediaTableAddTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 20: {
                String status = this.argument;
                // Counts upload rows by status. Like the other counts, it gives 0 when no rows
                // match.
                SqlStatement statement = ((Connection) obj).prepare("SELECT COUNT(uId) FROM table_upload WHERE status = ?");
                long count;
                try {
                    statement.bindText(1, status);
                    count = statement.step() ? statement.getLong(0) : 0L;
                } finally {
                    statement.close();
                }
                return Long.valueOf(count);
            }
            case 21: {
                String accessTime = this.argument;
                Connection connection = (Connection) obj;
                // Resets upload rows from fail to wait and stamps accessTime. Rows in any other
                // status are not touched.
                SqlStatement statement = connection.prepare("UPDATE table_upload SET status = ?, accessTime = ? WHERE status = ?");
                int changes;
                try {
                    statement.bindText(1, "wait");
                    // Unlike kinds 4 and 15, the argument is bound with bindText directly, with no
                    // null branch that binds SQL NULL.
                    statement.bindText(2, accessTime);
                    statement.bindText(3, "fail");
                    statement.step();
                    // As in the other resets, this is read after step, so it reflects the update
                    // just run on this connection.
                    changes = ConnectionUtil.getTotalChangedRows((Connection) connection);
                } finally {
                    statement.close();
                }
                return Integer.valueOf(changes);
            }
            // Reached for kind 22 and for every value outside 0 to 21. An unexpected kind
            // therefore deletes upload rows instead of failing.
            default: {
                String status = this.argument;
                // Deletes every upload row whose status equals the argument, the upload
                // counterpart of kinds 0 and 16.
                SqlStatement statement = ((Connection) obj).prepare("DELETE FROM table_upload WHERE status = ?");
                try {
                    statement.bindText(1, status);
                    statement.step();
                } finally {
                    statement.close();
                }
                // Unit stands in for a result, as in the other delete branches, so callers get a
                // non-null object back.
                return Unit.INSTANCE;
            }
        }
    }
}
