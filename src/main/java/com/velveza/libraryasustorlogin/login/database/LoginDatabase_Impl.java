/*
 * Opens velvezaLoginInfo.db for LoginDatabase: the RoomOpenHelper built in createOpenHelper
 * creates table_loginInfo on a new file and, with the version fixed at 1 and no migrations added
 * by LoginDatabase.getInstance, checks the stored identity hash on later opens. The invalidation
 * tracker watches that one table, clearAllTables empties it, and LoginDao() lazily makes the one
 * LoginDao_Impl that reads and writes it. The CREATE statement and the validation map describe the
 * same 42 columns and have to change together.
 */
package com.velveza.libraryasustorlogin.login.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of LoginDatabase (schema version 1, one table: table_loginInfo). The
 * identity hash is the one RoomSchemaDelegate gives this database, so an existing file opens
 * unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDatabase_Impl extends LoginDatabase {
  // Lazily built DAO; volatile so the unlocked read in LoginDao() never sees a partly built
  // object.
  private volatile LoginDao _loginDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1, and no migration is registered, so a file at any other version cannot be migrated
    // and opening fails unless destructive fallback is enabled. The two strings after the delegate
    // are the identity hash and a legacy hash; a file stamped with either one passes the identity
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column order here does not affect the key: hostId is declared twelfth yet leads PRIMARY
        // KEY(hostId, account). Apart from the two key columns, only isUseHttps is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_loginInfo` (`host` TEXT, `account` TEXT NOT NULL, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `hostId` TEXT NOT NULL, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `isAdministrators` TEXT, `isAdminGroup` TEXT, `osbit` TEXT, `canHotPlug` TEXT, `canSuspend` TEXT, `hasLastState` TEXT, `hasLcm` TEXT, `hasMyArchive` TEXT, `hasOtBackup` TEXT, `model` TEXT, `serial` TEXT, `version` TEXT, `platform` TEXT, `lanPort` TEXT, `sataPort` TEXT, `sataBay` TEXT, `isFromLocal` TEXT, `isLocal` TEXT, `chassis` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `modifyTime` TEXT, PRIMARY KEY(`hostId`, `account`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper reads this id 42 row back on later opens; the value must equal the first
        // hash string passed with the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c410a28438ea9c2d52b282f64340051d')");
      }

      // On a destructive version change RoomOpenHelper drops the table here, notifies each
      // callback, then calls createAllTables to rebuild it empty.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_loginInfo`");
        // The builder's callback list may be null when none were added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only after a new file's tables are created; LoginDatabase.getInstance registers no
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker and callbacks run so they see the database as open.
        mDatabase = db;
        // Binds the invalidation tracker to this connection so writes to table_loginInfo can reach
        // observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration; table_loginInfo is not a full-text table, so no Room sync
      // triggers belong to it.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs when a file has no stored identity hash or after a migration; it compares the 42
      // declared columns with what the file holds and returns a failure on any difference.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 42 is the column count; name, affinity, not-null flag and key position of each
        // column all take part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsTableLoginInfo = new HashMap<String, TableInfo.Column>(42);
        _columnsTableLoginInfo.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // account is key position 2 and hostId, further down, position 1; the map's insertion
        // order does not matter, only each column's values.
        _columnsTableLoginInfo.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("isUseHttps", new TableInfo.Column("isUseHttps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("identifyMessage", new TableInfo.Column("identifyMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("identifyPassport", new TableInfo.Column("identifyPassport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("passport", new TableInfo.Column("passport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("ddns", new TableInfo.Column("ddns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("portHttp", new TableInfo.Column("portHttp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("portHttps", new TableInfo.Column("portHttps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("macArray", new TableInfo.Column("macArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("ipArray", new TableInfo.Column("ipArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("wanIp", new TableInfo.Column("wanIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("isAdministrators", new TableInfo.Column("isAdministrators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("isAdminGroup", new TableInfo.Column("isAdminGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is spelled osbit in the table, and the map key and name here must keep that
        // exact spelling.
        _columnsTableLoginInfo.put("osbit", new TableInfo.Column("osbit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("canHotPlug", new TableInfo.Column("canHotPlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("canSuspend", new TableInfo.Column("canSuspend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("hasLastState", new TableInfo.Column("hasLastState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("hasLcm", new TableInfo.Column("hasLcm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("hasMyArchive", new TableInfo.Column("hasMyArchive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("hasOtBackup", new TableInfo.Column("hasOtBackup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("lanPort", new TableInfo.Column("lanPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("sataPort", new TableInfo.Column("sataPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("sataBay", new TableInfo.Column("sataBay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("isFromLocal", new TableInfo.Column("isFromLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("isLocal", new TableInfo.Column("isLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("chassis", new TableInfo.Column("chassis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("wowUserName", new TableInfo.Column("wowUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("wowPwd", new TableInfo.Column("wowPwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("wowDevices", new TableInfo.Column("wowDevices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("enableWow", new TableInfo.Column("enableWow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLoginInfo.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableLoginInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableLoginInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableLoginInfo = new TableInfo("table_loginInfo", _columnsTableLoginInfo, _foreignKeysTableLoginInfo, _indicesTableLoginInfo);
        // Reads the live file, so a table made by some other schema is caught here.
        final TableInfo _existingTableLoginInfo = TableInfo.read(db, "table_loginInfo");
        // The message names the entity class and shows both shapes; RoomOpenHelper throws with it,
        // so a file with this table in another shape cannot be opened.
        if (!_infoTableLoginInfo.equals(_existingTableLoginInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "table_loginInfo(com.velveza.libraryasustorlogin.login.database.LoginInfoEntity).\n"
                  + " Expected:\n" + _infoTableLoginInfo + "\n"
                  + " Found:\n" + _existingTableLoginInfo);
        }
        // The one table matched, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c410a28438ea9c2d52b282f64340051d", "d7027a3fc787d6427d208ca7b006cf62");
    // The builder's factory opens config.name with this callback; the file is created or checked
    // when first opened, not while this method runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only table_loginInfo is watched; observers of queries on it are told when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_loginInfo");
  }

  @Override
  public void clearAllTables() {
    // Passes on the main thread only because LoginDatabase.getInstance allows main-thread queries;
    // otherwise it throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so a failure leaves the table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_loginInfo`");
      super.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran; the cleanup below runs either way.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file before VACUUM; the cursor
      // is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite forbids VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from LoginDao_Impl.getRequiredConverters(); Room needs an instance of each
    // listed class from the builder's addTypeConverter, and LoginDatabase.getInstance adds none,
    // so the list has to stay empty for the database to open.
    _typeConvertersMap.put(LoginDao.class, LoginDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations: with version 1 and no manual migrations either, the schema cannot change
  // in place.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LoginDao LoginDao() {
    // Returns the cached DAO without locking; the synchronized block checks again so concurrent
    // first calls still get the same LoginDao_Impl.
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }
}
