package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/** A listener for image load events. */
public interface ImageLoadListener2 {
    /**
     * The target is given so the caller can tell which load failed.
     */
    void onLoadFailed(GlideException e, Target target);

    /**
     * Resource and target are left untyped.
     */
    void onProgress(int percent, Object resource, Object target);
}
