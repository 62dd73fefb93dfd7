package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/**
 * Has no body of its own; everything comes from BaseSerializer, typed to share-folder file
 * content.
 */
public final class ShareFolderFileLoader extends BaseSerializer<ShareFolderContentData<ShareFolderFile>> {
}
