package unnamed;

import com.velveza.aidata.plus.backup.file.database.data.DirectoryStatus;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The file backup database's DAO over table_file_backup (the scanned files, one upload task
 * each) and table_file_backup_directory (the phone folders a backup covers): two insertion
 * adapters and three delete/update adapters, all built once per set. Every method runs its
 * statements on a connection of the database, in a transaction where it changes rows; values
 * are bound as parameters.
 */
public final class SchedulerSet {
    public final RoomQuery dispatcher;
    public final EntityInsertionAdapter fastQueue;
    public final EntityInsertionAdapter slowQueue;
    public final EntityUpdateAdapter highPriority;
    public final EntityUpdateAdapter mediumPriority;
    public final EntityUpdateAdapter lowPriority;

    public SchedulerSet(RoomQuery handlerDispatcher) {
        this.dispatcher = handlerDispatcher;
        // 1 inserts into table_file_backup, 2 into table_file_backup_directory.
        this.fastQueue = new EntityInsertionAdapter(1);
        this.slowQueue = new EntityInsertionAdapter(2);
        // 2 deletes a task, 3 deletes a directory, 4 updates a task (all keyed by path and
        // targetPath).
        this.highPriority = new EntityUpdateAdapter(2);
        this.mediumPriority = new EntityUpdateAdapter(3);
        this.lowPriority = new EntityUpdateAdapter(4);
    }

    /** The database the DAO belongs to (the Kotlin callers' name for the dispatcher). */
    public final RoomQuery getDatabase() {
        return this.dispatcher;
    }

    public final RoomQuery getDispatcher() {
        return this.dispatcher;
    }

