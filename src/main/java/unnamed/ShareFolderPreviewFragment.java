package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

import java.util.WeakHashMap;

/**
 * Preview page for one share-folder file: shows the zoomable image when allowed, otherwise a
 * placeholder with name, size and thumbnail.
 */
public final class ShareFolderPreviewFragment extends BasePreviewFragment implements View.OnClickListener {
    public final ViewModelDelegate viewModel;
    /**
     * Both constraint sets are built lazily on first use, so only the orientation actually shown
     * is created.
     */
    public final SynchronizedLazy portraitConstraints;
    public final SynchronizedLazy landscapeConstraints;
    public FileBackupFailedBinding binding;
    public int currentPosition;

    public PageStateCallback pageListener;

    public ShareFolderPreviewFragment() {
        OwnerProducer descriptor = new OwnerProducer(0, this);
        OwnerProducer outerDescriptor = new OwnerProducer(1, descriptor);
        LazyValue outerOwner = Lazies.lazyWithMode(LazyMode.NONE, outerDescriptor);
        KotlinClassRef modelClass = ClassRefs.of(FilePreviewViewModel2.class);
        OwnerLazyAccessor storeProducer = new OwnerLazyAccessor(outerOwner, 0);
        OwnerLazyAccessor extrasProducer = new OwnerLazyAccessor(outerOwner, 1);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(7, this, outerOwner);
        this.viewModel = new ViewModelDelegate(modelClass, storeProducer, factoryProducer, extrasProducer);

        this.portraitConstraints = Lazies.lazy(new ConstraintSetProducer(this, 0));
        this.landscapeConstraints = Lazies.lazy(new ConstraintSetProducer(this, 1));
    }

    @Override
    public void onStart() {
        updateInfoVisibility();
    }

    @Override
    public void setTitle(String filename) {
        Intrinsics.checkNotNullParameter(filename, "name");

        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = (ShareFolderFileBinding) fileBackupFailedBinding.content;
        shareFolderFileBinding.filenameText.setText(filename);
    }

    public final FilePreviewViewModel2 getViewModel() {
        return (FilePreviewViewModel2) viewModel.getValue();
    }

    /**
     * Non-images, and files ShareFolderStore reports as stored, get the placeholder; only other
     * image files start preloading.
     */
    public final void loadPreview() {
        ShareFolderFile file = shareFolderFile;

        if (file == null) {
            return;
        }

        if (!FileUtils.isImageExtension(file.getExtensionType()) || ShareFolderStore.isStored(file)) {
            showPlaceholder();
            return;
        }

        getViewModel().startPreloading(file);
    }

