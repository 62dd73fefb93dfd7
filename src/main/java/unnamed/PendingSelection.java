package unnamed;

import java.util.List;

/**
 * The local files the user chose to upload, kept while the NAS folder picker (LocalUploadActivity)
 * is open: ApplyFilesAction stores them, ActivityResultHandler 0 queues them for the folder picked.
 */
public final class PendingSelection {
    public static List paths;

    private PendingSelection() {
    }
}
