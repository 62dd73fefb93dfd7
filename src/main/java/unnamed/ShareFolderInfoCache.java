package unnamed;

import java.util.ArrayList;

/** The share-folder files handed to the information screen (ShareFolderInformationActivity), which pages through them. */
public abstract class ShareFolderInfoCache {
    public static ArrayList files;
}
