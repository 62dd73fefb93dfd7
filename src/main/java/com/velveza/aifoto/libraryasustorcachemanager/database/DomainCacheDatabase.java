/*
 * Memberless abstract RoomQuery subtype; DomainCacheDatabase_Impl gives its concrete form.
 */
package com.velveza.aifoto.libraryasustorcachemanager.database;

import unnamed.RoomQuery;

public abstract class DomainCacheDatabase extends RoomQuery {
}
