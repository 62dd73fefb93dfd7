package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velveza.aidata.plus.R;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageRequestListener implements ImageLoadListener2 {

    public final int variant;

    public final Object owner;

    public ImageRequestListener(int i6, Object obj) {
        this.variant = i6;
        this.owner = obj;
    }

    @Override
    public final void onLoadFailed(GlideException glideException, ImageTarget imageTarget) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ((EzSyncFilePreviewFragment) this.owner).showFileInfo();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                FileDetailFragment fileDetailFragment = (FileDetailFragment) this.owner;
                FileDetailBinding fileDetailBinding = fileDetailFragment.binding;
                if (fileDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) fileDetailBinding.errorImage).setVisibility(0);
                FileDetailBinding fileDetailBinding2 = fileDetailFragment.binding;
                if (fileDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) fileDetailBinding2.progressBar).setVisibility(8);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ((ShareFolderImageFragment) this.owner).showPlaceholder();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                return;
            default:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                FilePreviewFragment filePreviewFragment = (FilePreviewFragment) this.owner;
                ItemMediaBinding itemMediaBinding = filePreviewFragment.binding;
                if (itemMediaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) itemMediaBinding.previewImage).setVisibility(0);
                ItemMediaBinding itemMediaBinding2 = filePreviewFragment.binding;
                if (itemMediaBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) itemMediaBinding2.subtitleView).setVisibility(8);
                return;
        }
    }

    @Override
    public final void onProgress(int i6, Object obj, Object obj2) {
        Drawable drawable = (Drawable) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                EzSyncFilePreviewFragment ezSyncFilePreviewFragment = (EzSyncFilePreviewFragment) this.owner;
                ShareFolderFileBinding shareFolderFileBinding = ezSyncFilePreviewFragment.binding;
                if (shareFolderFileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) shareFolderFileBinding.progressBar).setVisibility(8);
                ShareFolderFileBinding shareFolderFileBinding2 = ezSyncFilePreviewFragment.binding;
                if (shareFolderFileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = ((FileItemBinding) shareFolderFileBinding2.fileItem).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(8);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                GridFileViewHolder gridFileViewHolder = (GridFileViewHolder) this.owner;
                int color = gridFileViewHolder.itemView.getContext().getColor(R.color.itemFileGridModeMediaTextColor);
                GridFileBinding gridFileBinding = gridFileViewHolder.binding;
                ((TextView) gridFileBinding.nameText).setTextColor(color);
                ((TextView) gridFileBinding.sizeText).setTextColor(color);
                ((ImageView) gridFileBinding.icon).setVisibility(0);
                ((ConstraintLayout) gridFileBinding.thumbnailLayout).setVisibility(8);
                ((Group) gridFileBinding.maskGroup).setVisibility(0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                ((ImageView) ((FileBackupFailedHolder) this.owner).binding.titleView).setVisibility(8);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                MusicGridHolder musicGridHolder = (MusicGridHolder) this.owner;
                int color2 = musicGridHolder.itemView.getContext().getColor(R.color.itemFileGridModeMediaTextColor);
                ItemMediaBinding itemMediaBinding2 = musicGridHolder.binding;
                ((TextView) itemMediaBinding2.titleView).setTextColor(color2);
                ((TextView) itemMediaBinding2.subtitleView).setTextColor(color2);
                ((ImageView) itemMediaBinding2.iconView).setVisibility(0);
                ((ConstraintLayout) itemMediaBinding2.infoLayout).setVisibility(8);
                ((Group) itemMediaBinding2.overlayGroup).setVisibility(0);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                VideoPreviewBinding videoPreviewBinding = ((VideoPreviewFragment) this.owner).binding;
                if (videoPreviewBinding != null) {
                    videoPreviewBinding.hintView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                FileDetailFragment fileDetailFragment = (FileDetailFragment) this.owner;
                FileDetailBinding fileDetailBinding = fileDetailFragment.binding;
                if (fileDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) fileDetailBinding.errorImage).setVisibility(8);
                FileDetailBinding fileDetailBinding2 = fileDetailFragment.binding;
                if (fileDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) fileDetailBinding2.progressBar).setVisibility(8);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                ((ImageView) ((FileBackupRecordHolder) this.owner).binding.thumbnailImage).setVisibility(8);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                ShareFolderImageFragment shareFolderImageFragment = (ShareFolderImageFragment) this.owner;
                ShareFolderFileBinding shareFolderFileBinding3 = shareFolderImageFragment.binding;
                if (shareFolderFileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) shareFolderFileBinding3.progressBar).setVisibility(8);
                ShareFolderFileBinding shareFolderFileBinding4 = shareFolderImageFragment.binding;
                if (shareFolderFileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root2 = ((FileItemBinding) shareFolderFileBinding4.fileItem).root;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.setVisibility(8);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                PhotoGridHolder photoGridHolder = (PhotoGridHolder) this.owner;
                int color3 = photoGridHolder.itemView.getContext().getColor(R.color.itemFileGridModeMediaTextColor);
                ItemMediaBinding itemMediaBinding3 = photoGridHolder.binding;
                ((TextView) itemMediaBinding3.titleView).setTextColor(color3);
                ((TextView) itemMediaBinding3.subtitleView).setTextColor(color3);
                ((ImageView) itemMediaBinding3.iconView).setVisibility(0);
                ((ConstraintLayout) itemMediaBinding3.infoLayout).setVisibility(8);
                ((Group) itemMediaBinding3.overlayGroup).setVisibility(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(obj2, "model");
                ParamChecks.validateDataSource(i6, "dataSource");
                FilePreviewFragment filePreviewFragment = (FilePreviewFragment) this.owner;
                ItemMediaBinding itemMediaBinding4 = filePreviewFragment.binding;
                if (itemMediaBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) itemMediaBinding4.previewImage).setVisibility(8);
                ItemMediaBinding itemMediaBinding5 = filePreviewFragment.binding;
                if (itemMediaBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) itemMediaBinding5.subtitleView).setVisibility(8);
                return;
        }
    }
}
