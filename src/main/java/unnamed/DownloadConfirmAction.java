package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The OK button of the EzSync tab's download question (ContinuationAction 0, kind 0): a ticked
 * "don't ask again" turns the question off (KEY_DOWNLOAD_CONFIRM), then the chosen files are
 * downloaded to the phone's download folder, as the EzSync viewer's question does
 * (DialogChoiceListener 15).
 */
public final class DownloadConfirmAction implements DialogInterface.OnClickListener {
    public final DownloadConfirmBinding binding;
    public final Context context;
    public final EzSyncBaseFragment fragment;
    public final ArrayList files;
    public final int kind;

    public DownloadConfirmAction(DownloadConfirmBinding binding, Context context, EzSyncBaseFragment fragment, ArrayList files, int kind) {
        this.binding = binding;
        this.context = context;
        this.fragment = fragment;
        this.files = files;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            throw new IllegalArgumentException("unknown DownloadConfirmAction kind " + this.kind);
        }
        boolean ask = !this.binding.checkbox.isChecked();
        SettingsHolder.Companion.getInstance(this.context).setPromptEnabled(ask);
        this.fragment.applyToFolder(null, this.files);
    }
}
