package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.MusicActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;

/**
 * Full-screen page for a local audio file (FilePagerAdapter's FILE_TYPE_AUDIO): the music layout
 * with its play button; play hands the file to the music player the way the first commit's local
 * audio page does (DispatchClickListener kind 16: FILE_PATH and FILE_NAME), any other tap toggles
 * the toolbar.
 */
public final class LocalAudioFragment extends BaseFullscreenFragment implements View.OnClickListener {
    public FragmentFullscreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFullscreenBinding.inflateMusic(inflater, container);
        binding.thumbnailView.setOnClickListener(this);
        binding.hintView.setOnClickListener(this);
        binding.rootView.setOnClickListener(this);
        binding.playView.setOnClickListener(this);
        return binding.rootView;
    }

    @Override
    public final void onClick(View v) {
        if (v == null || v.getId() != R.id.play) {
            toggleToolbar();
            return;
        }
        LocalFile file = this.localFile;
        FragmentActivity activity = getActivity();
        if (file != null && activity != null) {
            Intent intent = new Intent(activity, MusicActivity.class);
            intent.putExtra("FILE_PATH", file.getPath());
            intent.putExtra("FILE_NAME", file.getName());
            startActivity(intent);
        }
    }
}
