package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem;

import java.util.ArrayList;

/**
 * The information page of a share-folder file that has no typed page (ShareFolderInformationPagerAdapter's
 * default): its thumbnail and the rows name, folder with size, last modified and, when the NAS
 * gives one, the volume with its file system (as ShareFolderInfoViewModel builds them for images).
 */
public final class GenericFileFragment extends ContentFragment {
    public InformationBinding binding;
    public ShareFolderInformationAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = InformationBinding.inflate(inflater, container);
        // Orientation 2 is landscape; only then does the list take window insets.
        if (getResources().getConfiguration().orientation == 2) {
            RecyclerView list = this.binding.list;
            WindowInsetsHelper.setOnApplyWindowInsetsListener(list, new InsetsListener(14, 1));
        }
        ShareFolderFile file = this.folderFile;
        Context context = getContext();
        if (file != null && context != null) {
            this.binding.thumbnail.setImageResource(file.getThumbnail());
            ArrayList rows = new ArrayList();
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_file, file.getFilename(), null, null, 12, null));
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_path, file.getParentPath(), FileSizeFormatter.formatFileSize(context, file.getFileSize()), null, 8, null));
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_modify_time, ApiServiceFactory.concat(context.getString(R.string.information_msg_last_modified), " : ", file.getModifyTimeMessage()), null, null, 12, null));
            if (file.getVolume() >= 1) {
                rows.add(new ShareFolderInformationItem(R.drawable.ic_info_volume, context.getString(R.string.information_msg_volume) + " " + file.getVolume(), file.getFileSystem(), null, 8, null));
            }
            this.adapter = new ShareFolderInformationAdapter();
            this.adapter.setItems(rows);
            ApiServiceFactory.applyLinearLayout(1, this.binding.list);
            this.binding.list.setAdapter(this.adapter);
            this.binding.list.setItemAnimator(null);
        }
        return this.binding.rootView;
    }
}
