package unnamed;

import android.app.Activity;

import com.velveza.aidata.plus.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The share-folder tab's download to the phone once storage may be used (the granted flag): the
 * files are queued for the download folder (downloadPath: the one picked, or the settings' one).
 */
public final class DownloadAction implements Function1<Object, Unit> {
    public final String path;
    public final Activity activity;
    public final ShareFolderBaseFragment fragment;
    public final List files;
    public final String downloadPath;

    public DownloadAction(String path, Activity activity, ShareFolderBaseFragment fragment, List files, String downloadPath) {
        this.path = path;
        this.activity = activity;
        this.fragment = fragment;
        this.files = files;
        this.downloadPath = downloadPath;
    }

    @Override
    public Unit invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
            fragment.viewModel.copyFilesTo(downloadPath, files);
        }
        return Unit.INSTANCE;
    }
}
