package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.DirectoryInformation;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.information.data.LocalFileInformationItem;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The folder information page's view model (LocalFileDetailFragment; FetchTask kind 13 calls it
 * OfflineFolderViewModel): FetchTask 13 reads the folder's contents through the repository and
 * posts them to fileDetails; buildItems makes the page's rows, with the folder's size and what it
 * holds once that is in.
 */
public final class LocalFileDetailViewModel extends AndroidViewModel {
    public final Lazy repository;
    public final MutableLiveData fileDetails = new MutableLiveData();

    public LocalFileDetailViewModel(Application application) {
        super(application);
        this.repository = LazyKt.lazy(() -> new LocalFileRepository(application));
    }

    /** Name, folder path (with the size and the files and folders it holds), last modified. */
    public static ArrayList buildItems(Context context, LocalFile folder, DirectoryInformation information) {
        ArrayList rows = new ArrayList();
        rows.add(new LocalFileInformationItem(R.drawable.ic_info_file, folder.getName(), null, null));
        String details = null;
        if (information != null) {
            details = FileSizeFormatter.formatFileSize(context, (double) information.getTotalSize()) + " \u2027 "
                    + context.getString(R.string.msg_contains_property,
                    String.valueOf(information.getSubfiles().size()), String.valueOf(information.getSubfolders().size()));
        }
        rows.add(new LocalFileInformationItem(R.drawable.ic_info_path, folder.getParentPath(), details, null));
        rows.add(new LocalFileInformationItem(R.drawable.ic_info_modify_time,
                context.getString(R.string.information_msg_last_modified) + " : " + folder.getModifyTimeMessage(), null, null));
        return rows;
    }
}
