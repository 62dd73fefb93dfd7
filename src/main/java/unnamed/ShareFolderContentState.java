/*
 * Keeps the full generic type ShareFolderContentData<ShareFolderFile> for Gson; a plain class
 * literal would lose the type argument at run time.
 */
package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.google.gson.reflect.TypeToken;

public final class ShareFolderContentState extends TypeToken<ShareFolderContentData<ShareFolderFile>>{
}
