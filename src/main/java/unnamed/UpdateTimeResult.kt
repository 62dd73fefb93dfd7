package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData

/** A successful change of a file's modification time: the NAS's answer and the file's path. */
class UpdateTimeResult(data: ShareFolderActionResultData, @JvmField val filePath: String) :
    ActionSuccess<ShareFolderActionResultData>(data)
