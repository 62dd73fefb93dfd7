package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData

/** A successful rename: the NAS's answer and the new name, which the screen shows in place of the old one. */
class RenameResult(data: ShareFolderActionResultData, @JvmField val name: String) :
    ActionSuccess<ShareFolderActionResultData>(data)
