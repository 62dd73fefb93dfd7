/*
 * Cases of FilePagerAdapter waiting for their host classes to come into the build; each goes back
 * into FilePagerAdapter when its host comes in. Moved verbatim; not built (stays out).
 * - kind 0 (createFragment): the typed EzSync pages (EzSyncApkFragment, EzSyncTextFragment,
 *   EzSyncAudioFragment, EzSyncImageFragment, EzSyncVideoFragment, EzSyncOtherFileFragment: not in
 *   the tree; text is back as EzSyncFileFragment, the animated image as EzSyncFilePreviewFragment,
 *   the still image as EzSyncImageFragment (written on the animated page), the other file as
 *   FullScreenFileFragment); apk, audio and video are named by nothing else in the sources
 *   (searched: every PreviewFragment subclass and EzSyncFile page).
 * - kind 2 (createFragment's default): the typed share-folder pages; FilePagerAdapter gives these
 *   share-folder files the open-with page (FullScreenUnknownFragment) until they come in. The image
 *   cases are back in FilePagerAdapter (still image: ShareFolderPreviewFragment, animated image:
 *   ShareFolderImageFragment; the first commit's ShareFolderImageFragment/AnimatedImageFragment
 *   names), and so are text (ShareFolderDetailFragment), APK (ShareFolderInstallFragment) and
 *   audio (ShareFolderAudioFragment is FullscreenFragment) and video (ShareFolderVideoFragment,
 *   written on the audio page: it plays the file in VideoActivity). Still waiting: the
 *   encrypted-image page is not in the tree under any name found.
 */
package unnamed;

import android.os.Bundle;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.Iterator;

final class FilePagerAdapterPendingCases {
    // createFragment's cases 0 and default (2):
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
            default:
                ArrayList arrayList3 = this.files;
                ShareFolderFile shareFolderFile = arrayList3.isEmpty() ? null : (ShareFolderFile) arrayList3.get(i);
                if (shareFolderFile != null) {
                    fileType = shareFolderFile.getFileType();
                }
                ActivityHost fragment3 = null;
                if (fileType != null) {
                    switch (fileType) {
                        case "FILE_TYPE_APK":
                            fragment3 = new ShareFolderApkFragment();
                            break;
                        case "FILE_TYPE_IMAGE":
                            // Shared-folder files check getExtensionType, not a file extension
                            // getter, for the animated test.
                            if (!FileUtils.isAnimatedImageExtension(shareFolderFile.getExtensionType())) {
                                // Encrypted shared-folder images need a separate fragment to be
                                // shown.
                                if (!shareFolderFile.isEncryptedShareFolderFile()) {
                                    fragment3 = new ShareFolderImageFragment();
                                    break;
                                } else {
                                    fragment3 = new EncryptedImageFragment();
                                    break;
                                }
                            } else {
                                fragment3 = new ShareFolderAnimatedImageFragment();
                                break;
                            }
                    }
                }
                if (fragment3 == null) {
                    fragment3 = new ShareFolderOtherFileFragment();
                }
                Bundle bundle3 = new Bundle();
                bundle3.putInt("POSITION", i);
                fragment3.setArguments(bundle3);
                return fragment3;
        }
    }
}
