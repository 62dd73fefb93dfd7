/*
 * Concrete CacheDatabase whose overrides build the pieces its base type asks for: an invalidation
 * tracker given only table_cache, a RoomSchemaDelegate bound to this instance, and one
 * type-converter entry for LoginStore.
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
import unnamed.LoginStore;
import unnamed.SchemaDelegate;
import unnamed.PreloadSource;
import unnamed.RoomSchemaDelegate;
import unnamed.SchemaCallback;

public final class CacheDatabase_Impl extends CacheDatabase {
  public CacheDatabase_Impl() {
    Lazies.lazy(new SchemaCallback(this));
  }

  @Override
  public final PreloadSource createInvalidationTracker() {
    LinkedHashMap shadowTablesMap = new LinkedHashMap();
    LinkedHashMap viewTablesMap = new LinkedHashMap();
    // Both maps stay empty, so table_cache is the only name the tracker receives.
    return new PreloadSource(this, shadowTablesMap, viewTablesMap, "table_cache");
  }

  @Override
  public final SchemaDelegate createOpenHelper() {
    return new RoomSchemaDelegate(this);
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // Returns a new empty list on each call, whatever specs are passed in.
    return new ArrayList();
  }

  @Override
  public final LinkedHashMap requiredTypeConverters() {
    LinkedHashMap temp = new LinkedHashMap();
    // The single entry pairs LoginStore's class reference with the shared EmptyList.INSTANCE
    // rather than a fresh list per call.
    temp.put(ClassRefs.of(LoginStore.class), EmptyList.INSTANCE);
    return temp;
  }

  @Override
  public final Set requiredAutoMigrationSpecs() {
      return new LinkedHashSet();
  }
}
