/*
 * Holds one folder's listing: LocalFile entries split into subfolders and files, plus a total
 * size.
 */
package com.velveza.aidata.plus.offline.data

import unnamed.StringKey

data class DirectoryInformation(
    @StringKey("subfolders")
    val subfolders:List<LocalFile>,
    @StringKey("subfiles")
    val subfiles:List<LocalFile>,
    @StringKey("totalSize")
    val totalSize:Long
)
