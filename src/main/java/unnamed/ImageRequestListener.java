/*
 * One listener class serves several screens and rows, and the variant fixed at construction picks
 * both the owner type that owner is cast to and the views that change. On failure, variants 5, 9
 * and 10 show an error or placeholder view and hide the progress bar, while 0 and 7 call their
 * owner, and the rest only check the target. On success the screen variants hide the progress bar
 * and the placeholder or info panel, variant 1 restyles a grid row, and variant 4 hides a hint.
 * Any variant outside the cases of a method throws IllegalArgumentException there.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;


import com.velveza.aidata.plus.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide request listeners of the file screens and rows (kind picks the owner); each answers false,
 * so Glide still puts the image or the error drawable into the target.
 */
public final class ImageRequestListener implements RequestListener<Drawable> {

    /**
     * Selects the branch in both callbacks: 0 through 10 are handled on failure, but only 0, 1, 4,
     * 5, 7, 9 and 10 are handled on success.
     */
    public final int variant;

    /**
     * Must be of the type the variant's branch casts to, or the callback throws
     * ClassCastException.
     */
    public final Object owner;

    public ImageRequestListener(int i6, Object obj) {
        this.variant = i6;
        this.owner = obj;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> imageTarget, boolean isFirstResource) {
        switch (this.variant) {
            // The EzSync animated-image page's AVIF image.
            case 0:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ((EzSyncFilePreviewFragment) this.owner).showFileInfo();
                return false;
            // Variants 1 through 4 only require a non-null target and leave every view as it is.
            case 1:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return false;
            case 2:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return false;
            case 3:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return false;
            case 4:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return false;
            // The video information page's first frame.
            case 5:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                FileDetailFragment fileDetailFragment = (FileDetailFragment) this.owner;
                FileDetailBinding fileDetailBinding = fileDetailFragment.binding;
                // Each read of binding is checked separately; a null binding raises
                // UninitializedPropertyAccessException naming binding.
                if (fileDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: the error image appears and the spinner
                // disappears.
                fileDetailBinding.errorImage.setVisibility(0);
                FileDetailBinding fileDetailBinding2 = fileDetailFragment.binding;
                if (fileDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileDetailBinding2.progressBar.setVisibility(8);
                return false;
            // Variants 6 and 8 behave like 1 through 4 here.
            case 6:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return false;
            // The share-folder animated-image page's converted (avif) image.
            case 7:
                // The owner shows its placeholder in place of the image.
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ((ShareFolderImageFragment) this.owner).showPlaceholder();
                return false;
            case 8:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return false;
            // The share-folder video information page's image (ShareFolderVideoInfoFragment): its
            // type icon shows instead.
            case 10: {
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                FileDetailBinding binding = ((ShareFolderVideoInfoFragment) this.owner).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The thumbnail view becomes visible and the spinner is removed.
                binding.thumbnail.setVisibility(0);
                binding.progressBar.setVisibility(8);
                return false;
            }
            // The share-folder image information page's image (FilePreviewFragment): its type icon
            // shows instead.
            case 9: {
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                FilePreviewBinding binding = ((FilePreviewFragment) this.owner).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.placeholderImage.setVisibility(0);
                binding.progressBar.setVisibility(8);
                return false;
            }
            // Reached by any variant above 10 or below 0.
            default:
                throw new IllegalArgumentException("unknown ImageRequestListener kind " + this.variant);
        }
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj2, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.variant) {
            // The EzSync animated-image page's AVIF image.
            case 0:
                // Both the model and the data source must be non-null before any view is touched.
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                EzSyncFilePreviewFragment ezSyncFilePreviewFragment = (EzSyncFilePreviewFragment) this.owner;
                PhotoPageBinding shareFolderFileBinding = ezSyncFilePreviewFragment.binding;
                if (shareFolderFileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hiding both the spinner and the file-info panel's root leaves only the loaded
                // image on the page.
                shareFolderFileBinding.progressBar.setVisibility(8);
                PhotoPageBinding shareFolderFileBinding2 = ezSyncFilePreviewFragment.binding;
                if (shareFolderFileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = shareFolderFileBinding2.fileInfo.rootView;
                // The panel root is checked non-null before its visibility is changed.
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(8);
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // A grid row owns its binding directly, so this branch has no
                // uninitialized-binding check.
                GridFileViewHolder gridFileViewHolder = (GridFileViewHolder) this.owner;
                // The name and size texts take the media text color from resources; the icon and
                // mask group are shown and the thumbnail layout is hidden.
                int color = gridFileViewHolder.itemView.getContext().getColor(R.color.itemFileGridModeMediaTextColor);
                GridFileBinding gridFileBinding = gridFileViewHolder.binding;
                gridFileBinding.nameText.setTextColor(color);
                gridFileBinding.sizeText.setTextColor(color);
                gridFileBinding.icon.setVisibility(0);
                gridFileBinding.thumbnailLayout.setVisibility(8);
                gridFileBinding.maskGroup.setVisibility(0);
                return false;
            case 4:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // A missing binding is reported under the property name mBinding, not binding.
                FragmentFullscreenBinding videoPreviewBinding = ((VideoPreviewFragment) this.owner).binding;
                if (videoPreviewBinding != null) {
                    videoPreviewBinding.hintView.setVisibility(8);
                    return false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            // The video information page's first frame.
            case 5:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                FileDetailFragment fileDetailFragment = (FileDetailFragment) this.owner;
                FileDetailBinding fileDetailBinding = fileDetailFragment.binding;
                if (fileDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mirrors the failure branch: the error image is hidden instead of shown, and the
                // spinner is hidden in both cases.
                fileDetailBinding.errorImage.setVisibility(8);
                FileDetailBinding fileDetailBinding2 = fileDetailFragment.binding;
                if (fileDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileDetailBinding2.progressBar.setVisibility(8);
                return false;
            // The share-folder animated-image page's converted (avif) image.
            case 7:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ShareFolderImageFragment shareFolderImageFragment = (ShareFolderImageFragment) this.owner;
                PhotoPageBinding shareFolderFileBinding3 = shareFolderImageFragment.binding;
                if (shareFolderFileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shareFolderFileBinding3.progressBar.setVisibility(8);
                PhotoPageBinding shareFolderFileBinding4 = shareFolderImageFragment.binding;
                if (shareFolderFileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root2 = shareFolderFileBinding4.fileInfo.rootView;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.setVisibility(8);
                return false;
            case 9: {
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                FilePreviewBinding binding = ((FilePreviewFragment) this.owner).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The placeholder is hidden once the real image is ready.
                binding.placeholderImage.setVisibility(8);
                binding.progressBar.setVisibility(8);
                return false;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                FileDetailBinding binding = ((ShareFolderVideoInfoFragment) this.owner).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The thumbnail view is hidden on success, the opposite of the failure branch.
                binding.thumbnail.setVisibility(8);
                binding.progressBar.setVisibility(8);
                return false;
            }
            // Besides variants outside 0–10, this is reached by 2, 3, 6 and 8, which have no
            // success case, so a ready image for them throws.
            default:
                throw new IllegalArgumentException("unknown ImageRequestListener kind " + this.variant);
        }
    }
}
