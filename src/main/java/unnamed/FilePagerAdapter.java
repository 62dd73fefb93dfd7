/*
 * Feeds the full-screen ViewPager2 viewers of three file lists, each constructor fixing the
 * element type and the set of page fragments. A page's id is its file's hashCode widened to long,
 * and the same ids are gathered once at construction into selectedIds, which containsItem consults
 * when FragmentStateAdapter asks whether a saved fragment still belongs to the data.
 * createFragment reads the file's type string, picks a fragment for it or a per-source fallback,
 * and passes only the page position as an argument. The list is kept by reference, so later edits
 * reach getItemCount and createFragment but not selectedIds.
 */
package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One pager adapter for three file sources; kind chooses the source: 0 for EzSyncFile, 1 for
 * LocalFile, 2 for ShareFolderFile. The typed EzSync pages not in the tree wait in
 * FilePagerAdapterPendingCases for their page fragments; share-folder images are in (still:
 * ShareFolderPreviewFragment, in an encrypted share: EncryptedImageFragment, animated:
 * ShareFolderImageFragment).
 */
public final class FilePagerAdapter extends FragmentStateAdapter {
    /**
     * The same list object the caller passed in; nothing in this class copies or modifies it.
     */
    public final ArrayList files;
    /**
     * Boxed Long ids of the files present at construction, in list order; equal hash codes give
     * duplicate entries, which are kept.
     */
    public final ArrayList selectedIds;
    public final int kind;

