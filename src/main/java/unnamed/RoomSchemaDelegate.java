/*
 * Describes the tables of six Room databases through one delegate type, choosing the schema by the
 * integer each constructor stores. createAllTables runs the CREATE statements and records an
 * identity hash, dropAllTables removes the entity tables, and onValidateSchema builds the expected
 * columns of each table and compares them with what is read back from the live connection.
 * onCreate and onOpen pass the connection on to the owning database object held in the database
 * field. That field and databaseIndex are set once in a constructor and read by every override.
 * onOpen casts the field according to the index, so each index has to be paired with its own
 * database class.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase_Impl;
import com.velveza.aidata.plus.search.database.RecordDatabase_Impl;
import com.velveza.aifoto.libraryasustorcachemanager.database.CacheDatabase_Impl;
import com.velveza.aifoto.libraryasustorcachemanager.database.DomainCacheDatabase_Impl;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase_Impl;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * One schema delegate serves six Room databases. Each constructor fixes databaseIndex, and every
 * override below switches on it, so each database runs only its own DDL, validation and open hook.
 * The index values 0 to 6 must stay in step with the switch cases. Index 5 (LoginDatabase_Impl)
 * has a delegate of its own in that class. Index 6 (RecordDatabase_Impl) has no case of its own
 * and is handled by every default branch. A database's createOpenHelper builds
 * new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash).
 */
public final class RoomSchemaDelegate extends SchemaDelegate {
    // Selects which of the databases below this delegate describes.
    public final int databaseIndex;
    /**
     * Owning database object. onCreate calls it through the RoomQuery type without a cast. onOpen
     * casts it to the concrete class named by databaseIndex, so a field holding a different class
     * than its index implies fails there with ClassCastException.
     */
    public final RoomQuery database;

    /**
     * Pairs FileBackupDatabase_Impl with index 3, which selects the table_file_backup and
     * table_file_backup_directory branches in every switch below.
     */
    public RoomSchemaDelegate(FileBackupDatabase_Impl impl) {
        // The second argument is the same string that case 3 of createAllTables writes into
        // room_master_table. A schema change needs both strings updated together.
        super(1, "9fc74b4b381ec256b78ca2183b70cf39", "4df9c027631bc2759d41fe5a956cbbc3");
        this.databaseIndex = 3;
        this.database = impl;
    }

    /**
     * Index 6 has no case label, so every switch falls to its default branch. That branch holds
     * the record table's DDL and validation, and its onOpen branch casts to RecordDatabase_Impl.
     */
    public RoomSchemaDelegate(RecordDatabase_Impl impl) {
        // The second argument equals the hash that the default branch of createAllTables stores in
        // room_master_table.
        super(1, "feb58a4530ee37001b988c999a29cd1a", "e4ef3bcd953bc5593740923b76e7ab70");
        this.databaseIndex = 6;
        this.database = impl;
    }

    /**
     * Pairs CacheDatabase_Impl with index 0, the table_cache branches.
     */
    public RoomSchemaDelegate(CacheDatabase_Impl impl) {
        // The second argument equals the hash that case 0 of createAllTables inserts. Keep the two
        // strings in step.
        super(1, "9b1cfd9a78415f7f5ac19fe8bd618f68", "4baeb3d7e54c9092e1280d185fe10079");
        this.databaseIndex = 0;
        this.database = impl;
    }

    /**
     * Pairs DomainCacheDatabase_Impl with index 1, the table_domain_cache branches.
     */
    public RoomSchemaDelegate(DomainCacheDatabase_Impl impl) {
        // The second argument equals the hash that case 1 of createAllTables inserts.
        super(1, "7562edd47e774ba43e29dd8356924fd8", "cbe8fcbfe978c5f068cc35ed16652444");
        this.databaseIndex = 1;
        this.database = impl;
    }

    /**
     * Pairs LoginDatabaseKt_Impl with index 4, the table_nas_login_info and table_nas_info
     * branches. Their validation lives in validateNasLoginTables.
     */
    public RoomSchemaDelegate(LoginDatabaseKt_Impl impl) {
        // The first argument is 4 here and in the FileAccessDatabase_Impl constructor, and 1 in
        // the other four. The second argument equals the hash that case 4 of createAllTables
        // inserts.
        super(4, "8e3ba97ed45c8dafc9eb673cd09be295", "b2096605ad536a935863b35887f0b668");
        this.databaseIndex = 4;
        this.database = impl;
    }

