/*
 * Holds the root ConstraintLayout and the three ImageViews of a fullscreen fragment layout, built
 * by one of two factories for the music and video layouts. Each factory inflates without attaching
 * to the parent, then looks up hint, play and thumbnail in that order. The first view that is
 * absent aborts the factory with a NullPointerException naming its resource id, so a binding is
 * only returned with all three views present.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

public final class FragmentFullscreenBinding {
    public final ConstraintLayout rootView;
    public final ImageView hintView;
    public final ImageView playView;
    public final ImageView thumbnailView;

    public FragmentFullscreenBinding(final ConstraintLayout rootView, final ImageView hintView, final ImageView playView, final ImageView thumbnailView) {
        super();
        this.rootView     = rootView;
        this.hintView     = hintView;
        this.playView     = playView;
        this.thumbnailView     = thumbnailView;
    }

    /**
     * Inflates the music layout; passing false means viewGroup only supplies layout parameters and
     * the caller must add the root itself. The root must be a ConstraintLayout or the final cast
     * throws ClassCastException.
     */
    public static FragmentFullscreenBinding inflateMusic(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_fullscreen_music, viewGroup, false);
        final int hint = R.id.hint;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.hint);
        // A null lookup means the layout lacks that id; the else branch reports it via the
        // resource name, for example the entry behind R.id.hint.
        if (imageView != null) {
            final int play = R.id.play;
            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.play);
            if (imageView2 != null) {
                final int thumbnail = R.id.thumbnail;
                final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                if (imageView3 != null) {
                    return new FragmentFullscreenBinding((ConstraintLayout)inflate, imageView, imageView2, imageView3);
                }
                // Reached only after hint and play were found, so a failure message names at most
                // one id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(thumbnail)));
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(play)));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(hint)));
        }
    }

    /**
     * Same lookup sequence as inflateMusic but on the video layout, which must therefore also
     * define hint, play and thumbnail under a ConstraintLayout root.
     */
    public static FragmentFullscreenBinding inflateVideo(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_fullscreen_video, viewGroup, false);
        final int hint = R.id.hint;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.hint);
        if (imageView != null) {
            final int play = R.id.play;
            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.play);
            if (imageView2 != null) {
                final int thumbnail = R.id.thumbnail;
                final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                if (imageView3 != null) {
                    return new FragmentFullscreenBinding((ConstraintLayout)inflate, imageView, imageView2, imageView3);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(thumbnail)));
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(play)));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(hint)));
        }
    }
}
