/*
 * Progress listener for the download notification with id 1012: onFinish removes it if it is
 * showing, and onRetry counts failed records in a database transaction and posts a notice whose
 * text depends on that count. onStart, onResume and onError do nothing.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

public final class DownloadNotifier implements ProgressListener {
    public final Context context;
    /**
     * Source of the message texts; context supplies the title, the application context and the
     * database.
     */
    public final Context localizedContext;

    public DownloadNotifier(Context context, Context context2) {
        this.context = context;
        this.localizedContext = context2;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        // Checking first means cancelNotification is only called when a notification with this id
        // is actually showing.
        if (FileUtils.Companion.isNotificationActive(applicationContext, 1012)) {
            FileUtils.Companion.cancelNotification(applicationContext, 1012);
        }
    }

    @Override
    public final void onRetry() {
        String string;
        Context context = this.context;
        // A null context counts as zero failures; a count of 3 picks the some-failed message,
        // while 0 picks the plain completion message.
        long failedCount = context == null ? 0L : ((Number) FileAccessDatabase.LATEST_VERSION.getInstance(context).runInTransaction(new SwitchedTask(2, new FailureAction(0, context, "fail")))).longValue();
        Context context2 = this.localizedContext;
        if (failedCount > 0) {
            string = context2.getString(R.string.task_msg_download_complete_and_some_failed);
        } else {
            string = context2.getString(R.string.task_msg_download_complete);
        }
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String string2 = context.getString(R.string.task_title_download);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        FileUtils.Companion.showNotification(applicationContext, 1012, string2, string, "TARGET_TASK", "download");
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onError(int errorCode) {
    }
}
