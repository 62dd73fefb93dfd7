/*
 * Stores and reads the upload, download, backup and share task tables for Room, turning each
 * FileDao call into bound SQLite statements run on the RoomDatabase passed to the constructor. The
 * constructor builds every statement holder up front: insert, delete and update adapters that bind
 * an entity's fields by position, plus shared statements for status-wide or single-column changes.
 * Each write method first checks it is not inside a suspending transaction, then opens a
 * transaction, runs its statement and commits only after setTransactionSuccessful, ending the
 * transaction in a finally block. Shared statements are acquired before the transaction and
 * released after it ends. Read methods acquire a pooled query, find columns by name, copy each row
 * into a new entity, and close the cursor and release the query in finally. Every field except uId
 * is read and written as a String, with Java null and SQL NULL mapped to each other both ways.
 */
package com.velveza.library.asustorfileaccess.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velveza.library.asustorfileaccess.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.ShareTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every adapter and shared statement is created in the constructor from the same __db, so an
 * instance stays tied to that one database for its whole life. None of them holds rows or results
 * between calls; the only state carried across calls is the compiled statement each holder may
 * reuse.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // The database every method goes through: it supplies the transaction calls, the query entry
  // point used by DBUtil.query, and the connection on which each adapter and shared statement
  // compiles its SQL.
  private final RoomDatabase __db;

  // Turns each UploadTaskEntity of a list into one row of table_upload. Conflicting rows are
  // skipped rather than replacing what is stored, and the batch carries on with the next entity.
  private final EntityInsertionAdapter<UploadTaskEntity> __insertionAdapterOfUploadTaskEntity;

  // Insert adapter for table_download. It binds 17 values, one fewer than the other three tables,
  // because the download table has no mediaTableAddTime column and uses downloadLength where the
  // others use uploadLength.
  private final EntityInsertionAdapter<DownloadTaskEntity> __insertionAdapterOfDownloadTaskEntity;

  // Insert adapter for table_backup. Its column list places fileSize before fileType, the reverse
  // of the other tables, and its bind method follows that order, so the two must be changed
  // together.
  private final EntityInsertionAdapter<BackupTaskEntity> __insertionAdapterOfBackupTaskEntity;

  // Insert adapter for table_share, with the same column list and placeholder order as the upload
  // adapter.
  private final EntityInsertionAdapter<ShareTaskEntity> __insertionAdapterOfShareTaskEntity;

  // Delete adapters bind only the entity's uId, so every other field of the entity passed in is
  // ignored. There is one each for upload, download and backup; table_share rows are removed only
  // by clearShareTable.
  private final EntityDeletionOrUpdateAdapter<UploadTaskEntity> __deletionAdapterOfUploadTaskEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadTaskEntity> __deletionAdapterOfDownloadTaskEntity;

  private final EntityDeletionOrUpdateAdapter<BackupTaskEntity> __deletionAdapterOfBackupTaskEntity;

  // Update adapters rewrite every column of the row whose uId matches the entity's uId. The
  // upload, backup and share versions use OR IGNORE, so a conflicting update leaves the stored row
  // as it was.
  private final EntityDeletionOrUpdateAdapter<UploadTaskEntity> __updateAdapterOfUploadTaskEntity;

  // The download update alone uses OR REPLACE: when the new values clash with a UNIQUE or PRIMARY
  // KEY constraint, SQLite deletes the clashing row so that this update can go ahead.
  private final EntityDeletionOrUpdateAdapter<DownloadTaskEntity> __updateAdapterOfDownloadTaskEntity;

  private final EntityDeletionOrUpdateAdapter<BackupTaskEntity> __updateAdapterOfBackupTaskEntity;

  private final EntityDeletionOrUpdateAdapter<ShareTaskEntity> __updateAdapterOfShareTaskEntity;

  // Each shared statement wraps one fixed SQL string. acquire hands out a compiled statement,
  // reusing the cached one when no other caller holds it, and release lets the next call reuse it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadTasksOfStatus;

  // Removes every upload row with a given status; it is used by deleteUploadTasksOfStatus, which
  // discards the count.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadTasksOfStatus;

  // Bulk status change for table_download, with the same placeholder order as the upload version:
  // new status, access time, then old status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTasksOfStatus;

  // Renames one row of table_download only, selected by uId. The next three statements also act on
  // table_download alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileName;

  // Overwrites downloadLength on one download row and leaves status and accessTime untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadLength;

  // Sets status on one download row without touching accessTime; it backs the two-argument
  // updateDownloadStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  // Same as the status statement above but also writes accessTime; it backs the three-argument
  // updateDownloadStatus overload.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatusWithAccessTime;

  // Deletes every download row whose status equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadTasksOfStatus;

  // Bulk status change for table_backup, with the same three placeholders in the same order as the
  // upload and download versions.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackupTasksOfStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBackupTasksOfStatus;

  // Deletes backup rows whose status is the literal 'pause' or 'wait'. It binds nothing, so every
  // call runs the same statement unchanged.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnfinishBackupTasks;

  // Empties table_backup with no WHERE clause; __preparedStmtOfClearShareTable below does the same
  // for table_share.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBackupTasks;

  private final SharedSQLiteStatement __preparedStmtOfClearShareTable;

  // Builds every adapter and shared statement against the given database. No SQL is compiled here:
  // each createQuery runs only when its holder first needs a statement, so constructing this class
  // does not touch the database.
  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadTaskEntity = new EntityInsertionAdapter<UploadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uId of 0 into NULL. If uId is the table's integer primary key,
        // SQLite then picks the next free key, so new entities can keep uId at 0. OR IGNORE drops
        // a row that breaks a constraint without error, and the remaining rows of the batch are
        // still inserted.
        return "INSERT OR IGNORE INTO `table_upload` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`uploadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`,`mediaTableAddTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTaskEntity value) {
        // uId is a primitive long and is bound directly; each other field is a String that may be
        // null and is bound as SQL NULL when it is, so no branch below can throw on a missing
        // value.
        stmt.bindLong(1, value.getUId());
        // Placeholder numbers follow the column list in createQuery exactly; adding or moving a
        // column means renumbering every later bind call as well as the SQL.
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileInfo());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSize());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getUploadLength() == null) {
          stmt.bindNull(12);
        } else {
          // uploadLength is bound as text, like every size, time and length field in these tables;
          // no numeric conversion happens in this class.
          stmt.bindString(12, value.getUploadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        // Position 18, mediaTableAddTime, is the last of the 18 placeholders in the upload insert.
        if (value.getMediaTableAddTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMediaTableAddTime());
        }
      }
    };
    this.__insertionAdapterOfDownloadTaskEntity = new EntityInsertionAdapter<DownloadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Download inserts have 17 placeholders: downloadLength fills the twelfth slot that
        // uploadLength fills in the other tables, and there is no mediaTableAddTime.
        return "INSERT OR IGNORE INTO `table_download` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`downloadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTaskEntity value) {
        // As in the upload insert, a uId of 0 reaches SQL as NULL through nullif, so the database
        // assigns the key when uId is an integer primary key.
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileInfo());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSize());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        // Position 12 is downloadLength, the same column that updateDownloadLength later rewrites
        // on its own.
        if (value.getDownloadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDownloadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        // overwrite is the seventeenth and last value for a download row, which has no
        // mediaTableAddTime.
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
      }
    };
    this.__insertionAdapterOfBackupTaskEntity = new EntityInsertionAdapter<BackupTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order differs from table_upload: fileSize is eighth and fileType ninth, and the
        // binds below use exactly those positions.
        return "INSERT OR IGNORE INTO `table_backup` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileSize`,`fileType`,`fileInfo`,`fileModifyTime`,`uploadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`,`mediaTableAddTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackupTaskEntity value) {
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        // fileSize goes to position 8 here, matching this table's column list rather than the
        // upload one.
        if (value.getFileSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileSize());
        }
        // fileType takes position 9 in the backup table, one later than in the upload, download
        // and share tables.
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileInfo());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getUploadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        // mediaTableAddTime, bound eighteenth, is the value that readBackupTable, readBackupList
        // and readBackupTask sort on.
        if (value.getMediaTableAddTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMediaTableAddTime());
        }
      }
    };
    this.__insertionAdapterOfShareTaskEntity = new EntityInsertionAdapter<ShareTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and order as the upload insert, so these binds match the upload adapter
        // position for position.
        return "INSERT OR IGNORE INTO `table_share` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`uploadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`,`mediaTableAddTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareTaskEntity value) {
        // A uId of 0 becomes NULL through nullif, exactly as for the other three tables.
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileInfo());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSize());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getUploadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        if (value.getMediaTableAddTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMediaTableAddTime());
        }
      }
    };
    this.__deletionAdapterOfUploadTaskEntity = new EntityDeletionOrUpdateAdapter<UploadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. When no row has this uId the table is unchanged and handle
        // reports 0.
        return "DELETE FROM `table_upload` WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTaskEntity value) {
        // The entity's uId must be the key the row was stored under, such as one filled in by a
        // read method; the other fields play no part in which row is deleted.
        stmt.bindLong(1, value.getUId());
      }
    };
    this.__deletionAdapterOfDownloadTaskEntity = new EntityDeletionOrUpdateAdapter<DownloadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_download` WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTaskEntity value) {
        // The download delete matches on uId alone, like the upload one.
        stmt.bindLong(1, value.getUId());
      }
    };
    this.__deletionAdapterOfBackupTaskEntity = new EntityDeletionOrUpdateAdapter<BackupTaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_backup` WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackupTaskEntity value) {
        // The backup delete matches on uId alone; rows can also be removed in bulk by status, by
        // pause-or-wait, or all at once.
        stmt.bindLong(1, value.getUId());
      }
    };
    this.__updateAdapterOfUploadTaskEntity = new EntityDeletionOrUpdateAdapter<UploadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: if the new values break a constraint, this row is left unchanged and counts
        // as 0 changed rows. uId is set to itself, since positions 1 and 19 both receive getUId.
        return "UPDATE OR IGNORE `table_upload` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`uploadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ?,`mediaTableAddTime` = ? WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTaskEntity value) {
        // Position 1 is the new uId and position 19 the WHERE key; both come from the same getter,
        // so the stored key is never changed by this update.
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileInfo());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSize());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getUploadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        if (value.getMediaTableAddTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMediaTableAddTime());
        }
        // Position 19 feeds the WHERE clause. It equals the value at position 1, which keeps the
        // row's key the same after the update.
        stmt.bindLong(19, value.getUId());
      }
    };
    this.__updateAdapterOfDownloadTaskEntity = new EntityDeletionOrUpdateAdapter<DownloadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a UNIQUE or PRIMARY KEY clash caused by these values deletes the other row
        // first, then this update is applied. There are 18 placeholders, the last being the WHERE
        // key.
        return "UPDATE OR REPLACE `table_download` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`downloadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ? WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTaskEntity value) {
        // Same self-assignment of uId as the other update adapters, so the row keeps its key.
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileInfo());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSize());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getDownloadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDownloadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        // The WHERE key is at position 18 here, one earlier than in the other update adapters,
        // because the download table has no mediaTableAddTime.
        stmt.bindLong(18, value.getUId());
      }
    };
    this.__updateAdapterOfBackupTaskEntity = new EntityDeletionOrUpdateAdapter<BackupTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order follows table_backup, with fileSize before fileType, so binds 8 and 9 are
        // swapped compared with the upload update.
        return "UPDATE OR IGNORE `table_backup` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileSize` = ?,`fileType` = ?,`fileInfo` = ?,`fileModifyTime` = ?,`uploadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ?,`mediaTableAddTime` = ? WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackupTaskEntity value) {
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileSize());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileInfo());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getUploadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        if (value.getMediaTableAddTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMediaTableAddTime());
        }
        // Position 19 is the WHERE key; it equals position 1, so the row keeps its uId.
        stmt.bindLong(19, value.getUId());
      }
    };
    this.__updateAdapterOfShareTaskEntity = new EntityDeletionOrUpdateAdapter<ShareTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the upload update, applied to table_share, and also using OR IGNORE.
        return "UPDATE OR IGNORE `table_share` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`uploadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ?,`mediaTableAddTime` = ? WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareTaskEntity value) {
        stmt.bindLong(1, value.getUId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getFileInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileInfo());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileSize());
        }
        if (value.getFileModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileModifyTime());
        }
        if (value.getUploadLength() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadLength());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCloudType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCloudType());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccessTime());
        }
        if (value.getOverwrite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOverwrite());
        }
        if (value.getMediaTableAddTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMediaTableAddTime());
        }
        // Key for the WHERE clause; a share row that no longer exists turns the update into a
        // no-op that reports 0.
        stmt.bindLong(19, value.getUId());
      }
    };
    this.__preparedStmtOfUpdateUploadTasksOfStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bulk status change. The placeholders are new status, access time and old status, in that
        // order, which is why updateUploadTasksOfStatus binds its arguments out of parameter
        // order.
        final String _query = "UPDATE table_upload SET status = ?, accessTime = ? WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadTasksOfStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every upload row whose status equals the bound value; a NULL value matches no
        // row.
        final String _query = "DELETE FROM table_upload WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTasksOfStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Download version of the bulk status change; it sets accessTime on every row it moves,
        // just like the upload one.
        final String _query = "UPDATE table_download SET status = ?, accessTime = ? WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // uId is compared with whatever updateFileName binds at position 2, which is a String.
        final String _query = "UPDATE table_download SET fileName = ? WHERE uId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadLength = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // downloadLength is written as whatever string the caller passes; no arithmetic is done on
        // it here.
        final String _query = "UPDATE table_download SET downloadLength = ? WHERE uId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status-only update; accessTime keeps its old value.
        final String _query = "UPDATE table_download SET status = ? WHERE uId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatusWithAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes status and accessTime together; placeholder 3 is the uId.
        final String _query = "UPDATE table_download SET status = ?, accessTime = ? WHERE uId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadTasksOfStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes download rows of one status; the count is not returned.
        final String _query = "DELETE FROM table_download WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBackupTasksOfStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves backup rows from one status to another and stamps accessTime, although the backup
        // reads sort on mediaTableAddTime.
        final String _query = "UPDATE table_backup SET status = ?, accessTime = ? WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBackupTasksOfStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes backup rows of one status; NULL matches nothing.
        final String _query = "DELETE FROM table_backup WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnfinishBackupTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause here is identical to queryRemainTask's, so this statement deletes
        // exactly the rows that count reports.
        final String _query = "DELETE FROM table_backup WHERE status = 'pause' OR status = 'wait'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBackupTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every backup row is removed.
        final String _query = "DELETE FROM table_backup";
        return _query;
      }
    };
    this.__preparedStmtOfClearShareTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every share row is removed.
        final String _query = "DELETE FROM table_share";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. Rows skipped by OR IGNORE do not abort it; an
  // exception from the adapter skips setTransactionSuccessful, so endTransaction rolls back the
  // rows already inserted in this call.
  @Override
  public void insertUploadTasks(final List<UploadTaskEntity> entities) {
    // Room check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of going on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no statements, and the transaction commits with nothing changed.
      __insertionAdapterOfUploadTaskEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception; it commits only if setTransactionSuccessful
      // was reached.
      __db.endTransaction();
    }
  }

  // Download version of the batch insert: the same all-or-nothing transaction and the same silent
  // skip of conflicting rows.
  @Override
  public void insertDownloadTasks(final List<DownloadTaskEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadTaskEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Backup batch insert. Its rows use the backup column order, but callers pass ordinary entities
  // and never see it.
  @Override
  public void insertBackupTasks(final List<BackupTaskEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackupTaskEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Share batch insert. This is the only way rows enter table_share through this DAO.
  @Override
  public void insertShareTasks(final List<ShareTaskEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareTaskEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the upload row with the entity's uId. The count that handle returns is dropped, so
  // callers cannot tell whether a row existed.
  @Override
  public void deleteUploadTask(final UploadTaskEntity uploadTaskEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uId through the delete adapter and runs the DELETE once.
      __deletionAdapterOfUploadTaskEntity.handle(uploadTaskEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one download row by uId, with the same single-row transaction and discarded count.
  @Override
  public void deleteDownloadTask(final DownloadTaskEntity downloadTaskEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadTaskEntity.handle(downloadTaskEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one backup row by uId. The bulk deletes below cover status-based and whole-table
  // removal.
  @Override
  public void deleteBackupTask(final BackupTaskEntity backupTaskEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBackupTaskEntity.handle(backupTaskEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed: 1 when the uId row exists and no constraint blocked the update,
  // otherwise 0. _total starts at 0 and takes the adapter's count.
  @Override
  public int updateUploadTasks(final UploadTaskEntity uploadTaskEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUploadTaskEntity.handle(uploadTaskEntity);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction ends and commits before the
      // caller gets the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Download update. Because of OR REPLACE, a successful call can also delete another row that
  // clashed with the new values, yet the count returned covers only the row updated through the
  // WHERE clause.
  @Override
  public int updateDownloadTasks(final DownloadTaskEntity downloadTaskEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDownloadTaskEntity.handle(downloadTaskEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Backup update; it returns 0 when the row is missing or when OR IGNORE skips it on a conflict.
  @Override
  public int updateBackupTasks(final BackupTaskEntity backupTaskEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfBackupTaskEntity.handle(backupTaskEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Share update through the share adapter; the entity's uId picks the row and the returned count
  // is 0 or 1.
  @Override
  public int updateShareTasks(final ShareTaskEntity uploadTaskEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfShareTaskEntity.handle(uploadTaskEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Moves every upload row from oldStatus to newStatus and stamps accessTime on each; returns the
  // number of rows moved. Example: three 'wait' rows with oldStatus 'wait' and newStatus 'pause'
  // give 3. A null oldStatus matches nothing, since status = NULL is never true in SQL, so the
  // result is 0.
  @Override
  public int updateUploadTasksOfStatus(final String oldStatus, final String newStatus,
      final String accessTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally; without the
    // release, later acquire calls would compile a fresh statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadTasksOfStatus.acquire();
    int _argIndex = 1;
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newStatus);
    }
    // Arguments are bound out of declaration order, newStatus first, then accessTime, then
    // oldStatus, to match the SET-then-WHERE order of the SQL.
    _argIndex = 2;
    if (accessTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessTime);
    }
    _argIndex = 3;
    if (oldStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldStatus);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is passed straight back to
      // the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the compiled statement is handed back only once the
      // transaction has finished.
      __preparedStmtOfUpdateUploadTasksOfStatus.release(_stmt);
    }
  }

  // Deletes every upload row with the given status inside one transaction. A null status deletes
  // nothing, and the number removed is discarded.
  @Override
  public void deleteUploadTasksOfStatus(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadTasksOfStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadTasksOfStatus.release(_stmt);
    }
  }

  // Download version of the bulk move. Example: two 'pause' rows, oldStatus 'pause', newStatus
  // 'wait' returns 2, and both rows get the same accessTime, so within 'wait' their order is no
  // longer fixed by accessTime.
  @Override
  public int updateDownloadTasksOfStatus(final String oldStatus, final String newStatus,
      final String accessTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTasksOfStatus.acquire();
    int _argIndex = 1;
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    if (accessTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessTime);
    }
    _argIndex = 3;
    if (oldStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldStatus);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadTasksOfStatus.release(_stmt);
    }
  }

  // Changes fileName of one download row. uId arrives as a String and is bound as text; the result
  // is 0 when no row's uId compares equal to it, for example when uId is null.
  @Override
  public int updateFileName(final String fileName, final String uId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileName.acquire();
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    __db.beginTransaction();
    try {
      // The count is 1 for a matched row and 0 otherwise, since uId selects at most one row if it
      // is the key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileName.release(_stmt);
    }
  }

  // Overwrites downloadLength for one download row; returns 1 when the row exists, else 0. It
  // touches neither status nor accessTime, so progress writes never move the row in
  // readDownloadTable or readDownloadList.
  @Override
  public int updateDownloadLength(final String downloadLength, final String uId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadLength.acquire();
    int _argIndex = 1;
    if (downloadLength == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadLength);
    }
    _argIndex = 2;
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadLength.release(_stmt);
    }
  }

  // Sets status only. accessTime keeps its old value, so within the new status group the row sorts
  // by its earlier time.
  @Override
  public int updateDownloadStatus(final String status, final String uId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  // Sets status and accessTime together; a later accessTime moves the row toward the end of its
  // status group in readDownloadTable and readDownloadList.
  @Override
  public int updateDownloadStatus(final String status, final String accessTime, final String uId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatusWithAccessTime.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (accessTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessTime);
    }
    _argIndex = 3;
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    // All three values are bound before the transaction opens, so only the UPDATE itself runs
    // inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatusWithAccessTime.release(_stmt);
    }
  }

  // Deletes every download row with the given status; a null status removes nothing, and the count
  // is dropped.
  @Override
  public void deleteDownloadTasksOfStatus(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadTasksOfStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloadTasksOfStatus.release(_stmt);
    }
  }

  // Backup version of the bulk move; it returns the rows moved and stamps accessTime, which the
  // backup read methods do not sort on.
  @Override
  public int updateBackupTasksOfStatus(final String oldStatus, final String newStatus,
      final String accessTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackupTasksOfStatus.acquire();
    int _argIndex = 1;
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    if (accessTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessTime);
    }
    _argIndex = 3;
    if (oldStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldStatus);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBackupTasksOfStatus.release(_stmt);
    }
  }

  // Deletes backup rows of one status; a null status removes nothing.
  @Override
  public void deleteBackupTasksOfStatus(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBackupTasksOfStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBackupTasksOfStatus.release(_stmt);
    }
  }

  // Removes backup rows still in 'pause' or 'wait' and keeps every other status, such as
  // 'success'. Afterwards queryRemainTask returns 0, since it counts the same condition.
  @Override
  public void deleteUnfinishBackupTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnfinishBackupTasks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnfinishBackupTasks.release(_stmt);
    }
  }

  // Clears table_backup in one transaction; the number removed is not returned.
  @Override
  public void deleteAllBackupTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBackupTasks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBackupTasks.release(_stmt);
    }
  }

  // Empties table_share. Share rows have no single-row delete here, so this is the only removal
  // path.
  @Override
  public void clearShareTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearShareTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearShareTable.release(_stmt);
    }
  }

  // Returns all upload rows, grouped by status, then oldest accessTime first. The CASE gives pause
  // 1, wait 2, fail 3, success 4; any other status, or NULL, yields NULL, which SQLite sorts
  // before numbers in ascending order, so those rows come first. Example: (success, a), (wait, b),
  // (pause, c) come back as pause, wait, success.
  @Override
  public List<UploadTaskEntity> readUploadTable() {
    final String _sql = "SELECT * FROM table_upload ORDER BY (CASE status WHEN 'pause' THEN 1 WHEN 'wait' THEN 2 WHEN 'fail' THEN 3 WHEN 'success' THEN 4 END) ASC, accessTime ASC";
    // Pooled query with 0 argument slots; it is released in finally so the pool can hand it out
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, not a copy; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping works whatever order SELECT * returns them in; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<UploadTaskEntity> _result = new ArrayList<UploadTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTaskEntity _item;
        _item = new UploadTaskEntity();
        final long _tmpUId;
        // uId is read without a null check because the entity keeps it in a primitive long.
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpServerName;
        // The isNull check turns SQL NULL into Java null explicitly rather than relying on what
        // getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _item.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _item.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _item.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _item.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _item.setMediaTableAddTime(_tmpMediaTableAddTime);
        // Each row gets its own new entity, so changing a returned object does not affect the
        // others or the database.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Upload rows of one status, oldest accessTime first. A null status binds NULL and, because
  // status = NULL is never true, gives an empty list.
  @Override
  public List<UploadTaskEntity> readUploadList(final String status) {
    final String _sql = "SELECT * FROM table_upload WHERE status = ? ORDER BY accessTime ASC";
    // One argument slot, filled below at index 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      final List<UploadTaskEntity> _result = new ArrayList<UploadTaskEntity>(_cursor.getCount());
      // The loop stops when moveToNext returns false, so an empty result leaves the list empty.
      while(_cursor.moveToNext()) {
        final UploadTaskEntity _item;
        _item = new UploadTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _item.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _item.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _item.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _item.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _item.setMediaTableAddTime(_tmpMediaTableAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Oldest-accessed upload row of one status, or null when none matches. LIMIT 1 after ORDER BY
  // accessTime ASC picks the smallest accessTime; rows with equal times come back in no fixed
  // order.
  @Override
  public UploadTaskEntity readUploadTask(final String status) {
    final String _sql = "SELECT * FROM table_upload WHERE status = ? ORDER BY accessTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      final UploadTaskEntity _result;
      // moveToFirst is false for an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new UploadTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _result.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _result.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _result.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _result.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _result.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _result.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _result.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _result.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _result.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _result.setMediaTableAddTime(_tmpMediaTableAddTime);
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Number of upload rows with this status. COUNT always returns one row, so the 0L fallback is
  // reached only for an empty cursor; a null status gives 0.
  @Override
  public long queryUploadTasksCountOfStatus(final String status) {
    // COUNT(uId) counts rows whose uId is not NULL.
    final String _sql = "SELECT COUNT(uId) FROM table_upload WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long queryUploadWaitTask() {
    // Counts 'pause' and 'wait' rows together, for example 2 paused plus 3 waiting gives 5; 'fail'
    // and 'success' rows are not counted.
    final String _sql = "SELECT COUNT(uId) FROM table_upload WHERE status = 'pause' OR status = 'wait'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All download rows in the same status-then-accessTime order as readUploadTable, so unlisted or
  // NULL statuses come first. Each entity has 17 fields and no mediaTableAddTime.
  @Override
  public List<DownloadTaskEntity> readDownloadTable() {
    final String _sql = "SELECT * FROM table_download ORDER BY (CASE status WHEN 'pause' THEN 1 WHEN 'wait' THEN 2 WHEN 'fail' THEN 3 WHEN 'success' THEN 4 END) ASC, accessTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      // downloadLength is read where upload rows read uploadLength.
      final int _cursorIndexOfDownloadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final List<DownloadTaskEntity> _result = new ArrayList<DownloadTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadTaskEntity _item;
        _item = new DownloadTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _item.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpDownloadLength;
        if (_cursor.isNull(_cursorIndexOfDownloadLength)) {
          _tmpDownloadLength = null;
        } else {
          _tmpDownloadLength = _cursor.getString(_cursorIndexOfDownloadLength);
        }
        _item.setDownloadLength(_tmpDownloadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _item.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _item.setOverwrite(_tmpOverwrite);
        // The entity is added after all 17 fields are set, so the list never holds a partly filled
        // item.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Download rows of one status, oldest accessTime first; a null status gives an empty list.
  @Override
  public List<DownloadTaskEntity> readDownloadList(final String status) {
    final String _sql = "SELECT * FROM table_download WHERE status = ? ORDER BY accessTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfDownloadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final List<DownloadTaskEntity> _result = new ArrayList<DownloadTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadTaskEntity _item;
        _item = new DownloadTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _item.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpDownloadLength;
        if (_cursor.isNull(_cursorIndexOfDownloadLength)) {
          _tmpDownloadLength = null;
        } else {
          _tmpDownloadLength = _cursor.getString(_cursorIndexOfDownloadLength);
        }
        _item.setDownloadLength(_tmpDownloadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _item.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _item.setOverwrite(_tmpOverwrite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Oldest-accessed download row of one status, or null. A row updated through the three-argument
  // updateDownloadStatus gets a new accessTime, which moves it back in this order.
  @Override
  public DownloadTaskEntity readDownloadTask(final String status) {
    final String _sql = "SELECT * FROM table_download WHERE status = ? ORDER BY accessTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfDownloadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final DownloadTaskEntity _result;
      // An empty result skips all field reads and returns null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _result.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _result.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _result.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _result.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _result.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpDownloadLength;
        if (_cursor.isNull(_cursorIndexOfDownloadLength)) {
          _tmpDownloadLength = null;
        } else {
          _tmpDownloadLength = _cursor.getString(_cursorIndexOfDownloadLength);
        }
        _result.setDownloadLength(_tmpDownloadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _result.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _result.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _result.setOverwrite(_tmpOverwrite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Number of download rows with this status; a null status gives 0.
  @Override
  public long queryDownloadTasksCountOfStatus(final String status) {
    final String _sql = "SELECT COUNT(uId) FROM table_download WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Download count of 'pause' plus 'wait' rows, using the same condition as queryUploadWaitTask.
  @Override
  public long queryDownloadWaitTask() {
    final String _sql = "SELECT COUNT(uId) FROM table_download WHERE status = 'pause' OR status = 'wait'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Backup order differs: the CASE gives wait 1 and success 2 only, so 'pause', 'fail', other
  // statuses and NULL get NULL and come first. Within a group rows sort by mediaTableAddTime, not
  // accessTime. Example: (success, m1), (pause, m2), (wait, m3) come back as pause, wait, success.
  @Override
  public List<BackupTaskEntity> readBackupTable() {
    final String _sql = "SELECT * FROM table_backup ORDER BY (CASE status WHEN 'wait' THEN 1 WHEN 'success' THEN 2 END) ASC, mediaTableAddTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      // fileSize is looked up before fileType here, but since lookup is by name the order has no
      // effect on results.
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      final List<BackupTaskEntity> _result = new ArrayList<BackupTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackupTaskEntity _item;
        _item = new BackupTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFileInfo(_tmpFileInfo);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _item.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _item.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _item.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _item.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _item.setMediaTableAddTime(_tmpMediaTableAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Backup rows of one status ordered by mediaTableAddTime, oldest first; a null status gives an
  // empty list.
  @Override
  public List<BackupTaskEntity> readBackupList(final String status) {
    final String _sql = "SELECT * FROM table_backup WHERE status = ? ORDER BY mediaTableAddTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      final List<BackupTaskEntity> _result = new ArrayList<BackupTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackupTaskEntity _item;
        _item = new BackupTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFileInfo(_tmpFileInfo);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _item.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _item.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _item.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _item.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _item.setMediaTableAddTime(_tmpMediaTableAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // First backup row of a status by mediaTableAddTime, or null. The bulk move stamps accessTime,
  // which does not change this choice.
  @Override
  public BackupTaskEntity readBackupTask(final String status) {
    final String _sql = "SELECT * FROM table_backup WHERE status = ? ORDER BY mediaTableAddTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      final BackupTaskEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BackupTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _result.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _result.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _result.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _result.setFileInfo(_tmpFileInfo);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _result.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _result.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _result.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _result.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _result.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _result.setMediaTableAddTime(_tmpMediaTableAddTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Number of backup rows with this status; a null status gives 0.
  @Override
  public long queryBackupTasksCountOfStatus(final String status) {
    final String _sql = "SELECT COUNT(uId) FROM table_backup WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same pause-or-wait count as queryUploadWaitTask, taken over table_backup.
  // deleteUnfinishBackupTasks removes exactly the rows counted here.
  @Override
  public long queryRemainTask() {
    final String _sql = "SELECT COUNT(uId) FROM table_backup WHERE status = 'pause' OR status = 'wait'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Oldest-accessed share row of one status, or null. This is the only read on table_share, and it
  // orders by accessTime, unlike the backup reads.
  @Override
  public ShareTaskEntity readShareTask(final String status) {
    final String _sql = "SELECT * FROM table_share WHERE status = ? ORDER BY accessTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileInfo");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileModifyTime");
      final int _cursorIndexOfUploadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLength");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCloudType = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudType");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "overwrite");
      final int _cursorIndexOfMediaTableAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTableAddTime");
      final ShareTaskEntity _result;
      // When no share row has this status, _result stays null and the field reads are skipped.
      if(_cursor.moveToFirst()) {
        _result = new ShareTaskEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _result.setUId(_tmpUId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _result.setHostId(_tmpHostId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _result.setTargetPath(_tmpTargetPath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpFileInfo;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFileInfo = null;
        } else {
          _tmpFileInfo = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _result.setFileInfo(_tmpFileInfo);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final String _tmpFileModifyTime;
        if (_cursor.isNull(_cursorIndexOfFileModifyTime)) {
          _tmpFileModifyTime = null;
        } else {
          _tmpFileModifyTime = _cursor.getString(_cursorIndexOfFileModifyTime);
        }
        _result.setFileModifyTime(_tmpFileModifyTime);
        final String _tmpUploadLength;
        if (_cursor.isNull(_cursorIndexOfUploadLength)) {
          _tmpUploadLength = null;
        } else {
          _tmpUploadLength = _cursor.getString(_cursorIndexOfUploadLength);
        }
        _result.setUploadLength(_tmpUploadLength);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCloudType;
        if (_cursor.isNull(_cursorIndexOfCloudType)) {
          _tmpCloudType = null;
        } else {
          _tmpCloudType = _cursor.getString(_cursorIndexOfCloudType);
        }
        _result.setCloudType(_tmpCloudType);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _result.setAccessTime(_tmpAccessTime);
        final String _tmpOverwrite;
        if (_cursor.isNull(_cursorIndexOfOverwrite)) {
          _tmpOverwrite = null;
        } else {
          _tmpOverwrite = _cursor.getString(_cursorIndexOfOverwrite);
        }
        _result.setOverwrite(_tmpOverwrite);
        final String _tmpMediaTableAddTime;
        if (_cursor.isNull(_cursorIndexOfMediaTableAddTime)) {
          _tmpMediaTableAddTime = null;
        } else {
          _tmpMediaTableAddTime = _cursor.getString(_cursorIndexOfMediaTableAddTime);
        }
        _result.setMediaTableAddTime(_tmpMediaTableAddTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room which type converters this DAO needs. The list is empty because every column maps
  // to a long or a String, and Collections.emptyList cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
