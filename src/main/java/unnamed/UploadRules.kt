package unnamed

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity

/**
 * Which server takes the summary upload (upload.cgi with an info part) for which file type: a
 * server that answered 5016 for a type is recorded here, and its files of that type go up in the
 * plain upload from then on (for the life of the process).
 */
object UploadRules {
    private val unsupported: MutableSet<String> = mutableSetOf()

    fun isSupported(nasInformation: NasInfoEntity?, item: UploadItem): Boolean =
        nasInformation != null && !unsupported.contains(key(item))

    fun markUnsupported(item: UploadItem) {
        unsupported.add(key(item))
    }

    /** Server and file type: "hostId/extension" (lower case; empty when the name has none). */
    private fun key(item: UploadItem): String =
        item.hostId() + "/" + (item.fileName() ?: "").substringAfterLast('/').substringAfterLast('.', "").lowercase()
}
