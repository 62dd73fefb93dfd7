package com.velveza.libraryasustorlogin.login.database

/**
 * What LoginDatabaseKt keeps about a NAS besides the login (table_nas_info, keyed by hostId and
 * account): its firmware version and the NAS data as JSON text.
 */
data class NasInfoEntity(
    var hostId: String = "",
    var account: String = "",
    var version: String? = null,
    var data: String? = null
) {
    /** The NAS data read from [data] (NasData.parse). */
    fun getNasData(): unnamed.NasData? = unnamed.NasData.parse(data)
}
