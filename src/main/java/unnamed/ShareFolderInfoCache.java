package unnamed;

import java.util.List;

/**
 * The share-folder files handed to the information screen (ShareFolderInformationActivity), which
 * pages through them; the list and the full-screen viewer set them before opening it.
 */
public abstract class ShareFolderInfoCache {
    public static List items;
}
