package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/**
 * Serializer for a share-folder listing of ShareFolderFile entries. It adds no members.
 */
public final class ShareFolderFileListResult
        extends BaseSerializer<ShareFolderContentData<ShareFolderFile>> {}
