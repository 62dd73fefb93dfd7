package unnamed;

import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Told by the share sheet (ShareSheetDialogFragment) which app the user picked to share the items
 * with; gets the app and the sheet's items.
 */
public interface ShareAppCallback {
    void onAppSelected(ResolveInfo resolveInfo, List list);
}
