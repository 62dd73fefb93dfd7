/*
 * Builds the Room schema for two tables, table_file_backup and table_file_backup_directory, both
 * keyed on (path, targetPath). createOpenHelper pairs an anonymous SchemaDelegate, which creates,
 * drops and validates the tables, with a RoomOpenHelper. The configured factory then opens the
 * database file with that helper as its callback. fileBackupDao reads the DAO from a Lazy built
 * around this database. No auto-migrations or migration specs are declared, and the DAO class is
 * registered with no type converters.
 */
package com.velveza.aidata.plus.backup.file.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import unnamed.Lazies;
import unnamed.PageLimitLambda;
import unnamed.SchemaDelegate;
import unnamed.SchedulerSet;

public final class FileBackupDatabase_Impl extends FileBackupDatabase {
    /**
     * The DAO is reached only through this Lazy's getValue in fileBackupDao.
     */
    public final Lazy dao = Lazies.lazy(new PageLimitLambda(25, this));

    @Override // unnamed.RoomQuery
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override // unnamed.RoomQuery
    protected final InvalidationTracker createInvalidationTracker() {
        // Both table names are registered, so observers of either table are told when writes
        // change it. The two empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, Set<String>>(), "table_file_backup", "table_file_backup_directory");
    }

    @Override // unnamed.RoomQuery
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash is the same string that createAllTables writes into room_master_table, so
        // RoomOpenHelper can compare the stored hash with the expected one on open. The second
        // hash is passed as the legacy hash.
        SchemaDelegate delegate = new SchemaDelegate(1, "9fc74b4b381ec256b78ca2183b70cf39", "4df9c027631bc2759d41fe5a956cbbc3") {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // path and targetPath are NOT NULL because together they form the composite key,
                // so a row repeating both values collides with the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_file_backup` (`hostId` TEXT, `account` TEXT, `path` TEXT NOT NULL, `targetPath` TEXT NOT NULL, `fileName` TEXT, `fileType` TEXT, `fileSize` TEXT, `fileModifyTime` TEXT, `fileInfo` TEXT, `uploadLength` TEXT, `error` TEXT, `overwrite` TEXT, `cloudType` TEXT, `accessTime` TEXT, `visibility` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`path`, `targetPath`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_file_backup_directory` (`path` TEXT NOT NULL, `targetPath` TEXT NOT NULL, `name` TEXT NOT NULL, `accessTime` TEXT, PRIMARY KEY(`path`, `targetPath`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; INSERT OR REPLACE lets this statement run again
                // without a duplicate-key error.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fc74b4b381ec256b78ca2183b70cf39')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two data tables are dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `table_file_backup`");
                db.execSQL("DROP TABLE IF EXISTS `table_file_backup_directory`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Creation goes to the base class hook, and onOpen below does the same for each
                // open.
                onConnectionCreated(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                onConnectionOpened(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // table_file_backup: all TEXT but visibility; the key is (path, targetPath).
                Map<String, TableInfo.Column> tasks = new HashMap<>();
                for (String column : new String[]{"hostId", "account", "path", "targetPath", "fileName", "fileType", "fileSize", "fileModifyTime", "fileInfo", "uploadLength", "error", "overwrite", "cloudType", "accessTime", "visibility", "status"}) {
                    boolean key = column.equals("path") || column.equals("targetPath");
                    // Worked cases: targetPath gives TEXT, not null, key position 2. visibility
                    // gives INTEGER, not null, position 0. fileName gives TEXT, nullable, position
                    // 0. These must agree with the CREATE statement above or validation fails.
                    tasks.put(column, new TableInfo.Column(column, column.equals("visibility") ? "INTEGER" : "TEXT", key || column.equals("visibility"), column.equals("path") ? 1 : column.equals("targetPath") ? 2 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                Map<String, TableInfo.Column> directories = new HashMap<>();
                directories.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                directories.put("targetPath", new TableInfo.Column("targetPath", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                directories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                directories.put("accessTime", new TableInfo.Column("accessTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                String[] tables = {"table_file_backup", "table_file_backup_directory"};
                List<Map<String, TableInfo.Column>> columns = Arrays.asList(tasks, directories);
                // Tables are checked in array order against the column map at the same index. The
                // first mismatch stops the loop and returns a message holding both the expected
                // and the found TableInfo.
                for (int i = 0; i < tables.length; i++) {
                    TableInfo expected = new TableInfo(tables[i], columns.get(i), new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
                    TableInfo found = TableInfo.read(db, tables[i]);
                    if (!expected.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, tables[i] + "\n Expected:\n" + expected + "\n Found:\n" + found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // RoomOpenHelper receives the delegate's two hashes and drives creation, opening and
        // validation through the delegate.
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
        // The DAO class is registered with an empty converter list, so it needs no type
        // converters.
        linkedHashMap.put(SchedulerSet.class, new ArrayList<Class<?>>());
        return linkedHashMap;
    }

    @Override
    public final void clearAllTables() {
        // A call on the main thread is rejected before any work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls both back, so the tables are not left
            // half-cleared.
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
