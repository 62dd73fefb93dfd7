package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Reaches files outside the primary external storage (an SD card or USB drive) through the
 * document trees the user granted to the app (persisted tree permissions): a tree's id
 * "VOLUME:relative/path" stands for /storage/VOLUME/relative/path.
 */
public final class DocumentFileProvider {
    private static DocumentFileProvider instance;
    private final Context context;

    private DocumentFileProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DocumentFileProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DocumentFileProvider(context);
        }
        return instance;
    }

    /**
     * The document of file inside a granted tree, or null when no tree holds it; missing folders
     * on the way are made, and the file itself when isFile is set (a folder otherwise).
     */
    public DocumentFile getDocumentFile(File file, boolean isFile) {
        String path = file.getAbsolutePath();
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            Uri treeUri = permission.getUri();
            if (!permission.isWritePermission() || !DocumentsContract.isTreeUri(treeUri)) {
                continue;
            }
            String treeId = DocumentsContract.getTreeDocumentId(treeUri);
            int colon = treeId.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String base = "/storage/" + treeId.substring(0, colon);
            String relative = treeId.substring(colon + 1);
            if (!relative.isEmpty()) {
                base = base + "/" + relative;
            }
            if (!path.equals(base) && !path.startsWith(base + "/")) {
                continue;
            }
            DocumentFile current = DocumentFile.fromTreeUri(context, treeUri);
            String[] names = path.substring(base.length()).split("/");
            for (int i = 0; current != null && i < names.length; i++) {
                String name = names[i];
                if (name.isEmpty()) {
                    continue;
                }
                DocumentFile next = current.findFile(name);
                if (next == null) {
                    next = (isFile && i == names.length - 1)
                            ? current.createFile("application/octet-stream", name)
                            : current.createDirectory(name);
                }
                current = next;
            }
            return current;
        }
        return null;
    }

    /**
     * The path a granted tree stands for: a tree document id looks like "volume:relative/path";
     * "primary" is the phone's own storage, any other volume is mounted under /storage/ by its id.
     */
    public String getPath(Uri uri) {
        String documentId;
        try {
            documentId = DocumentsContract.getTreeDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = documentId.indexOf(':');
        String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        String relative = colon < 0 ? "" : documentId.substring(colon + 1);
        String root = "primary".equals(volume) ? Environment.getExternalStorageDirectory().getPath()
                : "/storage/" + volume;
        return relative.isEmpty() ? root : root + "/" + relative;
    }
}
