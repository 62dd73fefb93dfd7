/*
 * Declares the persistence operations for four kinds of transfer task records: upload, download,
 * backup and share. Each kind can be inserted as a list, read as a whole table, read by status or
 * read as one row by key. Entities can be updated whole and deleted singly or by status. Download
 * tasks also have field-level updates for status, length and file name, and all statuses and ids
 * are passed as Strings.
 */
package com.velveza.library.asustorfileaccess.database;

import com.velveza.library.asustorfileaccess.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.ShareTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.UploadTaskEntity;

import java.util.List;

public interface FileDao {
    void insertUploadTasks(List<UploadTaskEntity> tasks);

    void insertDownloadTasks(List<DownloadTaskEntity> tasks);

    int updateUploadTasks(UploadTaskEntity task);

    int updateDownloadTasks(DownloadTaskEntity task);

    int updateUploadTasksOfStatus(String fromStatus, String toStatus, String status);

    int updateDownloadTasksOfStatus(String fromStatus, String toStatus, String status);

    void deleteUploadTasksOfStatus(String status);

    void deleteDownloadTasksOfStatus(String status);

    /**
     * This overload also records an error code with the new status; the two-argument form below
     * changes only the status.
     */
    int updateDownloadStatus(String uid, String status, String errorCode);

    int updateDownloadStatus(String uid, String status);

    /**
     * Reads return lists, or a single entity keyed by uid; readBackupTask takes a task id and
     * readShareTask takes a document id instead.
     */
    List<DownloadTaskEntity> readDownloadList(String status);

    List<UploadTaskEntity> readUploadList(String status);

    List<UploadTaskEntity> readUploadTable();

    List<DownloadTaskEntity> readDownloadTable();

    DownloadTaskEntity readDownloadTask(String uid);

    UploadTaskEntity readUploadTask(String uid);

    void deleteUploadTask(UploadTaskEntity task);

    void deleteDownloadTask(DownloadTaskEntity task);

    /**
     * Counting queries return long. queryRemainTask takes no status, while the per-status variants
     * count the rows of one table in the given status.
     */
    long queryRemainTask();

    long queryUploadWaitTask();

    long queryDownloadWaitTask();

    long queryUploadTasksCountOfStatus(String status);

    long queryDownloadTasksCountOfStatus(String status);

    long queryBackupTasksCountOfStatus(String status);

    void insertBackupTasks(List<BackupTaskEntity> tasks);

    List<BackupTaskEntity> readBackupTable();

    List<BackupTaskEntity> readBackupList(String status);

    BackupTaskEntity readBackupTask(String taskId);

    int updateBackupTasks(BackupTaskEntity task);

    int updateShareTasks(ShareTaskEntity task);

    /**
     * The downloaded length is stored as a String. DownloadStrategy parses it with Long.parseLong
     * to seek before resuming, so it must hold a plain decimal byte count.
     */
    int updateDownloadLength(String uid, String downloadLength);

    int updateFileName(String uid, String fileName);

    int updateBackupTasksOfStatus(String fromStatus, String toStatus, String status);

    void deleteBackupTasksOfStatus(String status);

    void deleteBackupTask(BackupTaskEntity backupTask);

    /**
     * Backup tasks can be removed by status, singly, as unfinished ones or all at once; share
     * tasks can only be cleared as a whole table.
     */
    void deleteUnfinishBackupTasks();

    void deleteAllBackupTasks();

    void insertShareTasks(List<ShareTaskEntity> tasks);

    ShareTaskEntity readShareTask(String docId);

    void clearShareTable();
}
