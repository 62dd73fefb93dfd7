package com.velveza.library.asustorfileaccess.kt.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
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

import unnamed.BackupTaskRepository;
import unnamed.DaoProvider;
import unnamed.DownloadDao;
import unnamed.Lazies;
import unnamed.Lazy;
import unnamed.RoomSchemaDelegate;
import unnamed.ShareDao;
import unnamed.UploadDao;

/**
 * Generated Room implementation; each DAO is built lazily on first access and reused after that.
 */
public final class FileAccessDatabase_Impl extends FileAccessDatabase {
  /**
   * The integer picks which DAO the provider builds: 0 upload, 1 download, 2 backup, 3 share.
   * These indices must stay in step with the getters below.
   */
  public final Lazy uploadDao = Lazies.lazy(new DaoProvider(this, 0));

  public final Lazy downloadDao = Lazies.lazy(new DaoProvider(this, 1));

  public final Lazy backupDao = Lazies.lazy(new DaoProvider(this, 2));

  public final Lazy shareDao = Lazies.lazy(new DaoProvider(this, 3));


  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>();
    HashMap<String, Set<String>> viewTablesMap = new HashMap<>();
    // Observed tables, in this order. Renaming a table without updating this list stops change
    // notifications for that table.
    return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "table_upload", "table_download", "table_backup", "table_share");
  }


  /**
   * The schema (version 4, its tables and identity hash) is RoomSchemaDelegate's for this
   * database.
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      RoomSchemaDelegate delegate = new RoomSchemaDelegate(this);
      SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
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


  /**
   * No automatic migrations, so upgrades rely only on the manual MIGRATION_x_y steps.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
  }

  /**
   * Declares that none of the four DAO classes needs a type converter, each mapped to an empty
   * list.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> temp = new HashMap<>();
      temp.put(UploadDao.class, new ArrayList<Class<?>>());
      temp.put(DownloadDao.class, new ArrayList<Class<?>>());
      temp.put(BackupTaskRepository.class, new ArrayList<Class<?>>());
      temp.put(ShareDao.class, new ArrayList<Class<?>>());
      return temp;
  }

  /**
   * Returns the same cached DAO on every call; the cast must match provider index 3.
   */
  @Override
  public final ShareDao shareDao() {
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
