package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;

import java.util.ArrayList;

/**
 * The EzSync full screen viewer's dialog buttons; kind picks the body: 1 the delete question and
 * the recycle bin's remove-for-good question (OK deletes the file shown, into the recycle bin when
 * the NAS keeps one; EzSyncEventHandler 11 takes the answer),
 * 3 / 5 the load-original-images / load-thumbnails-only questions (OK saves the choice and reloads
 * the pages), 0 / 4 / 7 the Cancel of the text page's, the open and the open-with loading dialogs
 * (stops the download job).
 */
public final class DialogAction implements DialogInterface.OnClickListener {
    public final EzSyncFullScreenActivity activity;
    public final int kind;

    public DialogAction(EzSyncFullScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EzSyncViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        switch (kind) {
            case 1: {
                EzSyncFile file = EzSyncViewModel.getFileAt(activity.currentPosition);
                if (file == null) {
                    return;
                }
                ArrayList list = new ArrayList<>();
                list.add(file);
                activity.showProgress(activity.getString(R.string.msg_applying));
                viewModel.deleteFiles(list);
                return;
            }
            case 3:
            case 5:
                SettingsHolder.Companion.getInstance(activity).setLoadOriginalImages(kind == 3);
                activity.onCurrentFileUpdated();
                // The pages shown load their picture again in the new choice (the pager's adapter
                // keeps its pages: a FragmentStateAdapter takes no notifyDataSetChanged here).
                for (Object page : activity.getSupportFragmentManager().getFragments()) {
                    if (page instanceof EzSyncFilePreviewFragment && ((EzSyncFilePreviewFragment) page).getView() != null) {
                        ((EzSyncFilePreviewFragment) page).loadPreview();
                    }
                }
                return;
            case 0:
                if (viewModel.copyJob != null) {
                    viewModel.copyJob.cancel(null);
                }
                dialog.dismiss();
                return;
            case 4:
                if (viewModel.syncJob != null) {
                    viewModel.syncJob.cancel(null);
                }
                dialog.dismiss();
                return;
            case 7:
                if (viewModel.shareJob != null) {
                    viewModel.shareJob.cancel(null);
                }
                dialog.dismiss();
                return;
            default:
                throw new IllegalArgumentException("DialogAction kind " + kind);
        }
    }
}