    public final void applyOrientationLayout(int orientation) {
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = (ShareFolderFileBinding) fileBackupFailedBinding.content;
        LayoutTransitions.animateChanges(shareFolderFileBinding.root, null);

        // Value 2 is landscape; any other orientation, including undefined, uses the portrait set.
        if (orientation == 2) {
            ConstraintSet landscapeConstraints = (ConstraintSet) this.landscapeConstraints.getValue();
            FileBackupFailedBinding fileBackupFailedBinding2 = this.binding;
            if (fileBackupFailedBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding2 = (ShareFolderFileBinding) fileBackupFailedBinding2.content;
            landscapeConstraints.applyTo(shareFolderFileBinding2.root);
        } else {
            ConstraintSet portraitConstraints = (ConstraintSet) this.portraitConstraints.getValue();
            FileBackupFailedBinding fileBackupFailedBinding3 = this.binding;
            if (fileBackupFailedBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding3 = (ShareFolderFileBinding) fileBackupFailedBinding3.content;
            portraitConstraints.applyTo(shareFolderFileBinding3.root);
        }
    }

    /**
     * Hides image, spinner and placeholder text, then shows the info panel; chrome is forced
     * visible so the panel is not hidden by full-screen mode.
     */
    public final void showPlaceholder() {
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setVisibility(8);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) fileBackupFailedBinding.progressBar).setVisibility(8);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) fileBackupFailedBinding.placeholderText).setVisibility(8);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = (ShareFolderFileBinding) fileBackupFailedBinding.content;
        View root = shareFolderFileBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(0);

        updateInfoVisibility();
        setChromeVisible(true);

        ShareFolderFile file = shareFolderFile;
        if (file != null) {
            String name = file.getFilename();
            Context context = hostContext();
            String sizeText;
            // A missing context or size message leaves the size text empty rather than null.
            if (context == null || (sizeText = file.getSizeMessage(context)) == null) {
                sizeText = "";
            }
            int thumbnail = file.getThumbnail();

            fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding2 = (ShareFolderFileBinding) fileBackupFailedBinding.content;
            shareFolderFileBinding2.filenameText.setText(name);

            fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding3 = (ShareFolderFileBinding) fileBackupFailedBinding.content;
            shareFolderFileBinding3.sizeText.setText(sizeText);

            fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding4 = (ShareFolderFileBinding) fileBackupFailedBinding.content;
            shareFolderFileBinding4.thumbnailView.setImageResource(thumbnail);
        }
    }

    /**
     * Info text shows only outside full screen, with the info panel hidden and the image loaded at
     * its base scale; any zoom hides it.
     */
    public final void updateInfoVisibility() {
        boolean shouldShowInfo = false;
        if (!isFullScreen()) {
            FileBackupFailedBinding fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding = (ShareFolderFileBinding) fileBackupFailedBinding.content;
            View root = shareFolderFileBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            if (root.getVisibility() != 0) {
                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).isImageLoaded()) {
                    fileBackupFailedBinding = this.binding;
                    if (fileBackupFailedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).atBaseScale) {
                        shouldShowInfo = true;
                    }
                }
            }
        }
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) fileBackupFailedBinding.infoText).setVisibility(shouldShowInfo ? 0 : 8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FileBackupFailedBinding.inflate(inflater, container);

        getViewModel().hiddenState.observe(viewLifecycleOwner(), new ObserverAdapter(0, new SizeSelectListener(11, this)));

        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = (ShareFolderFileBinding) fileBackupFailedBinding.content;
        ConstraintLayout constraintLayout = shareFolderFileBinding.root;
        // Root padding follows window insets, so content is not drawn under system bars.
        InsetsListener params = InsetsHelper.paddingListener(constraintLayout, "getRoot(...)", 5);
        WeakHashMap viewTags = ViewCompatTags.tags;
        InsetsListeners.setListener(constraintLayout, params);

        // Layout must match the current orientation before any placeholder or image is shown.
        applyOrientationLayout(hostResources().getConfiguration().orientation);

        ShareFolderFile file = shareFolderFile;
        boolean shouldPreview = false;
        if (file == null) {
            showPlaceholder();
        } else {
            // Preview rule depends on the server version: before 4.0.0.A000 only files with a
            // physical path outside /share/MyArchive; from 4.2.7.BSA1 non-image types are refused
            // when encrypted; otherwise always allowed.
            AppConfig.INSTANCE.refresh();
            String version = AppConfig.getVersion();
            if (!AppUtils.isVersionNewer("4.0.0.A000", version)) {
                String physicalPath = file.getPhysicalPath();
                if (physicalPath != null && !PathUtils.matchesPrefix(physicalPath, "/share/MyArchive", true)) {
                    shouldPreview = true;
                }
            } else if (AppUtils.isVersionNewer("4.2.7.BSA1", version) && !Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_IMAGE")) {
                shouldPreview = !file.isEncryptedShareFolderFile();
            } else {
                shouldPreview = true;
            }

            if (!shouldPreview) {
                showPlaceholder();
            } else {
                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Image listeners are attached only on the preview path, so placeholder pages
                // never get load or scale callbacks.
                InsetsListeners.setListener((ConstraintLayout) fileBackupFailedBinding.imageContainer, new PreviewCallbacks(this));

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setDoubleTapZoomDuration(200);

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setOnImageScaleChangedListener(new PreviewCallbacks(this));

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setOnImageLoadedListener(new PreviewCallbacks(this));

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setOnImageLoadErrorListener(new PreviewCallbacks(this));

                loadPreview();
            }
        }

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) fileBackupFailedBinding.root).setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding2 = (ShareFolderFileBinding) fileBackupFailedBinding.content;
        shareFolderFileBinding2.root.setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding3 = (ShareFolderFileBinding) fileBackupFailedBinding.content;
        shareFolderFileBinding3.openWithButton.setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) fileBackupFailedBinding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
        return constraintLayout2;
    }

    @Override
    public void onPause() {
        // Marks the lifecycle super call as done; the host fragment checks this flag.
        superCalled = true;

        // Jobs are cancelled and the page listener told state 3 before the text views are hidden.
        getViewModel().cancelJobs();

        DataProvider provider = this.pageListener;
        if (provider != null) {
            provider.onStateChanged(3);
        }

        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) fileBackupFailedBinding.placeholderText).setVisibility(8);

        FileBackupFailedBinding fileBackupFailedBinding2 = this.binding;
        if (fileBackupFailedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) fileBackupFailedBinding2.infoText).setVisibility(8);
    }

    @Override
    public void onResume() {
        // Repeats the version rule from onCreateView, but starts from true, so the default branch
        // leaves preview allowed.
        boolean shouldPreview = true;
        superCalled = true;

        updateInfoVisibility();

        ShareFolderFile file = shareFolderFile;
        if (file != null) {
            AppConfig.INSTANCE.refresh();
            String version = AppConfig.getVersion();
            if (!AppUtils.isVersionNewer("4.0.0.A000", version)) {
                String physicalPath = file.getPhysicalPath();
                if (physicalPath == null || PathUtils.matchesPrefix(physicalPath, "/share/MyArchive", true)) {
                    shouldPreview = false;
                }
            } else if (AppUtils.isVersionNewer("4.2.7.BSA1", version) && !Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_IMAGE")) {
                shouldPreview = !file.isEncryptedShareFolderFile();
            }

            if (shouldPreview && getViewModel().canPreview(file)) {
                FileBackupFailedBinding fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ShareFolderFileBinding shareFolderFileBinding = (ShareFolderFileBinding) fileBackupFailedBinding.content;
                View root = shareFolderFileBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // A visible info panel means the placeholder is shown, so preloading is skipped.
                if (root.getVisibility() == 0) {
                    file = null;
                }
            } else {
                file = null;
            }

            if (file != null) {
                FileBackupFailedBinding fileBackupFailedBinding2 = this.binding;
                if (fileBackupFailedBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Preloading restarts only when the image is not yet loaded, to resume work
                // cancelled in onPause.
                if (!((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding2.imageView).isImageLoaded()) {
                    getViewModel().startPreloading(file);
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }

        // A null view or any id other than open_with toggles full screen.
        if (id != null && id.intValue() == R.id.open_with) {
            ShareFolderFullScreenActivity activity = fullScreenActivity;
            if (activity != null) {
                activity.openWithExternalApp();
            }
        } else {
            toggleFullScreen();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        superCalled = true;
        applyOrientationLayout(newConfig.orientation);
    }
}
