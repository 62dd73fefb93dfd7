package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velveza.aidata.plus.offline.data.LocalFile;

/**
 * Glide listeners of a local file's picture, by kind: 3 the image information page
 * (ImageDetailFragment) shows the file's type icon when the picture cannot be drawn. Only the kinds
 * whose callers are in the build are here.
 */
public final class FileLoadListener implements RequestListener<Drawable> {
    public final int kind;
    public final Object owner;
    public final Object file;

    public FileLoadListener(int kind, Object owner, Object file) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (this.kind != 3) {
            throw new IllegalArgumentException("FileLoadListener kind " + this.kind);
        }
        ImageDetailBinding binding = ((ImageDetailFragment) this.owner).binding;
        if (binding != null) {
            binding.imageView.setImageResource(((LocalFile) this.file).getThumbnail());
        }
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (this.kind != 3) {
            throw new IllegalArgumentException("FileLoadListener kind " + this.kind);
        }
        return false;
    }
}
