/*
 * Concrete DomainCacheDatabase shaped like CacheDatabase_Impl but with its own values: a
 * LockFactory in the constructor, table_domain_cache as the one tracked table, and
 * ShareFolderRemote as the one type-converter key.
 */
package com.velveza.aifoto.libraryasustorcachemanager.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassRefs;
import unnamed.EmptyList;
import unnamed.Lazies;
import unnamed.LockFactory;
import unnamed.SchemaDelegate;
import unnamed.PreloadSource;
import unnamed.RoomSchemaDelegate;
import unnamed.ShareFolderRemote;

public final class DomainCacheDatabase_Impl extends DomainCacheDatabase {
   public DomainCacheDatabase_Impl() {
      // The lazy holder around LockFactory is created during construction and is not stored in a
      // field.
      Lazies.lazy(new LockFactory(this));
   }


   @Override
   public final PreloadSource createInvalidationTracker() {
      LinkedHashMap shadowTablesMap = new LinkedHashMap();
      LinkedHashMap viewTablesMap = new LinkedHashMap();
      // Empty shadow and view maps leave table_domain_cache as the tracker's only table.
      return new PreloadSource(this, shadowTablesMap, viewTablesMap, "table_domain_cache");
   }


   @Override
   public final SchemaDelegate createOpenHelper() {
       return new RoomSchemaDelegate(this);
   }

   @Override
   public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      return new ArrayList();
   }

   @Override
   public final Set requiredAutoMigrationSpecs() {
      // A new empty set each call, so adding to it cannot affect later callers.
      return new LinkedHashSet();
   }

   @Override
   public final LinkedHashMap requiredTypeConverters() {
      LinkedHashMap temp = new LinkedHashMap();
      // Maps ShareFolderRemote's class reference to the shared EmptyList.INSTANCE.
      temp.put(ClassRefs.of(ShareFolderRemote.class), EmptyList.INSTANCE);
      return temp;
   }
}