    /**
     * Pairs FileAccessDatabase_Impl with index 2, the four transfer tables: upload, download,
     * backup and share.
     */
    public RoomSchemaDelegate(FileAccessDatabase_Impl impl) {
        // The second argument equals the hash that case 2 of createAllTables inserts.
        super(4, "49e531012741c9a4fa1e9bd7466c46b1", "8389d162aebcad17324af4f05b2070f5");
        this.databaseIndex = 2;
        this.database = impl;
    }

    /**
     * Checks the two login tables in order and returns at the first mismatch, so table_nas_info is
     * never read when table_nas_login_info already differs. A passing result carries a null
     * message. Only case 4 of onValidateSchema calls this method.
     */
    private final RoomOpenHelper.ValidationResult validateNasLoginTables(SupportSQLiteDatabase connection) {
        // Rejects a null connection before any table is read. Case 4 of onValidateSchema does no
        // check of its own, so this line covers it.
        Intrinsics.checkNotNullParameter(connection, "connection");
        Map map = new LinkedHashMap();
        // hostId and account are the only columns with nonzero fourth arguments, 1 and 2. These
        // match their order in PRIMARY KEY(`hostId`, `account`) of the case 4 CREATE statement,
        // and the true flag matches their NOT NULL.
        map.put("hostId", new ColumnInfo("hostId", "TEXT", true, 1, null, 1));
        map.put("account", new ColumnInfo("account", "TEXT", true, 2, null, 1));
        // Columns declared without NOT NULL in the DDL carry false and 0 here. Any column added to
        // the CREATE statement needs an entry in this map, or validation reports a mismatch.
        map.put("ipv6Local", new ColumnInfo("ipv6Local", "TEXT", false, 0, null, 1));
        map.put("ipv6Global", new ColumnInfo("ipv6Global", "TEXT", false, 0, null, 1));
        map.put("host", new ColumnInfo("host", "TEXT", false, 0, null, 1));
        map.put("password", new ColumnInfo("password", "TEXT", false, 0, null, 1));
        map.put("port", new ColumnInfo("port", "TEXT", false, 0, null, 1));
        map.put("description", new ColumnInfo("description", "TEXT", false, 0, null, 1));
        // isUseHttps is the one INTEGER column in this table. It is NOT NULL in the DDL, hence
        // true.
        map.put("isUseHttps", new ColumnInfo("isUseHttps", "INTEGER", true, 0, null, 1));
        map.put("identifyMessage", new ColumnInfo("identifyMessage", "TEXT", false, 0, null, 1));
        map.put("identifyPassport", new ColumnInfo("identifyPassport", "TEXT", false, 0, null, 1));
        map.put("passport", new ColumnInfo("passport", "TEXT", false, 0, null, 1));
        map.put("cloudId", new ColumnInfo("cloudId", "TEXT", false, 0, null, 1));
        map.put("ddns", new ColumnInfo("ddns", "TEXT", false, 0, null, 1));
        map.put("portHttp", new ColumnInfo("portHttp", "TEXT", false, 0, null, 1));
        map.put("portHttps", new ColumnInfo("portHttps", "TEXT", false, 0, null, 1));
        map.put("macArray", new ColumnInfo("macArray", "TEXT", false, 0, null, 1));
        map.put("ipArray", new ColumnInfo("ipArray", "TEXT", false, 0, null, 1));
        map.put("wanIp", new ColumnInfo("wanIp", "TEXT", false, 0, null, 1));
        map.put("serverName", new ColumnInfo("serverName", "TEXT", false, 0, null, 1));
        map.put("serial", new ColumnInfo("serial", "TEXT", false, 0, null, 1));
        map.put("wowUserName", new ColumnInfo("wowUserName", "TEXT", false, 0, null, 1));
        map.put("wowPwd", new ColumnInfo("wowPwd", "TEXT", false, 0, null, 1));
        map.put("wowDevices", new ColumnInfo("wowDevices", "TEXT", false, 0, null, 1));
        map.put("enableWow", new ColumnInfo("enableWow", "TEXT", false, 0, null, 1));
        // enableWol and qrSerial are the only non-key TEXT columns declared NOT NULL. Dropping
        // that constraint in the DDL without setting false here, or the reverse, makes the
        // expected and found tables differ.
        map.put("enableWol", new ColumnInfo("enableWol", "TEXT", true, 0, null, 1));
        map.put("modifyTime", new ColumnInfo("modifyTime", "TEXT", false, 0, null, 1));
        map.put("qrSerial", new ColumnInfo("qrSerial", "TEXT", true, 0, null, 1));
        // Both sets stay empty, in line with a CREATE statement that declares no FOREIGN KEY
        // clauses and is followed by no CREATE INDEX.
        LinkedHashSet set = new LinkedHashSet();
        LinkedHashSet set2 = new LinkedHashSet();
        TableInfo expected = new TableInfo("table_nas_login_info", map, set, set2);
        // Reads the table as it exists on the connection, so a table left over from an older
        // schema is compared as is.
        TableInfo found = TableInfoReader.read(connection, "table_nas_login_info");
        // Any difference in column name, type, nullability or key position fails the check for the
        // whole database.
        if (!expected.equals(found)) {
            // The message names the table, then the entity class in parentheses, then both
            // descriptions. For example, a nullable qrSerial on disk would show true in the
            // Expected part and false in the Found part.
            return new RoomOpenHelper.ValidationResult(false, "table_nas_login_info(com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // The second table shares the same two-column key. version and data are nullable TEXT,
        // matching the table_nas_info DDL.
        Map map2 = new LinkedHashMap();
        map2.put("hostId", new ColumnInfo("hostId", "TEXT", true, 1, null, 1));
        map2.put("account", new ColumnInfo("account", "TEXT", true, 2, null, 1));
        map2.put("version", new ColumnInfo("version", "TEXT", false, 0, null, 1));
        map2.put("data", new ColumnInfo("data", "TEXT", false, 0, null, 1));
        LinkedHashSet set3 = new LinkedHashSet();
        LinkedHashSet set4 = new LinkedHashSet();
        TableInfo expected2 = new TableInfo("table_nas_info", map2, set3, set4);
        TableInfo found2 = TableInfoReader.read(connection, "table_nas_info");
        if (!expected2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, "table_nas_info(com.velveza.libraryasustorlogin.login.database.NasInfoEntity).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Each branch creates the entity tables of one database, then room_master_table, then writes
     * that database's hash. Every CREATE uses IF NOT EXISTS, so a table already present is left
     * untouched, and any column drift is found later by onValidateSchema rather than here.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            case 0:
                // Every branch rejects a null connection before running SQL.
                Intrinsics.checkNotNullParameter(connection, "connection");
                // In table_cache, createTime and loadTime are nullable TEXT, while
                // table_domain_cache declares them INTEGER NOT NULL. The two validation maps
                // follow the same split.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_cache` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheKey` TEXT, `filePath` TEXT, `createTime` TEXT, `loadTime` TEXT, `fileSize` INTEGER NOT NULL, `cacheStatus` TEXT)");
                // This bookkeeping table is created in every branch but dropped by none of the
                // dropAllTables branches.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row. Running this branch a
                // second time replaces the stored hash rather than adding a row.
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b1cfd9a78415f7f5ac19fe8bd618f68')");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_domain_cache` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheKey` TEXT, `filePath` TEXT, `createTime` INTEGER NOT NULL, `loadTime` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `cacheStatus` TEXT, `domain` TEXT)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7562edd47e774ba43e29dd8356924fd8')");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The four transfer tables share one layout with an autoincrement uId key.
                // table_download swaps uploadLength for downloadLength and has no
                // mediaTableAddTime. The other three are column-for-column identical.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_upload` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `hostId` TEXT, `account` TEXT, `path` TEXT, `targetPath` TEXT, `fileName` TEXT, `fileType` TEXT, `fileInfo` TEXT, `fileSize` TEXT, `fileModifyTime` TEXT, `uploadLength` TEXT, `errorCode` TEXT, `status` TEXT, `cloudType` TEXT, `accessTime` TEXT, `overwrite` TEXT, `mediaTableAddTime` TEXT)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_download` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `hostId` TEXT, `account` TEXT, `path` TEXT, `targetPath` TEXT, `fileName` TEXT, `fileType` TEXT, `fileInfo` TEXT, `fileSize` TEXT, `fileModifyTime` TEXT, `downloadLength` TEXT, `errorCode` TEXT, `status` TEXT, `cloudType` TEXT, `accessTime` TEXT, `overwrite` TEXT)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_backup` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `hostId` TEXT, `account` TEXT, `path` TEXT, `targetPath` TEXT, `fileName` TEXT, `fileType` TEXT, `fileInfo` TEXT, `fileSize` TEXT, `fileModifyTime` TEXT, `uploadLength` TEXT, `errorCode` TEXT, `status` TEXT, `cloudType` TEXT, `accessTime` TEXT, `overwrite` TEXT, `mediaTableAddTime` TEXT)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_share` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `hostId` TEXT, `account` TEXT, `path` TEXT, `targetPath` TEXT, `fileName` TEXT, `fileType` TEXT, `fileInfo` TEXT, `fileSize` TEXT, `fileModifyTime` TEXT, `uploadLength` TEXT, `errorCode` TEXT, `status` TEXT, `cloudType` TEXT, `accessTime` TEXT, `overwrite` TEXT, `mediaTableAddTime` TEXT)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same one the FileAccessDatabase_Impl constructor passes
                // to the superclass.
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49e531012741c9a4fa1e9bd7466c46b1')");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // No autoincrement key here. The key is the pair (path, targetPath), both NOT
                // NULL, so two rows may share a path only if their targetPath differs. visibility
                // is the only NOT NULL column outside the key.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_file_backup` (`hostId` TEXT, `account` TEXT, `path` TEXT NOT NULL, `targetPath` TEXT NOT NULL, `fileName` TEXT, `fileType` TEXT, `fileSize` TEXT, `fileModifyTime` TEXT, `fileInfo` TEXT, `uploadLength` TEXT, `error` TEXT, `overwrite` TEXT, `cloudType` TEXT, `accessTime` TEXT, `visibility` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`path`, `targetPath`))");
                // Uses the same (path, targetPath) key as table_file_backup. name is NOT NULL as
                // well.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_file_backup_directory` (`path` TEXT NOT NULL, `targetPath` TEXT NOT NULL, `name` TEXT NOT NULL, `accessTime` TEXT, PRIMARY KEY(`path`, `targetPath`))");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fc74b4b381ec256b78ca2183b70cf39')");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Key is (hostId, account). isUseHttps, enableWol and qrSerial are the other NOT
                // NULL columns, mirrored one for one in validateNasLoginTables.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_nas_login_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `ipv6Local` TEXT, `ipv6Global` TEXT, `host` TEXT, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `serial` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `enableWol` TEXT NOT NULL, `modifyTime` TEXT, `qrSerial` TEXT NOT NULL, PRIMARY KEY(`hostId`, `account`))");
                // Keyed by the same (hostId, account) pair as table_nas_login_info. The DDL
                // declares no FOREIGN KEY between the two tables.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `table_nas_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `version` TEXT, `data` TEXT, PRIMARY KEY(`hostId`, `account`))");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e3ba97ed45c8dafc9eb673cd09be295')");
                return;
            default:
                // The default branch serves index 6 and any other index without a case label.
                Intrinsics.checkNotNullParameter(connection, "connection");
                // record is keyed by (content, type). Inserting the same pair again conflicts on
                // the primary key rather than adding a second row.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `record` (`content` TEXT NOT NULL, `type` TEXT NOT NULL, `accessTime` TEXT, PRIMARY KEY(`content`, `type`))");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'feb58a4530ee37001b988c999a29cd1a')");
                return;
        }
    }

    /**
     * Drops only the entity tables of the selected database. room_master_table survives, and a
     * later createAllTables overwrites its single row instead of duplicating it.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // IF EXISTS lets this run on a database where the table was never created.
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_cache`");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_domain_cache`");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // None of the DDL above declares foreign keys, so these four drops carry no
                // ordering constraint among themselves.
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_upload`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_download`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_backup`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_share`");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The directory table is dropped after the task table, in the same order
                // createAllTables created them.
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_file_backup`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_file_backup_directory`");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Both login tables go. The stored hash row in room_master_table is left for
                // createAllTables to replace.
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_nas_login_info`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `table_nas_info`");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Reached for index 6 and any index without a case.
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `record`");
                return;
        }
    }

    /**
     * The switch has only a default label, so every database gets the same behaviour here: a null
     * check and nothing else.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
        }
    }

    /**
     * Each branch casts the database field to the class that its constructor stored for that
     * index, then hands it the opened connection. Adding a database means adding a matching case
     * here as well as in the constructors.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            // Index 0 is set only by the CacheDatabase_Impl constructor, which is why this cast
            // holds.
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((CacheDatabase_Impl) this.database).onConnectionOpened(connection);
                return;
            // Index 1 is set only by the DomainCacheDatabase_Impl constructor.
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((DomainCacheDatabase_Impl) this.database).onConnectionOpened(connection);
                return;
            // Index 2 is set only by the FileAccessDatabase_Impl constructor.
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((FileAccessDatabase_Impl) this.database).onConnectionOpened(connection);
                return;
            // Index 3 is set only by the FileBackupDatabase_Impl constructor.
            case 3:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((FileBackupDatabase_Impl) this.database).onConnectionOpened(connection);
                return;
            // Index 4 is set only by the LoginDatabaseKt_Impl constructor.
            case 4:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((LoginDatabaseKt_Impl) this.database).onConnectionOpened(connection);
                return;
            // Index 6 from the RecordDatabase_Impl constructor lands here. Any other unmatched
            // index would also be cast to RecordDatabase_Impl.
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((RecordDatabase_Impl) this.database).onConnectionOpened(connection);
                return;
        }
    }

    /**
     * Like onPreMigrate, this has a single default label, so every database only has its
     * connection null-checked after migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
        }
    }

    /**
     * All six branches make the same call through the RoomQuery-typed field with no cast, so this
     * hook behaves identically whatever databaseIndex holds.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                this.database.onConnectionCreated(connection);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                this.database.onConnectionCreated(connection);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                this.database.onConnectionCreated(connection);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(connection, "connection");
                this.database.onConnectionCreated(connection);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(connection, "connection");
                this.database.onConnectionCreated(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                this.database.onConnectionCreated(connection);
                return;
        }
    }

    /**
     * Each branch builds the expected columns per table from the same facts as its CREATE
     * statement, reads the live table, and returns a failing result at the first table that
     * differs. Tables after the failing one are not read. A passing result carries a null message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        switch (this.databaseIndex) {
            case 0:
                // Case 4 is the only branch without this check here, because
                // validateNasLoginTables does it itself.
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map map = new LinkedHashMap();
                // uid has key position 1 and true, matching `uid` INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL.
                map.put("uid", new ColumnInfo("uid", "INTEGER", true, 1, null, 1));
                map.put("cacheKey", new ColumnInfo("cacheKey", "TEXT", false, 0, null, 1));
                map.put("filePath", new ColumnInfo("filePath", "TEXT", false, 0, null, 1));
                // TEXT and nullable here, unlike the INTEGER NOT NULL createTime of
                // table_domain_cache in case 1.
                map.put("createTime", new ColumnInfo("createTime", "TEXT", false, 0, null, 1));
                map.put("loadTime", new ColumnInfo("loadTime", "TEXT", false, 0, null, 1));
                // fileSize is the only non-key NOT NULL column of table_cache.
                map.put("fileSize", new ColumnInfo("fileSize", "INTEGER", true, 0, null, 1));
                map.put("cacheStatus", new ColumnInfo("cacheStatus", "TEXT", false, 0, null, 1));
                // Empty sets, in line with DDL that declares no foreign keys or indices.
                LinkedHashSet set = new LinkedHashSet();
                LinkedHashSet set2 = new LinkedHashSet();
                TableInfo expected = new TableInfo("table_cache", map, set, set2);
                TableInfo found = TableInfoReader.read(connection, "table_cache");
                // The failure message pairs the table name with its entity class. Only the first
                // table that differs is reported.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_cache(com.velveza.aifoto.libraryasustorcachemanager.database.entity.CacheEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map map2 = new LinkedHashMap();
                // Same uid key as table_cache, with an extra nullable domain column further down.
                map2.put("uid", new ColumnInfo("uid", "INTEGER", true, 1, null, 1));
                map2.put("cacheKey", new ColumnInfo("cacheKey", "TEXT", false, 0, null, 1));
                map2.put("filePath", new ColumnInfo("filePath", "TEXT", false, 0, null, 1));
                // createTime and loadTime are INTEGER and non-null here, matching the case 1 DDL.
                // Copying the table_cache entries would make validation fail.
                map2.put("createTime", new ColumnInfo("createTime", "INTEGER", true, 0, null, 1));
                map2.put("loadTime", new ColumnInfo("loadTime", "INTEGER", true, 0, null, 1));
                map2.put("fileSize", new ColumnInfo("fileSize", "INTEGER", true, 0, null, 1));
                map2.put("cacheStatus", new ColumnInfo("cacheStatus", "TEXT", false, 0, null, 1));
                map2.put("domain", new ColumnInfo("domain", "TEXT", false, 0, null, 1));
                LinkedHashSet set3 = new LinkedHashSet();
                LinkedHashSet set4 = new LinkedHashSet();
                TableInfo expected2 = new TableInfo("table_domain_cache", map2, set3, set4);
                // The live table is read by name, so renaming the table in the DDL needs the same
                // change here and in dropAllTables.
                TableInfo found2 = TableInfoReader.read(connection, "table_domain_cache");
                if (!expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_domain_cache(com.velveza.aifoto.libraryasustorcachemanager.database.entity.DomainCacheEntity).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map map3 = new LinkedHashMap();
                // uId has key position 1. Every other column in the four transfer tables is
                // nullable TEXT with position 0.
                map3.put("uId", new ColumnInfo("uId", "INTEGER", true, 1, null, 1));
                map3.put("serverName", new ColumnInfo("serverName", "TEXT", false, 0, null, 1));
                map3.put("hostId", new ColumnInfo("hostId", "TEXT", false, 0, null, 1));
                map3.put("account", new ColumnInfo("account", "TEXT", false, 0, null, 1));
                map3.put("path", new ColumnInfo("path", "TEXT", false, 0, null, 1));
                map3.put("targetPath", new ColumnInfo("targetPath", "TEXT", false, 0, null, 1));
                map3.put("fileName", new ColumnInfo("fileName", "TEXT", false, 0, null, 1));
                map3.put("fileType", new ColumnInfo("fileType", "TEXT", false, 0, null, 1));
                map3.put("fileInfo", new ColumnInfo("fileInfo", "TEXT", false, 0, null, 1));
                map3.put("fileSize", new ColumnInfo("fileSize", "TEXT", false, 0, null, 1));
                map3.put("fileModifyTime", new ColumnInfo("fileModifyTime", "TEXT", false, 0, null, 1));
                map3.put("uploadLength", new ColumnInfo("uploadLength", "TEXT", false, 0, null, 1));
                map3.put("errorCode", new ColumnInfo("errorCode", "TEXT", false, 0, null, 1));
                map3.put("status", new ColumnInfo("status", "TEXT", false, 0, null, 1));
                map3.put("cloudType", new ColumnInfo("cloudType", "TEXT", false, 0, null, 1));
                map3.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                map3.put("overwrite", new ColumnInfo("overwrite", "TEXT", false, 0, null, 1));
                map3.put("mediaTableAddTime", new ColumnInfo("mediaTableAddTime", "TEXT", false, 0, null, 1));
                LinkedHashSet set5 = new LinkedHashSet();
                LinkedHashSet set6 = new LinkedHashSet();
                // table_upload is checked first. If it differs, the download, backup and share
                // tables are not read at all.
                TableInfo expected3 = new TableInfo("table_upload", map3, set5, set6);
                TableInfo found3 = TableInfoReader.read(connection, "table_upload");
                // A failure here names UploadTaskEntity. The later tables cannot be reported in
                // the same run.
                if (!expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_upload(com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                Map map4 = new LinkedHashMap();
                map4.put("uId", new ColumnInfo("uId", "INTEGER", true, 1, null, 1));
                map4.put("serverName", new ColumnInfo("serverName", "TEXT", false, 0, null, 1));
                map4.put("hostId", new ColumnInfo("hostId", "TEXT", false, 0, null, 1));
                map4.put("account", new ColumnInfo("account", "TEXT", false, 0, null, 1));
                map4.put("path", new ColumnInfo("path", "TEXT", false, 0, null, 1));
                map4.put("targetPath", new ColumnInfo("targetPath", "TEXT", false, 0, null, 1));
                map4.put("fileName", new ColumnInfo("fileName", "TEXT", false, 0, null, 1));
                map4.put("fileType", new ColumnInfo("fileType", "TEXT", false, 0, null, 1));
                map4.put("fileInfo", new ColumnInfo("fileInfo", "TEXT", false, 0, null, 1));
                map4.put("fileSize", new ColumnInfo("fileSize", "TEXT", false, 0, null, 1));
                map4.put("fileModifyTime", new ColumnInfo("fileModifyTime", "TEXT", false, 0, null, 1));
                // The only column name that separates table_download from the other three transfer
                // tables, besides its missing mediaTableAddTime.
                map4.put("downloadLength", new ColumnInfo("downloadLength", "TEXT", false, 0, null, 1));
                map4.put("errorCode", new ColumnInfo("errorCode", "TEXT", false, 0, null, 1));
                map4.put("status", new ColumnInfo("status", "TEXT", false, 0, null, 1));
                map4.put("cloudType", new ColumnInfo("cloudType", "TEXT", false, 0, null, 1));
                map4.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                map4.put("overwrite", new ColumnInfo("overwrite", "TEXT", false, 0, null, 1));
                LinkedHashSet set7 = new LinkedHashSet();
                LinkedHashSet set8 = new LinkedHashSet();
                TableInfo expected4 = new TableInfo("table_download", map4, set7, set8);
                TableInfo found4 = TableInfoReader.read(connection, "table_download");
                if (!expected4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_download(com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
                }
                // The expected columns for table_backup are identical to those for table_upload.
                // Only the table name and the entity named in the message differ.
                Map map5 = new LinkedHashMap();
                map5.put("uId", new ColumnInfo("uId", "INTEGER", true, 1, null, 1));
                map5.put("serverName", new ColumnInfo("serverName", "TEXT", false, 0, null, 1));
                map5.put("hostId", new ColumnInfo("hostId", "TEXT", false, 0, null, 1));
                map5.put("account", new ColumnInfo("account", "TEXT", false, 0, null, 1));
                map5.put("path", new ColumnInfo("path", "TEXT", false, 0, null, 1));
                map5.put("targetPath", new ColumnInfo("targetPath", "TEXT", false, 0, null, 1));
                map5.put("fileName", new ColumnInfo("fileName", "TEXT", false, 0, null, 1));
                map5.put("fileType", new ColumnInfo("fileType", "TEXT", false, 0, null, 1));
                map5.put("fileInfo", new ColumnInfo("fileInfo", "TEXT", false, 0, null, 1));
                map5.put("fileSize", new ColumnInfo("fileSize", "TEXT", false, 0, null, 1));
                map5.put("fileModifyTime", new ColumnInfo("fileModifyTime", "TEXT", false, 0, null, 1));
                map5.put("uploadLength", new ColumnInfo("uploadLength", "TEXT", false, 0, null, 1));
                map5.put("errorCode", new ColumnInfo("errorCode", "TEXT", false, 0, null, 1));
                map5.put("status", new ColumnInfo("status", "TEXT", false, 0, null, 1));
                map5.put("cloudType", new ColumnInfo("cloudType", "TEXT", false, 0, null, 1));
                map5.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                map5.put("overwrite", new ColumnInfo("overwrite", "TEXT", false, 0, null, 1));
                map5.put("mediaTableAddTime", new ColumnInfo("mediaTableAddTime", "TEXT", false, 0, null, 1));
                LinkedHashSet set9 = new LinkedHashSet();
                LinkedHashSet set10 = new LinkedHashSet();
                TableInfo expected5 = new TableInfo("table_backup", map5, set9, set10);
                TableInfo found5 = TableInfoReader.read(connection, "table_backup");
                if (!expected5.equals(found5)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_backup(com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
                }
                // table_share repeats the table_upload column set once more.
                Map map6 = new LinkedHashMap();
                map6.put("uId", new ColumnInfo("uId", "INTEGER", true, 1, null, 1));
                map6.put("serverName", new ColumnInfo("serverName", "TEXT", false, 0, null, 1));
                map6.put("hostId", new ColumnInfo("hostId", "TEXT", false, 0, null, 1));
                map6.put("account", new ColumnInfo("account", "TEXT", false, 0, null, 1));
                map6.put("path", new ColumnInfo("path", "TEXT", false, 0, null, 1));
                map6.put("targetPath", new ColumnInfo("targetPath", "TEXT", false, 0, null, 1));
                map6.put("fileName", new ColumnInfo("fileName", "TEXT", false, 0, null, 1));
                map6.put("fileType", new ColumnInfo("fileType", "TEXT", false, 0, null, 1));
                map6.put("fileInfo", new ColumnInfo("fileInfo", "TEXT", false, 0, null, 1));
                map6.put("fileSize", new ColumnInfo("fileSize", "TEXT", false, 0, null, 1));
                map6.put("fileModifyTime", new ColumnInfo("fileModifyTime", "TEXT", false, 0, null, 1));
                map6.put("uploadLength", new ColumnInfo("uploadLength", "TEXT", false, 0, null, 1));
                map6.put("errorCode", new ColumnInfo("errorCode", "TEXT", false, 0, null, 1));
                map6.put("status", new ColumnInfo("status", "TEXT", false, 0, null, 1));
                map6.put("cloudType", new ColumnInfo("cloudType", "TEXT", false, 0, null, 1));
                map6.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                map6.put("overwrite", new ColumnInfo("overwrite", "TEXT", false, 0, null, 1));
                map6.put("mediaTableAddTime", new ColumnInfo("mediaTableAddTime", "TEXT", false, 0, null, 1));
                LinkedHashSet set11 = new LinkedHashSet();
                LinkedHashSet set12 = new LinkedHashSet();
                TableInfo expected6 = new TableInfo("table_share", map6, set11, set12);
                TableInfo found6 = TableInfoReader.read(connection, "table_share");
                if (!expected6.equals(found6)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_share(com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
                }
                // Reached only when all four transfer tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            case 3:
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map map7 = new LinkedHashMap();
                // hostId and account are nullable and outside the key here, unlike in
                // table_nas_login_info.
                map7.put("hostId", new ColumnInfo("hostId", "TEXT", false, 0, null, 1));
                map7.put("account", new ColumnInfo("account", "TEXT", false, 0, null, 1));
                // path and targetPath carry key positions 1 and 2, matching PRIMARY KEY(`path`,
                // `targetPath`) in the case 3 DDL.
                map7.put("path", new ColumnInfo("path", "TEXT", true, 1, null, 1));
                map7.put("targetPath", new ColumnInfo("targetPath", "TEXT", true, 2, null, 1));
                map7.put("fileName", new ColumnInfo("fileName", "TEXT", false, 0, null, 1));
                map7.put("fileType", new ColumnInfo("fileType", "TEXT", false, 0, null, 1));
                map7.put("fileSize", new ColumnInfo("fileSize", "TEXT", false, 0, null, 1));
                map7.put("fileModifyTime", new ColumnInfo("fileModifyTime", "TEXT", false, 0, null, 1));
                map7.put("fileInfo", new ColumnInfo("fileInfo", "TEXT", false, 0, null, 1));
                map7.put("uploadLength", new ColumnInfo("uploadLength", "TEXT", false, 0, null, 1));
                map7.put("error", new ColumnInfo("error", "TEXT", false, 0, null, 1));
                map7.put("overwrite", new ColumnInfo("overwrite", "TEXT", false, 0, null, 1));
                map7.put("cloudType", new ColumnInfo("cloudType", "TEXT", false, 0, null, 1));
                map7.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                // INTEGER and non-null, the only such column outside the key in table_file_backup.
                map7.put("visibility", new ColumnInfo("visibility", "INTEGER", true, 0, null, 1));
                map7.put("status", new ColumnInfo("status", "TEXT", false, 0, null, 1));
                LinkedHashSet set13 = new LinkedHashSet();
                LinkedHashSet set14 = new LinkedHashSet();
                // Checked before table_file_backup_directory, so a mismatch here leaves the
                // directory table unread.
                TableInfo expected7 = new TableInfo("table_file_backup", map7, set13, set14);
                TableInfo found7 = TableInfoReader.read(connection, "table_file_backup");
                if (!expected7.equals(found7)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_file_backup(com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
                }
                Map map8 = new LinkedHashMap();
                map8.put("path", new ColumnInfo("path", "TEXT", true, 1, null, 1));
                map8.put("targetPath", new ColumnInfo("targetPath", "TEXT", true, 2, null, 1));
                // name is non-null with position 0: required, but not part of the key.
                map8.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
                map8.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                LinkedHashSet set15 = new LinkedHashSet();
                LinkedHashSet set16 = new LinkedHashSet();
                TableInfo expected8 = new TableInfo("table_file_backup_directory", map8, set15, set16);
                TableInfo found8 = TableInfoReader.read(connection, "table_file_backup_directory");
                if (!expected8.equals(found8)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_file_backup_directory(com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory).\n Expected:\n" + expected8 + "\n Found:\n" + found8);
                }
                // Both backup tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            case 4:
                // Hands the whole check to the login-table helper, which returns at the first of
                // its two tables that differs.
                return validateNasLoginTables(connection);
            default:
                // Handles index 6 and any index without a case, always validating only the record
                // table.
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map map9 = new LinkedHashMap();
                // content and type take key positions 1 and 2, both non-null, matching the record
                // DDL.
                map9.put("content", new ColumnInfo("content", "TEXT", true, 1, null, 1));
                map9.put("type", new ColumnInfo("type", "TEXT", true, 2, null, 1));
                map9.put("accessTime", new ColumnInfo("accessTime", "TEXT", false, 0, null, 1));
                LinkedHashSet set17 = new LinkedHashSet();
                LinkedHashSet set18 = new LinkedHashSet();
                TableInfo expected9 = new TableInfo("record", map9, set17, set18);
                TableInfo found9 = TableInfoReader.read(connection, "record");
                // The message names RecordEntity. No other table is checked for this database.
                if (!expected9.equals(found9)) {
                    return new RoomOpenHelper.ValidationResult(false, "record(com.velveza.aidata.plus.search.database.RecordEntity).\n Expected:\n" + expected9 + "\n Found:\n" + found9);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
