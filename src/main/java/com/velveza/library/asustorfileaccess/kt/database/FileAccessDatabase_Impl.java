/*
 * Concrete FileAccessDatabase that creates, validates, clears and drops four task tables and
 * serves their DAOs. createOpenHelper wraps an anonymous SchemaDelegate in a RoomOpenHelper and
 * hands it to the factory from the configuration; the delegate's create, drop and validate steps
 * all loop over TABLES and take columns from columnNames, so a column change there reaches all
 * three. Each DAO comes from a lazily built DaoProvider held in a final field.
 */
package com.velveza.library.asustorfileaccess.kt.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import unnamed.BackupTaskRepository;
import unnamed.DaoProvider;
import unnamed.DownloadDao;
import unnamed.Lazies;
import unnamed.SchemaDelegate;
import unnamed.ShareDao;
import unnamed.UploadDao;

public final class FileAccessDatabase_Impl extends FileAccessDatabase {
  /**
   * DaoProvider index 0 backs uploadDao(), 1 downloadDao(), 2 backupDao() and 3 shareDao(); the
   * casts in those accessors rely on each index yielding the matching type.
   */
  public final Lazy uploadDao = Lazies.lazy(new DaoProvider(this, 0));

  public final Lazy downloadDao = Lazies.lazy(new DaoProvider(this, 1));

  public final Lazy backupDao = Lazies.lazy(new DaoProvider(this, 2));

  public final Lazy shareDao = Lazies.lazy(new DaoProvider(this, 3));


  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>();
    HashMap<String, Set<String>> viewTablesMap = new HashMap<>();
    // The same four names appear in TABLES and in clearAllTables; a new table has to be added in
    // all three places.
    return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "table_upload", "table_download", "table_backup", "table_share");
  }


  /**
   * The schema: version 4, the four task tables and the identity hash that room_master_table
   * holds. (RoomSchemaDelegate's index 2 describes the same schema for the shared delegate.)
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      SchemaDelegate delegate = new SchemaDelegate(4, "49e531012741c9a4fa1e9bd7466c46b1", "8389d162aebcad17324af4f05b2070f5") {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
              for (String table : TABLES) {
                  // Example for table_share: CREATE TABLE IF NOT EXISTS `table_share` (`uId`
                  // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, ...,
                  // `mediaTableAddTime` TEXT). IF NOT EXISTS leaves an existing table untouched
                  // even if its columns differ.
                  db.execSQL("CREATE TABLE IF NOT EXISTS `" + table + "` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + columnsSql(table) + ")");
              }
              db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
              // The string written here is the same as the first hash handed to this delegate;
              // INSERT OR REPLACE on id 42 keeps a single row when rerun.
              db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49e531012741c9a4fa1e9bd7466c46b1')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
              // Only the four task tables are dropped; room_master_table stays in place.
              for (String table : TABLES) {
                  db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
              }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase db) {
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
              // Builds the expected TableInfo per table in TABLES order and returns on the first
              // mismatch, so a bad table_upload hides any problem in later tables.
              for (String table : TABLES) {
                  Map<String, TableInfo.Column> columns = new HashMap<>();
                  // uId is expected as INTEGER, not null, primary-key position 1; every other
                  // column as nullable TEXT at position 0, with no default value.
                  columns.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                  for (String column : columnNames(table)) {
                      columns.put(column, new TableInfo.Column(column, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                  }
                  TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
                  TableInfo found = TableInfo.read(db, table);
                  if (!expected.equals(found)) {
                      // The message names the failing table and prints both TableInfo values,
                      // expected first.
                      return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + expected + "\n Found:\n" + found);
                  }
              }
              return new RoomOpenHelper.ValidationResult(true, null);
          }
      };
      // RoomOpenHelper receives the delegate's identityHash and legacyHash; Room compares the
      // identity_hash stored in room_master_table with them when opening an existing database.
      SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  /** The four task tables; after uId each has the same TEXT columns (table_download: downloadLength, no mediaTableAddTime). */
  static final String[] TABLES = {"table_upload", "table_download", "table_backup", "table_share"};

  /**
   * Returns 16 names for table_download and 17 for any other name, including one not in TABLES; a
   * new array is built on each call.
   */
  static String[] columnNames(String table) {
      if (table.equals("table_download")) {
          return new String[]{"serverName", "hostId", "account", "path", "targetPath", "fileName", "fileType", "fileInfo", "fileSize", "fileModifyTime", "downloadLength", "errorCode", "status", "cloudType", "accessTime", "overwrite"};
      }
      return new String[]{"serverName", "hostId", "account", "path", "targetPath", "fileName", "fileType", "fileInfo", "fileSize", "fileModifyTime", "uploadLength", "errorCode", "status", "cloudType", "accessTime", "overwrite", "mediaTableAddTime"};
  }

  static String columnsSql(String table) {
      StringBuilder sql = new StringBuilder();
      for (String column : columnNames(table)) {
          // The empty-builder check puts ", " only between columns: the first two give
          // "`serverName` TEXT, `hostId` TEXT".
          sql.append(sql.length() == 0 ? "" : ", ").append('`').append(column).append("` TEXT");
      }
      return sql.toString();
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction: if any throws, setTransactionSuccessful is never
      // reached and the finally block still calls endTransaction.
      super.beginTransaction();
      db.execSQL("DELETE FROM `table_upload`");
      db.execSQL("DELETE FROM `table_download`");
      db.execSQL("DELETE FROM `table_backup`");
      db.execSQL("DELETE FROM `table_share`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }


  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Each of the four DAO types maps to its own new empty list.
      HashMap<Class<?>, List<Class<?>>> temp = new HashMap<>();
      temp.put(UploadDao.class, new ArrayList<Class<?>>());
      temp.put(DownloadDao.class, new ArrayList<Class<?>>());
      temp.put(BackupTaskRepository.class, new ArrayList<Class<?>>());
      temp.put(ShareDao.class, new ArrayList<Class<?>>());
      return temp;
  }

  @Override
  public final ShareDao shareDao() {
    // getValue builds the DAO through DaoProvider index 3 on first call and returns that same
    // object afterwards.
    return (ShareDao)this.shareDao.getValue();
  }

  @Override
  public final BackupTaskRepository backupDao() {
    return (BackupTaskRepository) backupDao.getValue();
  }

  @Override
  public final DownloadDao downloadDao() {
    return (DownloadDao)downloadDao.getValue();
  }

  @Override
  public final UploadDao uploadDao() {
      return (UploadDao) uploadDao.getValue();
  }
}
