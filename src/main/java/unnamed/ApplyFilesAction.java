package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The local tab's upload of the selected phone files (ContinuationAction 1, once storage access is
 * granted; run on the I/O dispatcher in the list's view model scope by ViewModelTask 5): the
 * selected files still on the phone become the pending upload (PendingSelection.paths, which
 * ActivityResultHandler 0 queues for the NAS folder picked), the NAS folder picker
 * (LocalUploadActivity) opens through the tab's itemLauncher, and done runs (UploadCallback 1: the
 * list leaves selection mode).
 */
public final class ApplyFilesAction implements Runnable {
    public final List files;
    public final FragmentActivity activity;
    public final LocalFileFragment fragment;
    public final ValueProvider3 done;

    public ApplyFilesAction(List files, FragmentActivity activity, LocalFileFragment fragment, ValueProvider3 done, int kind) {
        this.files = files;
        this.activity = activity;
        this.fragment = fragment;
        this.done = done;
    }

    @Override
    public void run() {
        ArrayList<LocalFile> kept = new ArrayList<>();
        for (Object item : files) {
            LocalFile localFile = (LocalFile) item;
            if (new File(localFile.getPath()).isFile()) {
                kept.add(localFile);
            }
        }
        activity.runOnUiThread(() -> {
            PendingSelection.paths = kept;
            ActivityLauncher launcher = fragment.itemLauncher;
            if (launcher != null) {
                launcher.launch(new Intent(activity, LocalUploadActivity.class), null);
            }
            done.invoke();
        });
    }
}