    public FilePagerAdapter(LocalFileFullscreenActivity localFileFullscreenActivity, ArrayList arrayList) {
        super(localFileFullscreenActivity);
        this.kind = 1;
        this.files = arrayList;
        // The capacity argument only presizes the temporary list; its contents come from the loop
        // below, one id per file.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // An int hashCode widened to long, so ids never leave the int range and two files with
            // equal hash codes share an id.
            arrayList2.add(Long.valueOf(((LocalFile) it.next()).hashCode()));
        }
        // Copied once here and not updated by any method of this class.
        this.selectedIds = new ArrayList(arrayList2);
    }

    public FilePagerAdapter(ShareFolderFullScreenActivity shareFolderFullScreenActivity, ArrayList arrayList) {
        super(shareFolderFullScreenActivity);
        this.kind = 2;
        this.files = arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((ShareFolderFile) it.next()).hashCode()));
        }
        this.selectedIds = new ArrayList(arrayList2);
    }

    public FilePagerAdapter(EzSyncFullScreenActivity ezSyncFullScreenActivity, ArrayList arrayList) {
        super(ezSyncFullScreenActivity);
        this.kind = 0;
        this.files = arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((EzSyncFile) it.next()).hashCode()));
        }
        this.selectedIds = new ArrayList(arrayList2);
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same list, so the three branches return the same size.
        switch (this.kind) {
            case 0:
                return this.files.size();
            case 1:
                return this.files.size();
            default:
                return this.files.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        // Positions outside 0 to size-1 and null entries both fall through to -1, the value
        // RecyclerView uses as NO_ID; with two files, getItemId(1) is the second file's hashCode
        // and getItemId(2) is -1.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.files;
                if (i < 0 || i >= arrayList.size()) {
                    arrayList = null;
                }
                if (arrayList != null) {
                    EzSyncFile ezSyncFile = (EzSyncFile) arrayList.get(i);
                    if (ezSyncFile != null) {
                        return ezSyncFile.hashCode();
                    }
                }
                break;
            case 1:
                ArrayList arrayList2 = this.files;
                if (i < 0 || i >= arrayList2.size()) {
                    arrayList2 = null;
                }
                if (arrayList2 != null) {
                    LocalFile localFile = (LocalFile) arrayList2.get(i);
                    if (localFile != null) {
                        return localFile.hashCode();
                    }
                }
                break;
            default:
                ArrayList arrayList3 = this.files;
                if (i < 0 || i >= arrayList3.size()) {
                    arrayList3 = null;
                }
                if (arrayList3 != null) {
                    ShareFolderFile shareFolderFile = (ShareFolderFile) arrayList3.get(i);
                    if (shareFolderFile != null) {
                        return shareFolderFile.hashCode();
                    }
                }
                break;
        }
        return -1L;
    }

    @Override
    public final boolean containsItem(long j) {
        // The check runs against ids captured at construction, so the id of a file added later is
        // reported absent and the id of a removed file is still reported present.
        switch (this.kind) {
            case 0:
                return this.selectedIds.contains(Long.valueOf(j));
            case 1:
                return this.selectedIds.contains(Long.valueOf(j));
            default:
                return this.selectedIds.contains(Long.valueOf(j));
        }
    }

    @Override
    public final ActivityHost createFragment(int i) {
        // Stays null when the list is empty or the entry is null, which sends that page to the
        // fallback fragment.
        String fileType = null;
        switch (this.kind) {
            case 0: {
                ArrayList arrayList = this.files;
                // Only the empty case is guarded; on a non-empty list a position past the end
                // throws IndexOutOfBoundsException from ArrayList.get.
                EzSyncFile ezSyncFile = arrayList.isEmpty() ? null : (EzSyncFile) arrayList.get(i);
                if (ezSyncFile != null) {
                    fileType = ezSyncFile.getFileType();
                }
                // The other pages by file type (apk, audio, video) wait in
                // FilePagerAdapterPendingCases; until they come, those files get the file page
                // (icon, name, size, open with).
                ActivityHost fragment = null;
                if (fileType != null) {
                    // The string switch matches exactly, so a type string differing in case or
                    // spelling also ends at the fallback.
                    switch (fileType) {
                        case "FILE_TYPE_TEXT":
                            fragment = new EzSyncFileFragment();
                            break;
                        case "FILE_TYPE_IMAGE":
                            // ezSyncFile is non-null here because fileType was read from it;
                            // animated extensions get the preview fragment, still images the image
                            // fragment.
                            if (FileUtils.Companion.isAnimatedImageExtension(ezSyncFile.getFileExtension())) {
                                fragment = new EzSyncFilePreviewFragment();
                            } else {
                                fragment = new EzSyncImageFragment();
                            }
                            break;
                    }
                }
                if (fragment == null) {
                    fragment = new FullScreenFileFragment();
                }
                // Each page fragment receives just its position under POSITION, not the file
                // object itself.
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", i);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1:
                ArrayList arrayList2 = this.files;
                LocalFile localFile = arrayList2.isEmpty() ? null : (LocalFile) arrayList2.get(i);
                if (localFile != null) {
                    fileType = localFile.getFileType();
                }
                ActivityHost fragment2 = null;
                if (fileType != null) {
                    // Local files have their own pages for APK, text, audio, image and video; any
                    // other type, or a null one, gets LocalFileFullscreenFragment.
                    switch (fileType) {
                        case "FILE_TYPE_APK":
                            fragment2 = new InstallApkFragment();
                            break;
                        case "FILE_TYPE_TEXT":
                            fragment2 = new LocalTextFileFragment();
                            break;
                        case "FILE_TYPE_AUDIO":
                            fragment2 = new LocalAudioFragment();
                            break;
                        case "FILE_TYPE_IMAGE":
                            // localFile is non-null here since a type was read from it; still
                            // images go to LocalFileViewerFragment, animated ones to
                            // LocalAnimatedImageFragment.
                            if (!FileUtils.Companion.isAnimatedImageExtension(localFile.getFileExtension())) {
                                fragment2 = new LocalFileViewerFragment();
                                break;
                            } else {
                                fragment2 = new LocalAnimatedImageFragment();
                                break;
                            }
                        case "FILE_TYPE_VIDEO":
                            fragment2 = new VideoPreviewFragment();
                            break;
                    }
                }
                if (fragment2 == null) {
                    fragment2 = new LocalFileFullscreenFragment();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putInt("POSITION", i);
                fragment2.setArguments(bundle2);
                return fragment2;
            case 2:
                ArrayList arrayList3 = this.files;
                ShareFolderFile shareFolderFile = arrayList3.isEmpty() ? null : (ShareFolderFile) arrayList3.get(i);
                if (shareFolderFile != null) {
                    fileType = shareFolderFile.getFileType();
                }
                ActivityHost fragment3 = null;
                if (fileType != null) {
                    // Share-folder pages use the same type names; unmatched or null types end at
                    // FullScreenUnknownFragment.
                    switch (fileType) {
                        case "FILE_TYPE_APK":
                            fragment3 = new ShareFolderInstallFragment();
                            break;
                        case "FILE_TYPE_TEXT":
                            fragment3 = new ShareFolderDetailFragment();
                            break;
                        case "FILE_TYPE_AUDIO":
                            fragment3 = new FullscreenFragment();
                            break;
                        case "FILE_TYPE_VIDEO":
                            fragment3 = new ShareFolderVideoFragment();
                            break;
                        case "FILE_TYPE_IMAGE":
                            // Animation is tested before encryption, so an animated image in an
                            // encrypted share still gets ShareFolderImageFragment and only still
                            // images are split by isEncryptedShareFolderFile; this branch reads
                            // getExtensionType rather than getFileExtension.
                            if (!FileUtils.Companion.isAnimatedImageExtension(shareFolderFile.getExtensionType())) {
                                if (!shareFolderFile.isEncryptedShareFolderFile()) {
                                    fragment3 = new ShareFolderPreviewFragment();
                                } else {
                                    fragment3 = new EncryptedImageFragment();
                                }
                            } else {
                                fragment3 = new ShareFolderImageFragment();
                            }
                            break;
                    }
                }
                if (fragment3 == null) {
                    fragment3 = new FullScreenUnknownFragment();
                }
                Bundle bundle3 = new Bundle();
                bundle3.putInt("POSITION", i);
                fragment3.setArguments(bundle3);
                return fragment3;
            default:
                // The constructors set kind only to 0, 1 or 2, so no instance built by them
                // reaches this branch.
                throw new IllegalArgumentException("FilePagerAdapter kind " + this.kind + " waits in FilePagerAdapterPendingCases");
        }
    }
}
