package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;

import java.util.ArrayList;

/**
 * ShareReceiverActivity's dialog buttons: 0 Cancel of the processing dialog while the shared files
 * are copied into the receiver cache (the copy stops: FileAccessInitLambda 0), 1 Cancel of the
 * share dialog while the share queue runs (the copy, the queue, its rows and the receiver cache
 * are dropped: FileAccessInitLambda 1), 2 OK to the large-share question (over 500 MiB): the files
 * are copied and queued (LocalFileImportTask 1), as a smaller share is at once (ShareTaskHandler 2).
 * The activity's other name for it: DialogActionListener.
 */
public final class ActivityActionListener implements DialogInterface.OnClickListener {
    public final ShareReceiverActivity activity;
    public final int kind;

    public ActivityActionListener(ShareReceiverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ImportHost importHost = this.activity.viewModel;
        if (importHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        switch (this.kind) {
            case 0:
            case 1:
                CoroutineLauncher.launch(ViewModelScopes.of(importHost), MainDispatcher.main, null, new FileAccessInitLambda(importHost, null, this.kind), 2);
                return;
            case 2:
                ArrayList uris = ShareSession.uris;
                if (uris != null) {
                    this.activity.showProcessingDialog();
                    CoroutineLauncher.launch(ViewModelScopes.of(importHost), MainDispatcher.main, null, new LocalFileImportTask(importHost, uris, null, 1), 2);
                }
                return;
            default:
                throw new IllegalArgumentException("ActivityActionListener kind " + this.kind);
        }
    }
}
