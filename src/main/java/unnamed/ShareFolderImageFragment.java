package unnamed;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaPhotoView;
import com.bumptech.glide.Glide;
import unnamed.DiskCacheStrategy;

import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Preview page for a single share-folder file: shows an animated GIF or a converted AVIF in a
 * zoomable photo view, else a file-info placeholder.
 */
public final class ShareFolderImageFragment extends BasePreviewFragment implements View.OnClickListener {

    public ShareFolderListBinding binding;
    public final LazyViewModel viewModel;

    public final LazyRef collapsedConstraints;
    public final LazyRef expandedConstraints;

    public ShareFolderImageFragment() {
        FragmentOwnerLambda factory = new FragmentOwnerLambda(8, this);
        FragmentOwnerLambda providerLambda = new FragmentOwnerLambda(9, factory);
        LazyValue providerViewModel =
                Lazies.lazyWithMode(LazyMode.NONE, providerLambda);
        viewModel = new LazyViewModel(
                ClassRefs.classOf(FilePreviewViewModel2.class),
                new OwnerLambda(providerViewModel, 28),
                new FactoryLambda(24, this, providerViewModel),
                new OwnerLambda(providerViewModel, 29));
        // Both constraint sets are built lazily on first orientation change or view creation, then
        // reused.
        collapsedConstraints = Lazies.lazy(new ConstraintSetFactory(this, 0));
        expandedConstraints = Lazies.lazy(new ConstraintSetFactory(this, 1));
    }

    @Override
    public final void setTitle(String name) {
        ((ShareFolderFileBinding)binding.fileInfo).fileName.setText(name);
    }

    /**
     * Needs previewFile and an attached context; without either only the placeholder is shown.
     */
    public final void loadPreview() {
        ShareFolderFile file = previewFile;
        Context ctx = getContext();
        if (file == null || ctx == null) {
            showPlaceholder();
            return;
        }

        String extension = file.getExtensionType();
        if (extension.toLowerCase(Locale.ROOT).equals("gif")) {
            AppConfig.instance.refresh();
            String nasVersion = AppConfig.getNasVersion();
            // True when the NAS firmware is newer than 4.0.0.A000; older firmware cannot serve
            // GIFs from MyArchive paths or with no physical path.
            boolean isLateVer400 = AppUtils.isVersionNewer("4.0.0.A000", nasVersion);
            // Whether the GIF can be loaded depends on the NAS version, the file location and encryption
            boolean canAdaptedSlideshow = true;
            if (!isLateVer400) {
                String fullPath = file.getPhysicalPath();
                if (fullPath == null || PathUtils.startsWith(fullPath, "/share/MyArchive", true)) {
                    canAdaptedSlideshow = false;
                }
            }
            else if (AppUtils.isVersionNewer("4.2.7.BSA1", nasVersion) && !Objects.equals(file.getFileType(), "FILE_TYPE_IMAGE")) {
                canAdaptedSlideshow = !file.isEncryptedShareFolderFile();
            }

            if (canAdaptedSlideshow) {
                var url = ((FilePreviewViewModel2) viewModel.getValue()).getOriginalUrl(file);
                // Clearing first drops any pending or previous request on the reused view before
                // starting a new load.
                Glide.with(ctx.getApplicationContext())
                        .clear((VelvezaPhotoView) binding.photoView);

                Glide.with(ctx.getApplicationContext())
                        .asGif()
                        .load(file.isEncryptedShareFolderFile() ? new ShareFolderUrl(url, file, 1440) : url)
                        .dontTransform()
                        .listener(new PreviewRequestListener(4, file, this))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into((VelvezaPhotoView) binding.photoView);
            }
            else {
                showPlaceholder();
            }
        }
        else if (ArraysKt.asList(new String[]{ "avif", "avifs", "avis" }).contains(file.getExtensionType().toLowerCase(Locale.ROOT)) && PlatformSupport.supportsAvif()) {
            String url = ((FilePreviewViewModel2) viewModel.getValue()).getConvertedUrl(file);
            Glide.with(ctx.getApplicationContext())
                    .clear((VelvezaPhotoView) binding.photoView);
            Glide.with(ctx.getApplicationContext())
                    .load(url)
                    .dontTransform()
                    .listener(new ImageRequestListener(7, this))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((VelvezaPhotoView) binding.photoView);
        }
        else {
            showPlaceholder();
        }
    }

