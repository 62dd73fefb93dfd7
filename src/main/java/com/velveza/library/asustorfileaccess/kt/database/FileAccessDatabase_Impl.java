package com.velveza.library.asustorfileaccess.kt.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BackupTaskRepository;
import unnamed.ClassRefs;
import unnamed.DaoProvider;
import unnamed.DownloadDao;
import unnamed.EmptyList;
import unnamed.Lazies;
import unnamed.Lazy;
import unnamed.OpenHelper;
import unnamed.PreloadSource;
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
  public final PreloadSource createInvalidationTracker() {
    LinkedHashMap shadowTablesMap = new LinkedHashMap();
    LinkedHashMap viewTablesMap = new LinkedHashMap();
    // Observed tables, in this order. Renaming a table without updating this list stops change
    // notifications for that table.
    return new PreloadSource(this, shadowTablesMap, viewTablesMap, "table_upload", "table_download", "table_backup", "table_share");
  }


  @Override
  public final OpenHelper createOpenHelper() {
      return new RoomSchemaDelegate(this);
  }


  /**
   * No automatic migrations, so upgrades rely only on the manual MIGRATION_x_y steps.
   */
  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      return new ArrayList();
  }

  @Override
  public final Set requiredAutoMigrationSpecs() {
      return new LinkedHashSet();
  }

  /**
   * Declares that none of the four DAO classes needs a type converter, each mapped to an empty
   * list.
   */
  @Override
  public final LinkedHashMap requiredTypeConverters() {
      LinkedHashMap temp = new LinkedHashMap();
      temp.put(ClassRefs.of(UploadDao.class), EmptyList.INSTANCE);
      temp.put(ClassRefs.of(DownloadDao.class), EmptyList.INSTANCE);
      temp.put(ClassRefs.of(BackupTaskRepository.class), EmptyList.INSTANCE);
      temp.put(ClassRefs.of(ShareDao.class), EmptyList.INSTANCE);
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
