/*
 * Runs a UI step once an asynchronous result arrives, chosen by kind; only kind 6 exists, and any
 * other kind throws IllegalArgumentException. Kind 6 takes a ShareLinkResultActivity, a
 * destination path and a file URL. It hides the loading indicator and opens a share chooser,
 * attaching the result file when it exists and otherwise sharing the URL as plain text.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;

import java.io.File;

public final class UiActionHandler implements Combiner {
    public final int kind;
    /**
     * For kind 6: the activity, the path used as the subject, and the link text.
     */
    public final Object first, second, third;

    public UiActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public UiActionHandler(Object first, Object second, Object third, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object combine(Object r, Object FinalResult) {
        final Object v1 = first;
        final Object v2 = second;
        final Object v3 = third;

        final UnitValue uv = UnitValue.INSTANCE;
        switch (kind) {
            case 6: {
                final ShareLinkResultActivity activity = (ShareLinkResultActivity) v1;

                final String destPath = (String) v2;
                final String fileUrl = (String) v3;
                File file = (File) r;

                // Hidden first, so the indicator goes away on every path, the link-only ones
                // included.
                activity.hideLoading();
                if (file != null) {
                    if (!file.exists()) {
                        // A file that no longer exists on disk is handled like no file at all.
                        file = null;
                    }
                    if (file != null) {
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared for this app, or getUriForFile throws
                        // IllegalArgumentException.
                        final Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_SUBJECT, destPath);
                        intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        intent.setType("*/*");

                        // Only the file share guards startActivity; a failure there is printed and
                        // the method still returns normally.
                        try {
                            activity.startActivity(Intent.createChooser(intent, null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Shared file is gone: share the link text only
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                        intent.setType("text/plain");

                        activity.startActivity(Intent.createChooser(intent, null));
                    }
                } else {
                    // No file came back: the same link-only share as above.
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                    intent.setType("text/plain");

                    activity.startActivity(Intent.createChooser(intent, null));
                }

                return uv;
            }
            default:
                throw new IllegalArgumentException("unknown UiActionHandler kind " + kind);
        }
    }
}
