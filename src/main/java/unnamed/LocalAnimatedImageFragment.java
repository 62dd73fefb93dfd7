package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velveza.aidata.plus.R;

/**
 * Full-screen page for a local animated image (FilePagerAdapter's FILE_TYPE_IMAGE with an
 * animated extension): Glide decodes and plays it from the file, uncached as the video page's
 * thumbnail is; a tap toggles the toolbar.
 */
public final class LocalAnimatedImageFragment extends BaseFullscreenFragment implements View.OnClickListener {
    public ImageView imageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fullscreen_animated_image, container, false);
        imageView = root.findViewById(R.id.image);
        root.setOnClickListener(this);
        imageView.setOnClickListener(this);
        if (localFile != null) {
            Glide.with(this).load(localFile.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }
        return root;
    }

    @Override
    public final void onClick(View v) {
        toggleToolbar();
    }
}
