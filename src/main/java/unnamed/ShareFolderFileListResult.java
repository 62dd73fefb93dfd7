/*
 * A Gson TypeToken subclass that captures the full generic type
 * ShareFolderContentData<ShareFolderFile>, so the type argument is kept for deserialization
 * despite erasure.
 */
package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.google.gson.reflect.TypeToken;

public final class ShareFolderFileListResult
        extends TypeToken<ShareFolderContentData<ShareFolderFile>> {}
