package unnamed;

import java.util.ArrayList;

/**
 * The EzSync files being moved, handed to the EzSync folder picker (EzSyncPickerActivity), which
 * keeps them from being chosen as the destination.
 */
public final class EzSyncPickerCache {
    public static ArrayList selectedFiles;

    private EzSyncPickerCache() {
    }
}
