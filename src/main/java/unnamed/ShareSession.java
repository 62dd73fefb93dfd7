package unnamed;

import android.net.Uri;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

/**
 * The share in progress (files shared in from another app, ShareReceiverActivity): the NAS login
 * the files go to, the shared uris, the NAS folder chosen for them, whether existing files are
 * overwritten, and the import task that copies them into the queue (table_share). The callers'
 * other names for it: LoginSession (FileImportTask), LoginSession3 (ShareTaskHandler).
 */
public final class ShareSession {
    public static NasLoginInfoEntity loginInfo;
    public static ArrayList<Uri> uris;
    public static String filePath = "";
    public static boolean pendingFlag;
    /** The application-wide import task (one share at a time). */
    public static final FileImportTask importTask = new FileImportTask();

    private ShareSession() {
    }
}
