/*
 * Supplies Room with the single `record` table. The open helper's delegate creates and drops that
 * table, and on open it compares the table on disk with the expected columns. recordDao lazily
 * hands out one RecordDao. Room calls createOpenHelper and createInvalidationTracker itself while
 * building the database, and the remaining overrides report no auto migrations, auto-migration
 * specs or type converters.
 */
package com.velveza.aidata.plus.search.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SchemaDelegate;

/** Room's implementation of RecordDatabase: the `record` table (schema and hashes as the first commit's RoomSchemaDelegate index 6 has them). */
public final class RecordDatabase_Impl extends RecordDatabase {
    /**
     * volatile so that the double-checked creation in recordDao publishes a fully built DAO to
     * other threads.
     */
    private volatile RecordDao dao;

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no view dependencies; only `record` is tracked for change
        // notifications.
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, Set<String>>(), "record");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the identity hash is also written into room_master_table below, and
        // RoomOpenHelper compares the two on open, so both copies must match.
        SchemaDelegate delegate = new SchemaDelegate(1, "feb58a4530ee37001b988c999a29cd1a", "e4ef3bcd953bc5593740923b76e7ab70") {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The key (content, type): one row per text and kind of search.
                db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`content` TEXT NOT NULL, `type` TEXT NOT NULL, `accessTime` TEXT, PRIMARY KEY(`content`, `type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps its identity hash in one fixed row, which it reads back on each open
                // to detect a schema mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'feb58a4530ee37001b988c999a29cd1a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only `record`; createAllTables recreates it and rewrites the master row.
                db.execSQL("DROP TABLE IF EXISTS `record`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Forwards to RoomDatabase so its creation callbacks run when the file is first
                // made.
                onConnectionCreated(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Forwards to RoomDatabase's own handling of an opened connection.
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
                Map<String, TableInfo.Column> columns = new HashMap<>();
                // The boolean means NOT NULL, and the number is the column's place in the primary
                // key: content 1 and type 2 match PRIMARY KEY(`content`, `type`), while accessTime
                // 0 is not part of the key.
                columns.put("content", new TableInfo.Column("content", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("accessTime", new TableInfo.Column("accessTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("record", columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
                TableInfo found = TableInfo.read(db, "record");
                // Any difference in columns, types, nullability or key order fails validation, and
                // the message prints both table descriptions side by side.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "record\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new LinkedHashMap<>();
    }

    @Override
    public final void clearAllTables() {
        // Refuses the main thread because the delete runs synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes rows rather than dropping the table, so the schema and the master row stay.
            db.execSQL("DELETE FROM `record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final RecordDao recordDao() {
        // Double-checked locking: the unlocked read is the fast path once the DAO is set, and the
        // second check inside the lock stops two first callers from each creating a DAO.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new RecordDao(this);
                }
            }
        }
        return dao;
    }
}