    @Override
    public final void onClick(View v) {
        // A null view falls to the default branch, so it counts as a preview click.
        int viewId = 0;
        if (v != null) {
            viewId = v.getId();
        }

        if (viewId == R.id.open_with) {
            ShareFolderFullScreenActivity ac = fullScreenActivity;
            if (ac != null) {
                ac.openWithOtherApp();
            }
        }
        else {
            onPreviewClicked();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationLayout(newConfig.orientation);
    }

    public final void applyOrientationLayout(int currentOrientation) {
        // Animates the swap between the landscape and portrait constraint sets.
        TransitionManagerCompat.beginDelayedTransition(((ShareFolderFileBinding)binding.fileInfo).root, null);
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((ConstraintSet) expandedConstraints.getValue()).applyTo(((ShareFolderFileBinding)binding.fileInfo).root);
        }
        else {
            ((ConstraintSet) collapsedConstraints.getValue()).applyTo(((ShareFolderFileBinding)binding.fileInfo).root);
        }
    }

    /**
     * Hides the image and spinner and shows name, size and icon instead; a missing context leaves
     * the size blank.
     */
    public final void showPlaceholder() {
        ShareFolderListBinding binding = this.binding;
        ((VelvezaPhotoView) binding.photoView).setVisibility(View.GONE);
        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);

        ShareFolderFileBinding infoBinding = (ShareFolderFileBinding)binding.fileInfo;
        infoBinding.root.setVisibility(View.VISIBLE);

        ShareFolderFile file = previewFile;
        if (file != null) {
            String fileTitle = file.getFilename();
            Context context = getContext();
            String size = context != null ? file.getSizeMessage(context) : null;
            if (size == null) {
                size = "";
            }
            int thumbnailRes = file.getThumbnail();

            infoBinding.fileName.setText(fileTitle);
            infoBinding.fileSize.setText(size);
            infoBinding.fileIcon.setImageResource(thumbnailRes);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShareFolderListBinding.inflate(inflater, container);

        ((FilePreviewViewModel2) viewModel.getValue()).previewState.observe(getViewLifecycleOwner(), new ObserverAdapter(25, new FragmentCallback(13, this)));

        ConstraintLayout infoRoot = ((ShareFolderFileBinding)binding.fileInfo).root;
        InsetsPaddingHandler insetsHandler = ApiServiceFactory.createInsetsListener(infoRoot, "getRoot(...)", 5);
        WeakHashMap viewProperties = ViewCompatTags.tags;
        ViewInsets.setOnApplyWindowInsetsListener(infoRoot, insetsHandler);
        // Applied once here so the first layout matches the current orientation before any
        // configuration change.
        applyOrientationLayout(getResources().getConfiguration().orientation);

        PhotoAttacher attacher = ((VelvezaPhotoView)binding.photoView).attacher;
        // Validated before assignment so min, mid and max zoom stay ordered at 1x, 5x and 10x.
        ScaleLevels.checkZoomLevels(1.0F, 5.0F, 10.0F);
        attacher.minScale = 1.0F;
        attacher.midScale = 5.0F;
        attacher.maxScale = 10.0F;
        ((VelvezaPhotoView)binding.photoView).setOnDoubleTapListener(new DoubleTapHandler(3, this));
        ((VelvezaPhotoView)binding.photoView).setOnMatrixChangeListener(new PhotoViewCallbacks(this));
        ((VelvezaPhotoView)binding.photoView).setOnDrawFailedListener(new PhotoViewCallbacks(this));

        // Loaded only after the view, observers and zoom levels are set up, since loading and its
        // listeners touch them.
        loadPreview();
        ((VelvezaPhotoView)binding.photoView).setOnClickListener(this);
        ((ConstraintLayout)binding.root).setOnClickListener(this);
        ((ShareFolderFileBinding)binding.fileInfo).root.setOnClickListener(this);
        ((ShareFolderFileBinding)binding.fileInfo).openWith.setOnClickListener(this);

        return (ConstraintLayout) binding.root;
    }
}
