package com.velveza.aidata.plus.backup.file.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassRefs;
import unnamed.EmptyList;
import unnamed.Lazies;
import unnamed.Lazy;
import unnamed.OpenDelegateMarker;
import unnamed.PageSizeSupplier;
import unnamed.PreloadSource;
import unnamed.RoomSchemaDelegate;
import unnamed.SchedulerSet;

public final class FileBackupDatabase_Impl extends FileBackupDatabase {
    /**
     * The DAO is created lazily on first access, and every later call to fileBackupDao returns
     * that same object.
     */
    public final Lazy dao = Lazies.lazy(new PageSizeSupplier(25, this));

    @Override // unnamed.RoomQuery
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // unnamed.RoomQuery
    public final PreloadSource createInvalidationTracker() {
        // The two names passed here are the tables whose changes this database tracks for
        // invalidation.
        return new PreloadSource(this, new LinkedHashMap(), new LinkedHashMap(), "table_file_backup", "table_file_backup_directory");
    }

    @Override // unnamed.RoomQuery
    public final OpenDelegateMarker createOpenHelper() {
        return new RoomSchemaDelegate(this);
    }

    @Override // unnamed.RoomQuery
    public final Set getAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override // unnamed.RoomQuery
    public final LinkedHashMap getTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // SchedulerSet is registered with an empty converter list.
        linkedHashMap.put(ClassRefs.kotlinClass(SchedulerSet.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override // com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
    public final SchedulerSet fileBackupDao() {
        return (SchedulerSet) this.dao.getValue();
    }
}