    /** Number of tasks with the given status ("wait", "fail", "success"). */
    public final long countByStatus(String status) {
        return (Long) SqliteConnection.performBlocking(this.dispatcher, true, false, connection -> {
            SqlStatement statement = ((Connection) connection).prepare("SELECT COUNT(*) FROM `table_file_backup` WHERE `status` = ?");
            try {
                statement.bindText(1, status);
                return statement.step() ? statement.getLong(0) : 0L;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Saves scan results: table BackupTable.Backup takes the folders (FileBackupDirectory),
     * BackupTable.Scan the files (FileBackupTask). A row with the same path and target path is
     * replaced.
     */
    public final void saveBackupTasks(List items, int table) {
        SqliteConnection.performBlocking(this.dispatcher, false, true, connection -> {
            (table == BackupTable.Backup.ordinal() ? this.slowQueue : this.fastQueue).insert((Connection) connection, items);
            return null;
        });
    }

    /**
     * Tasks whose status matches (a LIKE pattern, "%" for all), oldest first; the table is always
     * table_file_backup, where the file rows live.
     */
    public final List<FileBackupTask> loadBackupTasks(String status, int table) {
        return queryTasks("SELECT * FROM `table_file_backup` WHERE `status` LIKE ? ORDER BY `accessTime`", status);
    }

    /** The tasks still waiting for upload, oldest first. */
    public final List<FileBackupTask> loadPending() {
        return queryTasks("SELECT * FROM `table_file_backup` WHERE `status` = ? ORDER BY `accessTime`", "wait");
    }

    /**
     * Deletes the rows whose local path matches the LIKE pattern ("%" for all): the folders for
     * BackupTable.Backup, the files for BackupTable.Scan.
     */
    public final int clearBackupData(String pathPattern, int table) {
        String sql = table == BackupTable.Backup.ordinal()
                ? "DELETE FROM `table_file_backup_directory` WHERE `path` LIKE ?"
                : "DELETE FROM `table_file_backup` WHERE `path` LIKE ?";
        return (Integer) SqliteConnection.performBlocking(this.dispatcher, false, true, connection -> {
            SqlStatement statement = ((Connection) connection).prepare(sql);
            try {
                statement.bindText(1, pathPattern);
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        });
    }

    /** Writes a task's status, progress and error back to its row; the count of changed rows. */
    public final int updateTask(FileBackupTask task) {
        return (Integer) SqliteConnection.performBlocking(this.dispatcher, false, true,
                connection -> this.lowPriority.updateEntity((Connection) connection, task));
    }

    public final int deleteTask(FileBackupTask task) {
        return (Integer) SqliteConnection.performBlocking(this.dispatcher, false, true,
                connection -> this.highPriority.updateEntity((Connection) connection, task));
    }

    public final void deleteDirectoriesSync(List<FileBackupDirectory> directories) {
        SqliteConnection.performBlocking(this.dispatcher, false, true, connection -> {
            this.mediumPriority.updateEntities((Connection) connection, directories);
            return null;
        });
    }

    /** Every task's target folder. */
    public final List<String> getAllTargetPathSync() {
        return (List<String>) SqliteConnection.performBlocking(this.dispatcher, true, false, connection -> {
            SqlStatement statement = ((Connection) connection).prepare("SELECT DISTINCT `targetPath` FROM `table_file_backup`");
            ArrayList<String> paths = new ArrayList<>();
            try {
                while (statement.step()) {
                    paths.add(statement.getText(0));
                }
            } finally {
                statement.close();
            }
            return paths;
        });
    }

    /** The folders whose target path starts with the given prefix. */
    public final List<FileBackupDirectory> getAllDirectoriesLikeSync(String targetPrefix) {
        return (List<FileBackupDirectory>) SqliteConnection.performBlocking(this.dispatcher, true, false, connection -> {
            SqlStatement statement = ((Connection) connection).prepare("SELECT `path`, `targetPath`, `name`, `accessTime` FROM `table_file_backup_directory` WHERE `targetPath` LIKE ? || '%'");
            ArrayList<FileBackupDirectory> directories = new ArrayList<>();
            try {
                statement.bindText(1, targetPrefix);
                while (statement.step()) {
                    directories.add(new FileBackupDirectory(statement.getText(0), statement.getText(1), statement.getText(2), statement.isNull(3) ? null : statement.getText(3)));
                }
            } finally {
                statement.close();
            }
            return directories;
        });
    }

    /** Waiting, done and failed counts of the tasks under one target folder. */
    public final DirectoryStatus getDirectoryStatus(String targetPath) {
        return (DirectoryStatus) SqliteConnection.performBlocking(this.dispatcher, true, false, connection -> {
            SqlStatement statement = ((Connection) connection).prepare("SELECT SUM(`status` = 'wait'), SUM(`status` = 'success'), SUM(`status` = 'fail') FROM `table_file_backup` WHERE `targetPath` = ? OR `targetPath` LIKE ? || '/%'");
            try {
                statement.bindText(1, targetPath);
                statement.bindText(2, targetPath);
                if (!statement.step()) {
                    return new DirectoryStatus(0L, 0L, 0L);
                }
                return new DirectoryStatus(statement.getLong(0), statement.getLong(1), statement.getLong(2));
            } finally {
                statement.close();
            }
        });
    }

    private List<FileBackupTask> queryTasks(String sql, String argument) {
        return (List<FileBackupTask>) SqliteConnection.performBlocking(this.dispatcher, true, false, connection -> {
            SqlStatement statement = ((Connection) connection).prepare(sql);
            ArrayList<FileBackupTask> tasks = new ArrayList<>();
            try {
                statement.bindText(1, argument);
                while (statement.step()) {
                    tasks.add(readTask(statement));
                }
            } finally {
                statement.close();
            }
            return tasks;
        });
    }

    private static String text(SqlStatement statement, String column) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (column.equals(statement.getColumnName(i))) {
                return statement.isNull(i) ? null : statement.getText(i);
            }
        }
        return null;
    }

    private static FileBackupTask readTask(SqlStatement statement) {
        String visibility = text(statement, "visibility");
        return new FileBackupTask(text(statement, "hostId"), text(statement, "account"), text(statement, "path"), text(statement, "targetPath"), text(statement, "fileName"), text(statement, "fileType"), text(statement, "fileSize"), text(statement, "fileModifyTime"), text(statement, "fileInfo"), text(statement, "uploadLength"), text(statement, "error"), text(statement, "overwrite"), text(statement, "cloudType"), text(statement, "accessTime"), visibility == null ? 0 : Integer.parseInt(visibility), text(statement, "status"));
    }
}
