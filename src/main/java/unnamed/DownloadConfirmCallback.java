package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.velveza.aidata.plus.R;

import java.util.List;

/**
 * The OK button of the share-folder tab's download question (ConfirmDownloadAction kind 1): a ticked
 * "don't ask again" turns the question off (KEY_DOWNLOAD_CONFIRM), then the chosen files are
 * downloaded to downloadPath, as without the question.
 */
public final class DownloadConfirmCallback implements DialogInterface.OnClickListener {
    public final DownloadConfirmBinding binding;
    public final Context context;
    public final ShareFolderBaseFragment fragment;
    public final List files;
    public final String downloadPath;

    public DownloadConfirmCallback(DownloadConfirmBinding binding, Context context, ShareFolderBaseFragment fragment, List files, String downloadPath) {
        this.binding = binding;
        this.context = context;
        this.fragment = fragment;
        this.files = files;
        this.downloadPath = downloadPath;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SettingsHolder.Companion.getInstance(this.context).setPromptEnabled(!this.binding.checkbox.isChecked());
        this.fragment.showLoadingDialog(this.fragment.getString(R.string.msg_applying));
        this.fragment.viewModel.copyFilesTo(this.downloadPath, this.files);
    }
}
