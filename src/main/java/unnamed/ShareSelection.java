package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The EzSync screens' pending selection, kept between an action and its answer: the files a
 * question or a picker waits to apply to (the delete question, export, download) and the pending
 * action code the import/export result reports back (1 download, 2 download to, 3 upload,
 * 4 import, 5 export).
 */
public final class ShareSelection {
    public static ArrayList selectedFiles;
    public static Integer pendingAction;
    /** The files the share sheet's link row chose, for the share-link create screen. */
    public static List files;

    private ShareSelection() {
    }
}
