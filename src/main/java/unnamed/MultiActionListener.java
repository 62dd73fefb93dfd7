package unnamed;

import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One class serving many callback interfaces; kind decides how first and second are cast, so each
 * constructor must pair them consistently. The share sheet's roles (ShareListCallback,
 * ShareAppCallback) come back here with their hosts from MultiActionListenerPendingCases; the
 * library roles merged here are kept aside in MultiActionListenerLibraryCopies.
 */
public final class MultiActionListener implements ShareListCallback, ShareAppCallback {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onListSelected(List list) {
        throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
    }

    @Override
    public void onAppSelected(final ResolveInfo resolveInfo, final List list) {
        if (this.kind != 1) {
            throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
        }
        final Fragment shareSheetDialogFragment = (ShareSheetDialogFragment) this.first;
        final LocalFileFragment localFileFragment = (LocalFileFragment) this.second;
        Intrinsics.checkNotNullParameter(resolveInfo, "targetAppInfo");
        Intrinsics.checkNotNullParameter(list, "list");
        final FragmentActivity activity = shareSheetDialogFragment.getActivity();
        if (activity == null) {
            return;
        }
        final ArrayList<File> list2 = new ArrayList<>();
        // Paths that are missing or throw during lookup are skipped, so the shared list can be
        // shorter than the selection, or empty.
        for (final LocalFile localFile : (List<LocalFile>) list) {
            Intrinsics.checkNotNullParameter(localFile, "localFile");
            File file;
            try {
                file = new File(localFile.getPath());
                if (!file.exists()) {
                    file = null;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            if (file != null) {
                list2.add(file);
            }
        }
        FileUtils.Companion.shareFiles(activity, list2, resolveInfo);
        // Runs even if no files survived the existence check.
        localFileFragment.onSelectAll();
    }
}
