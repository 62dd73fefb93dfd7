/*
 * Declares the database that stores file backup rows and hands out its access object through
 * fileBackupDao. getInstance and getDatabase behave identically: both delegate to the static
 * holder's getInstance with the given Context.
 */
package com.velveza.aidata.plus.backup.file.database;

import android.content.Context;

import unnamed.RoomQuery;
import unnamed.FileBackupDatabaseHolder;
import unnamed.SchedulerSet;

public abstract class FileBackupDatabase extends RoomQuery {
    public static volatile FileBackupDatabase instance;
    public static final FileBackupDatabaseHolder lock = new FileBackupDatabaseHolder(13);

    public static FileBackupDatabase getInstance(Context context) {
        return lock.getInstance(context);
    }

    public static FileBackupDatabase getDatabase(Context context) {
        return lock.getInstance(context);
    }

    public abstract SchedulerSet fileBackupDao();
}
