/*
 * Abstract database declaring four DAO accessors and the step Migrations from version 1 to 4. Both
 * static lookup methods go through the single FileAccessDatabaseHolder built with 13, which
 * Companion also references.
 */
package com.velveza.library.asustorfileaccess.kt.database;

import android.content.Context;

import unnamed.BackupTaskRepository;
import unnamed.DownloadDao;
import unnamed.FileAccessDatabaseHolder;
import unnamed.Migration;
import unnamed.RoomQuery;
import unnamed.ShareDao;
import unnamed.UploadDao;

public abstract class FileAccessDatabase extends RoomQuery {
    //Migration for only 1 version
    public static final Migration MIGRATION_1_2 = new Migration(1, 2, 10);
    public static final Migration MIGRATION_2_3 = new Migration(2, 3, 11);
    public static final Migration MIGRATION_3_4 = new Migration(3, 4, 12);

    //Singleton
    public static volatile FileAccessDatabase INSTANCE;

    /**
     * LATEST_VERSION and Companion name one holder object, so calls through either reach the same
     * state.
     */
    public final static FileAccessDatabaseHolder LATEST_VERSION = new FileAccessDatabaseHolder(13);
    public final static FileAccessDatabaseHolder Companion = LATEST_VERSION;

    public static FileAccessDatabase getInstance(Context context) {
        return LATEST_VERSION.getInstance(context);
    }

    /**
     * Returns exactly what getInstance returns for the same context.
     */
    public static FileAccessDatabase getDatabase(Context context) {
        return LATEST_VERSION.getInstance(context);
    }
    public abstract UploadDao uploadDao();
    public abstract DownloadDao downloadDao();
    public abstract BackupTaskRepository backupDao();
    public abstract ShareDao shareDao();

}
