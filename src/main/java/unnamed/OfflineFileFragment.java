/*
 * On attach, reads the POSITION argument (default -1) and takes that entry from the shared
 * LocalFileCache list, leaving localFile null when the arguments or list are missing or the
 * position is out of range.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.ArrayList;

public class OfflineFileFragment extends ActivityHost {
    public LocalFile localFile;
    public int position = -1;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        BaseBundle bundle = getArguments();
        this.position = bundle != null ? bundle.getInt("POSITION", -1) : -1;
        ArrayList list = LocalFileCache.cachedList;
        LocalFile localFile = null;
        if (list != null) {
            int size = list.size();
            // With five cached files, positions 0 to 4 pick a file; -1 or 5 clear the local list,
            // so nothing is read.
            if (this.position < 0 || position >= size) {
                list = null;
            }
            if (list != null) {
                localFile = (LocalFile) list.get(this.position);
            }
        }
        this.localFile = localFile;
    }
}
