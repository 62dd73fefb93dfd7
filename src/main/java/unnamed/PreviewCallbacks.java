package unnamed;

import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.Locale;

/**
 * The share-folder still-image page's listeners (ShareFolderPreviewFragment): the message layout
 * stays above the bottom bar and the system bars; while the image is zoomed in past its smallest
 * scale the pager does not swipe (the drag pans the image) and the hint hides; a loaded image hides
 * the spinner and the message; an image that cannot be shown gives way to the file panel.
 */
public final class PreviewCallbacks implements OnApplyWindowInsetsListener, ImageScaleListener, ImageLoadedListener, ResultCallback {
    public final ShareFolderPreviewFragment fragment;

    public PreviewCallbacks(ShareFolderPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, v.getResources().getDisplayMetrics());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        params.bottomMargin = margin + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        v.setLayoutParams(params);
        return insets;
    }

    @Override
    public void onImageScaleChanged(float scale) {
        ShareFolderPreviewBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        double current = Double.parseDouble(String.format(Locale.US, "%.2f", scale));
        double smallest = Double.parseDouble(String.format(Locale.US, "%.2f", binding.imageView.getMinScale()));
        fragment.setPagingEnabled(current <= smallest);
        fragment.updateInfoVisibility();
    }

    @Override
    public void onImageLoaded() {
        ShareFolderPreviewBinding binding = fragment.binding;
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.placeholderText.setVisibility(View.GONE);
            fragment.updateInfoVisibility();
        }
    }

    @Override
    public void onResult(ImageLoadError result) {
        fragment.showPlaceholder();
    }
}
