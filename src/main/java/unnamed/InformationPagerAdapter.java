package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One information page per entry of the list the local file list handed over; a page gets only its
 * index under "POSITION" and reads its file from LocalFileCache.cachedList (OfflineFileFragment).
 * Each entry gets the file information page (name, folder with size, last modified).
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
        Fragment fragment = new LocalFileInformationFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
