/*
 * Dialog click listener that, for kind 2, passes the stored files and chosen app to the fragment's
 * shareWithApp when clicked; the dialog and button are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Kind 2: the OK of the large-share question (over 500 MiB in all); the files go to the chosen app.
 */
public final class LargeFileCallback implements DialogInterface.OnClickListener {
    public final EzSyncBaseFragment fragment;
    /**
     * Stored as given, so the list's contents at click time are what gets shared.
     */
    public final List files;
    public final ResolveInfo targetAppInfo;
    public final int kind;

    public LargeFileCallback(EzSyncBaseFragment fragment, List files, ResolveInfo targetAppInfo, int kind) {
        this.fragment = fragment;
        this.files = files;
        this.targetAppInfo = targetAppInfo;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 2 is handled; any other kind throws IllegalArgumentException on the first
        // click.
        switch (this.kind) {
            case 2:
                this.fragment.shareWithApp(this.targetAppInfo, this.files);
                return;
            default:
                throw new IllegalArgumentException("LargeFileCallback kind " + this.kind);
        }
    }
}
