/*
 * Writes one sync flag to a content provider of each package that getPackageNames returns, then
 * signals completion. For each non-null name it tries an update on that package's login provider
 * sync URI and inserts the value when no row changed. The SyncCompletion is finished on every
 * path, including a null context and an empty or null package list.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

public final class SyncSettingsTask implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final SyncCallback listener;

    public SyncSettingsTask(Context context, boolean enabled, SyncCallback syncCallback) {
        this.context = context;
        this.enabled = enabled;
        this.listener = syncCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        boolean enabled = this.enabled;
        SyncCallback syncCallback = this.listener;
        SyncCompletion completion = new SyncCompletion(context, enabled, syncCallback);
        if (context == null) {
            completion.finish();
            return;
        }
        ArrayList packageNames = CoroutineScopes.getPackageNames(context);
        if (packageNames == null || packageNames.isEmpty()) {
            completion.finish();
            return;
        }
        ContentValues contentValues = new ContentValues();
        // The flag is stored as the text "true" or "false" under the syncSetting key.
        contentValues.put("syncSetting", String.valueOf(enabled));
        Iterator it = packageNames.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (str != null) {
                try {
                    // An update count of zero or less means no row was written, so the same values
                    // are inserted instead.
                    if (context.getContentResolver().update(Uri.parse("content://" + str + ".login.provider/sync"), contentValues, null, null) <= 0) {
                        context.getContentResolver().insert(Uri.parse("content://" + str + ".login.provider/sync"), contentValues);
                    }
                } catch (Exception e) {
                    // A provider that throws is skipped, so the remaining packages are still
                    // written and completion still runs.
                    e.getMessage();
                }
            }
        }
        completion.finish();
    }
}
