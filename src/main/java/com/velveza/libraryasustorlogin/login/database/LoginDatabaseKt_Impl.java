/*
 * Gives Room what it needs to open velvezaNasLoginInfo.db: createOpenHelper wires a RoomOpenHelper
 * whose delegate creates both tables on a new file, checks their shape on an existing one after
 * migrations, and stamps the identity hash that is compared on every open.
 * createInvalidationTracker names the same two tables for change notices, clearAllTables empties
 * them, and loginDao lazily builds the one LoginInfoDao_Impl bound to this database. The tables
 * are described three times, in the CREATE statements, the validation maps and LoginDatabaseKt's
 * migrations, and all three must agree.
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

import unnamed.LoginInfoDao;

/**
 * The Room implementation of LoginDatabaseKt (schema version 4: table_nas_login_info and
 * table_nas_info). The identity hash is the one RoomSchemaDelegate gives this database, so an
 * existing file opens unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDatabaseKt_Impl extends LoginDatabaseKt {
  // Cached DAO; volatile so a thread that reads it non-null without the lock also sees a fully
  // built object.
  private volatile LoginInfoDao _loginInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 4 given to Delegate is the version RoomOpenHelper compares with the file's own: a lower
    // one runs LoginDatabaseKt's migrations in turn and then onValidateSchema. Both hash strings
    // after the delegate are the same value, and it must equal the one written into
    // room_master_table below, or opening throws.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a brand-new file. Here enableWol and qrSerial are NOT NULL with no DEFAULT,
        // so every insert must give them a value, while on a file migrated from version 1 the
        // ALTER TABLE defaults 'false' and '' fill them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_nas_login_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `ipv6Local` TEXT, `ipv6Global` TEXT, `host` TEXT, `password` TEXT, `port` TEXT, `description` TEXT, `isUseHttps` INTEGER NOT NULL, `identifyMessage` TEXT, `identifyPassport` TEXT, `passport` TEXT, `cloudId` TEXT, `ddns` TEXT, `portHttp` TEXT, `portHttps` TEXT, `macArray` TEXT, `ipArray` TEXT, `wanIp` TEXT, `serverName` TEXT, `serial` TEXT, `wowUserName` TEXT, `wowPwd` TEXT, `wowDevices` TEXT, `enableWow` TEXT, `enableWol` TEXT NOT NULL, `modifyTime` TEXT, `qrSerial` TEXT NOT NULL, PRIMARY KEY(`hostId`, `account`))");
        // Same key pair as the login table but no foreign key links them, so the database itself
        // does not remove an info row when its login row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_nas_info` (`hostId` TEXT NOT NULL, `account` TEXT NOT NULL, `version` TEXT, `data` TEXT, PRIMARY KEY(`hostId`, `account`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single hash row; RoomOpenHelper reads it
        // back on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e3ba97ed45c8dafc9eb673cd09be295')");
      }

      // Used when a version change is handled by wiping the file: RoomOpenHelper drops both tables
      // here, tells each callback through onDestructiveMigration, then calls createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_nas_login_info`");
        db.execSQL("DROP TABLE IF EXISTS `table_nas_info`");
        // mCallbacks holds the builder's callbacks and may be null when none were added, hence the
        // check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }
      // Runs after createAllTables, on a new file only; LoginDatabaseKt.getInstance adds no
      // callbacks, so the loop has nothing to call there.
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
        // Stored first so that the database counts as open for the tracker set up next and for any
        // callback.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection so later writes to the two tables
        // can reach observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // RoomOpenHelper calls this before migrating; it drops Room's full-text-search sync
      // triggers, and neither table here is a full-text table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file; the first mismatch returns a failure whose message shows both shapes, and
      // RoomOpenHelper throws with it.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 28 matches the column count. Each Column gives name, affinity, not-null flag,
        // key position (0 for none) and default; a missing or extra column, or any of those
        // differing, fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(28);
        // hostId is key position 1 and account position 2, matching PRIMARY KEY(hostId, account);
        // swapping the two would fail on every file.
        _columnsLogin.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("ipv6Local", new TableInfo.Column("ipv6Local", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("ipv6Global", new TableInfo.Column("ipv6Global", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only INTEGER column in this table, and NOT NULL.
        _columnsLogin.put("isUseHttps", new TableInfo.Column("isUseHttps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("identifyMessage", new TableInfo.Column("identifyMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("identifyPassport", new TableInfo.Column("identifyPassport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("passport", new TableInfo.Column("passport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("ddns", new TableInfo.Column("ddns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("portHttp", new TableInfo.Column("portHttp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("portHttps", new TableInfo.Column("portHttps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("macArray", new TableInfo.Column("macArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("ipArray", new TableInfo.Column("ipArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("wanIp", new TableInfo.Column("wanIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("wowUserName", new TableInfo.Column("wowUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("wowPwd", new TableInfo.Column("wowPwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("wowDevices", new TableInfo.Column("wowDevices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("enableWow", new TableInfo.Column("enableWow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // enableWol and qrSerial are expected NOT NULL with a null default, and a null expected
        // default is not compared, so files migrated with DEFAULT 'false' and DEFAULT '' pass just
        // as new files without defaults do.
        _columnsLogin.put("enableWol", new TableInfo.Column("enableWol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("qrSerial", new TableInfo.Column("qrSerial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLogin = new TableInfo("table_nas_login_info", _columnsLogin, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the live file, so the check covers what the migrations actually produced.
        final TableInfo _existingLogin = TableInfo.read(db, "table_nas_login_info");
        // Validation stops at the first mismatch, so table_nas_info is not checked when this table
        // fails.
        if (!_infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "table_nas_login_info(com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // Four columns for table_nas_info, keyed hostId then account like the login table.
        final HashMap<String, TableInfo.Column> _columnsNasInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsNasInfo.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNasInfo.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNasInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNasInfo.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNasInfo = new TableInfo("table_nas_info", _columnsNasInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNasInfo = TableInfo.read(db, "table_nas_info");
        if (!_infoNasInfo.equals(_existingNasInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "table_nas_info(com.velveza.libraryasustorlogin.login.database.NasInfoEntity).\n"
                  + " Expected:\n" + _infoNasInfo + "\n"
                  + " Found:\n" + _existingNasInfo);
        }
        // Both tables matched, so RoomOpenHelper goes on opening the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e3ba97ed45c8dafc9eb673cd09be295", "8e3ba97ed45c8dafc9eb673cd09be295");
    // The factory from the builder (the framework SQLite one unless another was chosen) opens
    // config.name with this callback, so creation, migration and validation run when the file is
    // first opened, not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would produce no change notices for observers of its queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_nas_login_info", "table_nas_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which
    // LoginDatabaseKt.getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_nas_login_info`");
      _db.execSQL("DELETE FROM `table_nas_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful ran; the checkpoint and VACUUM
      // below run in either case.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file before VACUUM rewrites it;
      // the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call sits within an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LoginInfoDao needs no type converters; Room checks that each class listed here was supplied
    // to the builder.
    _typeConvertersMap.put(LoginInfoDao.class, new ArrayList<Class<?>>());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so versions 1 to 4 rely on the three migrations from LoginDatabaseKt
  // alone.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LoginInfoDao loginDao() {
    // Fast path without locking once the DAO exists; otherwise the synchronized block checks
    // again, so two racing threads still share one LoginInfoDao_Impl.
    if (_loginInfoDao != null) {
      return _loginInfoDao;
    } else {
      synchronized(this) {
        if(_loginInfoDao == null) {
          _loginInfoDao = new LoginInfoDao_Impl(this);
        }
        return _loginInfoDao;
      }
    }
  }
}
