package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.List;

/**
 * One information page per entry of the list the local file list handed over; a page gets only its
 * index under "POSITION" and reads its file from LocalFileCache.cachedList (OfflineFileFragment).
 * A folder gets the folder information page (LocalFileDetailFragment: what it holds), a picture
 * the image information page (ImageDetailFragment: what its EXIF data says), a video the video
 * information page (FileDetailFragment: its size and length), an audio file the audio
 * information page (LocalFileInformationFragment: with the play action), any other entry the
 * file information page (name, folder with size, last modified).
 */
public final class InformationPagerAdapter extends FragmentStateAdapter {
    public final List files;

    public InformationPagerAdapter(FragmentActivity activity, List files) {
        super(activity);
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return this.files == null ? 0 : this.files.size();
    }

    @Override
    public Fragment createFragment(int position) {
        LocalFile file = position < getItemCount() ? (LocalFile) this.files.get(position) : null;
        Fragment fragment;
        if (file != null && file.isDirectory()) {
            fragment = new LocalFileDetailFragment();
        } else if (file != null && "FILE_TYPE_IMAGE".equals(file.getFileType())) {
            fragment = new ImageDetailFragment();
        } else if (file != null && "FILE_TYPE_VIDEO".equals(file.getFileType())) {
            fragment = new FileDetailFragment();
        } else if (file != null && "FILE_TYPE_AUDIO".equals(file.getFileType())) {
            fragment = new LocalFileInformationFragment();
        } else {
            fragment = new GenericLocalFileInformationFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
