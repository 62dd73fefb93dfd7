/*
 * Pairs a path with a volume, both empty by default.
 */
package com.velveza.aidata.plus.backup.media.data

import unnamed.StringKey

data class LocalPath (
    @StringKey("path")
    var path: String = "",
    @StringKey("volume")
    var volume: String = "",
) {
    /**
     * Path then volume with no separator, e.g. "DCIM" and "sd" give "DCIMsd".
     */
    val identify: String
        get() = this.path + this.volume
}
