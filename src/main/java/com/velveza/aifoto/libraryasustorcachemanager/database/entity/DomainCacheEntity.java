/*
 * Empty final class: it holds no fields and declares no methods.
 */
package com.velveza.aifoto.libraryasustorcachemanager.database.entity;

public final class DomainCacheEntity {
}
