package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile

/**
 * A rename the NAS refused because the name is taken (5008): the rename dialog of [file] opens
 * again with the message in its field.
 */
class EzSyncFileResponse(code: Int, message: String?, @JvmField val file: EzSyncFile) : ErrorResult2(code, message)
