/*
 * Memberless abstract RoomQuery subtype; CacheDatabase_Impl supplies the concrete form.
 */
package com.velveza.aifoto.libraryasustorcachemanager.database;

import unnamed.RoomQuery;

public abstract class CacheDatabase extends RoomQuery { }
