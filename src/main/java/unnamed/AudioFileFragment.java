package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.MusicActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem;

import java.util.ArrayList;

/**
 * The information page of a share-folder audio file (ShareFolderInformationPagerAdapter names it; no page of it
 * was in the tree): the local audio page's (LocalFileInformationFragment) views
 * and rows for a share-folder file (name, folder with size, last modified, the volume as the other
 * share-folder pages show it); play opens the music player on the NAS's download URL, as the
 * full-screen audio page does.
 */
public final class AudioFileFragment extends ContentFragment {
    public AudioDetailBinding binding;
    public ShareFolderInformationAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = AudioDetailBinding.inflate(inflater, container);
        // In landscape the insets go on the list, otherwise on the content layout.
        if (getResources().getConfiguration().orientation == 2) {
            WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.recyclerView, new InsetsListener(14, 1));
        } else if (binding.content != null) {
            WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.content, new InsetsListener(13, 1));
        }
        ShareFolderFile file = this.folderFile;
        Context context = getContext();
        if (file != null && context != null) {
            binding.extra.setImageResource(file.getThumbnail());
            ArrayList rows = new ArrayList();
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_music, file.getFilename(), null, null, 12, null));
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_path, file.getParentPath(), FileSizeFormatter.formatFileSize(context, file.getFileSize()), null, 8, null));
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_modify_time, ApiServiceFactory.concat(context.getString(R.string.information_msg_last_modified), " : ", file.getModifyTimeMessage()), null, null, 12, null));
            if (file.getVolume() >= 1) {
                rows.add(new ShareFolderInformationItem(R.drawable.ic_info_volume, context.getString(R.string.information_msg_volume) + " " + file.getVolume(), file.getFileSystem(), null, 8, null));
            }
            adapter = new ShareFolderInformationAdapter();
            adapter.setItems(rows);
            ApiServiceFactory.applyLinearLayout(1, binding.recyclerView);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setItemAnimator(null);
        }
        binding.action.setOnClickListener(v -> play());
        ConstraintLayout root = binding.root;
        return root;
    }

    /** Plays the file from the NAS in the music player (the URL carries AppConfig's session). */
    public final void play() {
        ShareFolderFile file = this.folderFile;
        FragmentActivity activity = getActivity();
        if (file != null && activity != null) {
            Intent intent = new Intent(activity, MusicActivity.class);
            intent.putExtra("URL", ShareFolderRepository.buildDownloadUrl(file));
            intent.putExtra("FILE_NAME", file.getFilename());
            startActivity(intent);
        }
    }
}
