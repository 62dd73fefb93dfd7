package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/**
 * Full-screen page of a share-folder video (FilePagerAdapter kind 2): taps toggle the toolbar, the
 * play button plays the file from the NAS in the video player, as the audio page does in the music
 * player.
 */
public final class ShareFolderVideoFragment extends FullScreenPageFragment implements View.OnClickListener {
    public FragmentFullscreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentFullscreenBinding.inflateVideo(inflater, container);
        binding.thumbnailView.setOnClickListener(this);
        binding.hintView.setOnClickListener(this);
        binding.rootView.setOnClickListener(this);
        binding.playView.setOnClickListener(this);
        ConstraintLayout root = binding.rootView;
        return root;
    }

    @Override
    public final void onClick(View view) {
        if (view == null || view.getId() != R.id.play) {
            toggleFullScreen();
            return;
        }
        ShareFolderFile shareFolderFile = file;
        FragmentActivity activity = getActivity();
        if (shareFolderFile != null && activity != null) {
            // The URL carries the session of AppConfig's login.
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.putExtra("URL", ShareFolderRepository.buildDownloadUrl(shareFolderFile));
            intent.putExtra("FILE_NAME", shareFolderFile.getFilename());
            startActivity(intent);
        }
    }
}
