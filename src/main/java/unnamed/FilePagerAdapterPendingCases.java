/*
 * Cases of FilePagerAdapter waiting for their host classes to come into the build; each goes back
 * into FilePagerAdapter when its host comes in. Moved verbatim; not built (stays out).
 * - kind 0 (createFragment): the typed EzSync pages (EzSyncApkFragment, EzSyncTextFragment,
 *   EzSyncAudioFragment, EzSyncImageFragment, EzSyncVideoFragment, EzSyncOtherFileFragment: not in
 *   the tree; text is back as EzSyncFileFragment, the animated image as EzSyncFilePreviewFragment,
 *   the still image as EzSyncImageFragment (written on the animated page), the other file as
 *   FullScreenFileFragment); apk, audio and video are named by nothing else in the sources
 *   (searched: every PreviewFragment subclass and EzSyncFile page).
 */
package unnamed;

import android.os.Bundle;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;

import java.util.ArrayList;
import java.util.Iterator;

final class FilePagerAdapterPendingCases {
    // createFragment's case 0:
    public final ActivityHost createFragment(int i) {
        String fileType = null;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.files;
                // An empty list yields the fallback fragment; a non-empty list with an
                // out-of-range position still throws.
                EzSyncFile ezSyncFile = arrayList.isEmpty() ? null : (EzSyncFile) arrayList.get(i);
                if (ezSyncFile != null) {
                    fileType = ezSyncFile.getFileType();
                }
                ActivityHost fragment = null;
                if (fileType != null) {
                    switch (fileType) {
                        case "FILE_TYPE_APK":
                            fragment = new EzSyncApkFragment();
                            break;
                        case "FILE_TYPE_TEXT":
                            fragment = new EzSyncTextFragment();
                            break;
                        case "FILE_TYPE_AUDIO":
                            fragment = new EzSyncAudioFragment();
                            break;
                        case "FILE_TYPE_IMAGE":
                            // Animated image extensions need their own fragment; other images use
                            // the still-image viewer.
                            if (!FileUtils.isAnimatedImageExtension(ezSyncFile.getFileExtension())) {
                                fragment = new EzSyncImageFragment();
                                break;
                            } else {
                                fragment = new EzSyncAnimatedImageFragment();
                                break;
                            }
                        case "FILE_TYPE_VIDEO":
                            fragment = new EzSyncVideoFragment();
                            break;
                    }
                }
                if (fragment == null) {
                    fragment = new EzSyncOtherFileFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", i);
                fragment.setArguments(bundle);
                return fragment;
        }
    }
}
