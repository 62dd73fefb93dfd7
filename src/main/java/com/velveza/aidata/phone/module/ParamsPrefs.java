/*
 * Key names for stored app preferences. A saved value can be found only through the same key
 * string, so renaming a key loses the value already stored under it.
 */
package com.velveza.aidata.phone.module;

public class ParamsPrefs {
    public static final String AI_DATA_STORAGE_PATH = "StoragePath";
    public static final String AI_DATA_SORT_TYPE = "SortType";
    public static final String AI_DATA_3G_NOTIFICATION = "ThreeGNotification";
    public static final String AI_DATA_LOCKSCREEN = "Lockscreen";
    public static final String AI_DATA_DOWNLOAD_SIZE = "download_size";
    public static final String AI_DATA_BYTE_DOWNLOAD_SIZE = "byte_download_size";
}
