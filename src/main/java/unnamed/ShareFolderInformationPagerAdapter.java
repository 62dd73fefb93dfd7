package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.List;

/**
 * Supplies one pager page per entry in files, choosing the fragment class from each file's type
 * (a folder, an image, a video and an audio file get their pages, any other file the generic
 * page).
 */
public final class ShareFolderInformationPagerAdapter extends FragmentStateAdapter {
    public final List files;

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    public ShareFolderInformationPagerAdapter(FragmentActivity fragmentActivity, List files) {
        super(fragmentActivity);
        this.files = files;
    }

    @Override
    public final Fragment createFragment(int position) {
        ShareFolderFile file = null;
        ShareFolderFile file2 = (position < 0 || position >= this.files.size()) ? null : (ShareFolderFile) this.files.get(position);
        Fragment fragment;
        if (file2 != null) {
            file = file2;
        }
        String fileType = file == null ? null : file.getFileType();
        if ("FILE_TYPE_DIRECTORY".equals(fileType)) {
            fragment = new FileThumbnailFragment();
        } else if ("FILE_TYPE_IMAGE".equals(fileType)) {
            fragment = new FilePreviewFragment();
        } else if ("FILE_TYPE_VIDEO".equals(fileType)) {
            fragment = new ShareFolderVideoInfoFragment();
        } else if ("FILE_TYPE_AUDIO".equals(fileType)) {
            fragment = new AudioFileFragment();
        } else {
            fragment = new GenericFileFragment();
        }
        // The page receives only its index under "POSITION", so the fragment has to resolve its
        // file from that index.
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
