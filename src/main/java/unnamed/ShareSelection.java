package unnamed;

import java.util.ArrayList;

/**
 * The files the EzSync screens act on, handed between them through static fields (the delete
 * confirmation, the import/export progress), and the action waiting for its result (3: upload,
 * set before the upload sheet opens). Log out (MainActivity.clearFragments) drops both.
 */
public final class ShareSelection {
    public static ArrayList selectedFiles;
    public static Integer pendingAction;

    private ShareSelection() {
    }
}
