package unnamed;

import java.util.List;

/**
 * Told by the share sheet (ShareSheetDialogFragment) that the user chose to share the items as a
 * link; gets the sheet's items.
 */
public interface ShareListCallback {
    void onListSelected(List list);
}
