package com.velveza.aidata.plus.backup.file.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Lazies;
import unnamed.Lazy;
import unnamed.PageSizeSupplier;
import unnamed.RoomSchemaDelegate;
import unnamed.SchedulerSet;

public final class FileBackupDatabase_Impl extends FileBackupDatabase {
    /**
     * The DAO is created lazily on first access, and every later call to fileBackupDao returns
     * that same object.
     */
    public final Lazy dao = Lazies.lazy(new PageSizeSupplier(25, this));

    @Override // unnamed.RoomQuery
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override // unnamed.RoomQuery
    protected final InvalidationTracker createInvalidationTracker() {
        // The two names passed here are the tables whose changes this database tracks for
        // invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, Set<String>>(), "table_file_backup", "table_file_backup_directory");
    }

    @Override // unnamed.RoomQuery
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomSchemaDelegate delegate = new RoomSchemaDelegate(this);
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override // unnamed.RoomQuery
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override // unnamed.RoomQuery
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        LinkedHashMap<Class<?>, List<Class<?>>> linkedHashMap = new LinkedHashMap<>();
        // SchedulerSet is registered with an empty converter list.
        linkedHashMap.put(SchedulerSet.class, new ArrayList<Class<?>>());
        return linkedHashMap;
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `table_file_backup`");
            db.execSQL("DELETE FROM `table_file_backup_directory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
    public final SchedulerSet fileBackupDao() {
        return (SchedulerSet) this.dao.getValue();
    }
}
