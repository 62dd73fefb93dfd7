package com.velveza.aidata.plus.backup.file.database;

import unnamed.RoomQuery;
import unnamed.ShareAdapter;
import unnamed.SchedulerSet;

public abstract class FileBackupDatabase extends RoomQuery {
    /**
     * Volatile so a reference written on one thread is seen by readers on other threads.
     */
    public static volatile FileBackupDatabase instance;
    public static final ShareAdapter lock = new ShareAdapter(13);

    public abstract SchedulerSet fileBackupDao();
}
