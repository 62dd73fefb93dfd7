/*
 * A fullscreen fragment that shows a local video's thumbnail and starts playback from its play
 * control. onCreateView inflates the binding and routes clicks from the thumbnail, hint, root and
 * play views to this fragment. It then loads the file's image into the thumbnail through Glide
 * with disk caching off. onClick starts VideoActivity with the file's path and name when the play
 * control is tapped; any other click toggles the toolbar.
 */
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
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;

public final class VideoPreviewFragment extends BaseFullscreenFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the checks that follow throw an uninitialized-property error under the
     * name mBinding if it is null.
     */
    public FragmentFullscreenBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentFullscreenBinding inflatedBinding = FragmentFullscreenBinding.inflateVideo(inflater, container);
        this.binding = inflatedBinding;
        inflatedBinding.thumbnailView.setOnClickListener(this);
        FragmentFullscreenBinding hintBinding = this.binding;
        if (hintBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        hintBinding.hintView.setOnClickListener(this);
        FragmentFullscreenBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        rootBinding.rootView.setOnClickListener(this);
        FragmentFullscreenBinding playBinding = this.binding;
        if (playBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        playBinding.playView.setOnClickListener(this);
        // localFile comes from the base class. With no file or no attached context the thumbnail
        // is not loaded, but the root view is still returned.
        final LocalFile localFile = this.localFile;
        if (localFile != null) {
            Context context = getContext();
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                // Clearing first cancels any earlier request on the same view, so an older image
                // can't land after this load.
                com.bumptech.glide.Glide.with(applicationContext).clear(this.binding.thumbnailView);
                // The request is bound to the application context rather than this fragment.
                // DiskCacheStrategy.NONE skips the disk cache, and an ImageRequestListener with
                // mode 4 is attached as the request listener.
                com.bumptech.glide.Glide.with(applicationContext).load(localFile.getPath()).listener(new ImageRequestListener(4, this)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(this.binding.thumbnailView);
            }
        }
        ConstraintLayout root = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        // A null view or any id other than R.id.play, including the thumbnail, hint and root
        // views, toggles the toolbar instead.
        if (viewId == null || viewId.intValue() != R.id.play) {
            toggleToolbar();
            return;
        }
        final LocalFile localFile = this.localFile;
        if (localFile != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Playback starts only when both a file and a host activity exist; the extras
                // FILE_PATH and FILE_NAME carry the file's path and name.
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("FILE_PATH", localFile.getPath());
                intent.putExtra("FILE_NAME", localFile.getName());
                startActivity(intent);
            }
        }
    }
}
