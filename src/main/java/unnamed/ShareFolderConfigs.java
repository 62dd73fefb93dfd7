/*
 * Global static holders for a share-folder compress config, an extract config, a ResolveInfo and
 * an untyped list. entries starts empty; the other three start null.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareFolderConfigs {
    public static ShareFolderCompressConfig compressConfig;
    public static List entries = new ArrayList();
    public static ShareFolderExtractConfig extractConfig;
    public static ResolveInfo resolveInfo;
}
