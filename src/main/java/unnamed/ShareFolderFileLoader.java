package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.google.gson.reflect.TypeToken;

/**
 * Has no body of its own; everything comes from TypeToken, typed to share-folder file
 * content.
 */
public final class ShareFolderFileLoader extends TypeToken<ShareFolderContentData<ShareFolderFile>> {
}
