package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.List;

/**
 * A page of the share-folder information screen (ShareFolderInformationActivity): its file is the
 * entry at its POSITION argument in the list the screen pages through (ShareFolderInfoCache.items),
 * as OfflineFileFragment does for the local information pages.
 */
public class ContentFragment extends ActivityHost {
    public ShareFolderFile folderFile;
    public int position = -1;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Bundle bundle = getArguments();
        // A missing bundle or POSITION key gives -1, which matches no entry.
        this.position = bundle != null ? bundle.getInt("POSITION", -1) : -1;
        List items = ShareFolderInfoCache.items;
        this.folderFile = items != null && this.position >= 0 && this.position < items.size()
                ? (ShareFolderFile) items.get(this.position) : null;
    }
}
