/*
 * Shows one shared-folder file in full-screen mode: images go into a subsampling image view, and
 * files that fail the preview check get an info panel with name, size and icon. onCreateView
 * inflates the binding, sends three view-model LiveData streams to PreviewStateHandler, applies
 * orientation constraints and chooses preview or info panel. loadContent then asks the view model
 * for a cached original or downloads a preview through Glide. The hint text and view-original
 * button are recomputed by updateOverlay and updateButtons from full-screen state, image-view
 * state and view-model jobs. Most methods need binding from onCreateView and throw an
 * uninitialized-property exception before it.
 */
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

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

import java.io.File;
import java.util.WeakHashMap;
import kotlin.Lazy;

public final class ImagePreviewFragment extends FullScreenContentFragment implements View.OnClickListener {

    /**
     * Optional; c0 notifies it with state 3 when it is set.
     */
    public PreviewListener listener;
    public int currentPosition;
    /**
     * Set in onCreateView; reads elsewhere throw through throwUninitializedPropertyAccessException
     * while it is null, except updateOverlay, which returns early.
     */
    public FileBackupFailedBinding binding;
    public final ViewModelLazy viewModel;
    /**
     * Built lazily by PreviewLazyInitializer kind 0 and used as the Glide target that loadPreview
     * clears and then reuses.
     */
    public final Lazy glideOptions = Lazies.lazy(new PreviewLazyInitializer(this, 0));
    /**
     * Portrait and landscape constraint sets are built lazily (initializer kinds 1 and 2) on the
     * first applyConstraints call for that orientation.
     */
    public final Lazy portraitConstraints;
    public final Lazy landscapeConstraints;

    /**
     * The store owner is resolved lazily with LazyThreadSafetyMode.NONE from a supplier chain that
     * starts at this fragment; store, extras and factory producers all read from that owner, so
     * the view model is created only on the first getViewModel call.
     */
    public ImagePreviewFragment() {
        OwnerSupplier ownerProducer = new OwnerSupplier(16, this);
        OwnerSupplier storeOwnerProducer = new OwnerSupplier(17, ownerProducer);
        LazyReference storeOwner = Lazies.lazyWithMode(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KotlinClassRef modelClass = ClassRefs.getKotlinClass(ShareFolderImageViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(storeOwner, 6);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(storeOwner, 7);
        FactorySupplier factoryProducer = new FactorySupplier(28, this, storeOwner);
        viewModel = new ViewModelLazy(modelClass, storeProducer, factoryProducer, extrasProducer);
        portraitConstraints = Lazies.lazy(new PreviewLazyInitializer(this, 1));
        landscapeConstraints = Lazies.lazy(new PreviewLazyInitializer(this, 2));
    }

    /**
     * Both the hint and the view-original button depend on full-screen state, so both are
     * recomputed.
     */
    @Override
    public final void onFullScreenChanged() {
        updateOverlay();
        updateButtons();
    }

    @Override
    public final void setTitle(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding) b.fileInfo).fileName.setText(name);
    }

    public final ShareFolderImageViewModel getViewModel() {
        return (ShareFolderImageViewModel) this.viewModel.getValue();
    }

    /**
     * The cached original is used only when the cache has an entry for the file and
     * ShareFolderStore does not report it stale; a stale or missing copy falls back to
     * loadPreview. Nothing happens without a file.
     */
    public final void loadContent() {
        ShareFolderFile file = shareFolderFile;
        if (file == null) return;
        if (RemoteFileApi.find(getViewModel().getCache(), file) != null && !ShareFolderStore.isStale(file)) {
            getViewModel().loadOriginalImage(file);
            return;
        }
        loadPreview();
    }

    /**
     * Any earlier request on the shared target is cleared first so its result can't land after the
     * new one. The file is then fetched as a File from the view model's cache path, keyed by the
     * file's signature so Glide won't serve a cached result for a different signature, and
     * ImageLoadListener gets the outcome on the callback executor. Requests go through the
     * application context; nothing runs without a file or when B() returns null.
     */
    public final void loadPreview() {
        ShareFolderFile file = shareFolderFile;
        if (file != null) {
            Context context = B();
            if (context != null) {
                com.bumptech.glide.Glide.with(context.getApplicationContext()).clear((ImageTarget) this.glideOptions.getValue());
                GlideRequestBase request = com.bumptech.glide.Glide.with(context.getApplicationContext()).as(File.class).apply(GlideRequestManager.DOWNLOAD_ONLY_OPTIONS).load(getViewModel().getCachePath(file));
                String signature = ShareFolderImageViewModel.getSignature(file);
                GlideRequestBuilder builder = ((GlideRequestBuilder) request.signature(new SignatureKey(signature))).addListener(new ImageLoadListener(5, this, file));
                builder.into((ImageTarget) this.glideOptions.getValue(), null, builder, GlideExecutors.CALLBACK_EXECUTOR);
            }
        }
    }

    /**
     * Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and picks the landscape set; every
     * other value, portrait or undefined, uses the portrait set. The delayed transition is started
     * before the constraints change so the change is animated.
     */
    public final void applyConstraints(int orientation) {
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TransitionManager.beginDelayedTransition(((ShareFolderFileBinding) b.fileInfo).root, null);
        if (orientation == 2) {
            androidx.constraintlayout.widget.d constraints = (androidx.constraintlayout.widget.d) this.landscapeConstraints.getValue();
            FileBackupFailedBinding b2 = this.binding;
            if (b2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            constraints.a(((ShareFolderFileBinding) b2.fileInfo).root);
            return;
        }
        androidx.constraintlayout.widget.d constraints = (androidx.constraintlayout.widget.d) this.portraitConstraints.getValue();
        FileBackupFailedBinding b3 = this.binding;
        if (b3 != null) {
            constraints.a(((ShareFolderFileBinding) b3.fileInfo).root);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Image, progress and message views go to GONE (8) and the info root to VISIBLE (0) before
     * updateOverlay runs, because the overlay reads the info root's visibility. Name, size and
     * icon are filled only when a file is set.
     */
    public final void showFileInfo() {
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) b.imageView).setVisibility(8);
        FileBackupFailedBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) b2.progressBar).setVisibility(8);
        FileBackupFailedBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) b3.messageText).setVisibility(8);
        FileBackupFailedBinding b4 = this.binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = ((ShareFolderFileBinding) b4.fileInfo).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(0);
        updateOverlay();
        setTitleVisibleOrHide(true);
        ShareFolderFile file = shareFolderFile;
        if (file != null) {
            String filename = file.getFilename();
            Context context = B();
            // The size text falls back to an empty string when there is no context or the file
            // gives no size message.
            String sizeMessage = (context == null || (sizeMessage = file.getSizeMessage(context)) == null) ? "" : sizeMessage;
            int thumbnail = file.getThumbnail();
            FileBackupFailedBinding b5 = this.binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ShareFolderFileBinding) b5.fileInfo).fileName.setText(filename);
            FileBackupFailedBinding b6 = this.binding;
            if (b6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ShareFolderFileBinding) b6.fileInfo).fileSize.setText(sizeMessage);
            FileBackupFailedBinding b7 = this.binding;
            if (b7 != null) {
                ((ShareFolderFileBinding) b7.fileInfo).fileIcon.setImageResource(thumbnail);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Acts only when the view model auto-loads originals: the original is loaded again if the
     * image view has no source set, needs a reload, and the view model has an original for the
     * file.
     */
    public final void retryLoad() {
        ShareFolderFile file = shareFolderFile;
        if (file == null || !getViewModel().autoLoadOriginal) {
            return;
        }
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VelvezaSubsamplingScaleImageView imageView = (VelvezaSubsamplingScaleImageView) b.imageView;
        if (!imageView.sourceSet && imageView.reloadNeeded && getViewModel().hasOriginalImage(file)) {
            getViewModel().loadOriginalImage(file);
        }
    }

    /**
     * The hint is shown only outside full screen, with the info panel not VISIBLE and the image
     * loaded with its source set; every other case hides it. Returning early on a null binding
     * lets this run before onCreateView.
     */
    public final void updateOverlay() {
        if (this.binding == null) {
            return;
        }
        boolean fullScreen = isFullScreen();
        int i = 0;
        if (!fullScreen) {
            FileBackupFailedBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (((ShareFolderFileBinding) b.fileInfo).root.getVisibility() != 0) {
                FileBackupFailedBinding b2 = this.binding;
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((VelvezaSubsamplingScaleImageView) b2.imageView).isImageLoaded()) {
                    FileBackupFailedBinding b3 = this.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (((VelvezaSubsamplingScaleImageView) b3.imageView).sourceSet) {
                        i = 1;
                    }
                }
            }
        }
        FileBackupFailedBinding b4 = this.binding;
        if (b4 != null) {
            ((TextView) b4.hintText).setVisibility(i != 0 ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * When a load job is active, the screen isn't full and an original exists, the button is
     * forced VISIBLE. Otherwise it is shown only if auto-load is off, the image is loaded without
     * a source set, an original exists and the screen isn't full. For example, an active job in
     * full screen takes the second branch, where the full-screen test fails, so the button is
     * hidden.
     */
    public final void updateButtons() {
        ShareFolderFile file = shareFolderFile;
        if (file == null) {
            return;
        }
        boolean hasOriginal = getViewModel().hasOriginalImage(file);
        CoroutineJob loadJob = getViewModel().loadJob;
        if ((loadJob == null || !loadJob.isActive()) || isFullScreen() || !hasOriginal) {
            boolean visible = false;
            if (!getViewModel().autoLoadOriginal) {
                FileBackupFailedBinding b = this.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((VelvezaSubsamplingScaleImageView) b.imageView).isImageLoaded()) {
                    FileBackupFailedBinding b2 = this.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!((VelvezaSubsamplingScaleImageView) b2.imageView).sourceSet && hasOriginal && !isFullScreen()) {
                        visible = true;
                    }
                }
            }
            FileBackupFailedBinding b3 = this.binding;
            if (b3 != null) {
                ((TextView) b3.viewOriginalImage).setVisibility(visible ? 0 : 8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        FileBackupFailedBinding b4 = this.binding;
        if (b4 != null) {
            ((TextView) b4.viewOriginalImage).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FileBackupFailedBinding.inflate(inflater, container);
        // The preview, progress and original streams go to PreviewStateHandler kinds 0, 1 and 2.
        getViewModel().previewData.observe(I(), new ObserverAdapter(19, new PreviewStateHandler(this, 0)));
        getViewModel().progressData.observe(I(), new ObserverAdapter(19, new PreviewStateHandler(this, 1)));
        getViewModel().originalData.observe(I(), new ObserverAdapter(19, new PreviewStateHandler(this, 2)));
        applyConstraints(F().getConfiguration().orientation);
        ShareFolderFile file = shareFolderFile;
        if (file == null) {
            showFileInfo();
        } else {
            AppConfig.INSTANCE.ensureLoaded();
            String version = AppConfig.getFirmwareVersion();
            boolean flag = false;
            // The preview check compares the firmware version with two fixed version strings. If
            // the first isVersionNewer call is false, only a non-null physical path outside a
            // fixed archive prefix qualifies. Otherwise, if the second call is false or the type
            // is FILE_TYPE_IMAGE, the file qualifies. In the remaining case only a non-encrypted
            // file qualifies. A file that fails gets the info panel.
            if (!AppUtils.isVersionNewer("4.0.0.A000", version)) {
                String p = file.getPhysicalPath();
                flag = p != null && !PathUtils.startsWith(p, "/share/MyArchive", true);
            } else if (!AppUtils.isVersionNewer("4.2.7.BSA1", version) || Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_IMAGE")) {
                flag = true;
            } else {
                flag = !file.isEncryptedShareFolderFile();
            }
            if (!flag) {
                showFileInfo();
            } else {
                ConstraintLayout layout = ((ShareFolderFileBinding) this.binding.fileInfo).root;
                // An insets listener pads the info panel; ImagePreviewCallbacks handles insets for
                // the content layout and the image view's scale, load, error and touch events.
                InsetsPaddingListener insetsListener = ApiServiceFactory.newInsetsListener(layout, "getRoot(...)", 5);
                WeakHashMap tags = ViewCompatTags.tags;
                InsetsCompat.setOnApplyWindowInsetsListener(layout, insetsListener);
                InsetsCompat.setOnApplyWindowInsetsListener((ConstraintLayout) this.binding.contentLayout, new ImagePreviewCallbacks(this));
                ((VelvezaSubsamplingScaleImageView) this.binding.imageView).setDoubleTapZoomDuration(200);
                ((VelvezaSubsamplingScaleImageView) this.binding.imageView).setOnImageScaleChangedListener(new ImagePreviewCallbacks(this));
                ((VelvezaSubsamplingScaleImageView) this.binding.imageView).setOnImageLoadedListener(new ImagePreviewCallbacks(this));
                ((VelvezaSubsamplingScaleImageView) this.binding.imageView).setOnImageLoadErrorListener(new ImagePreviewCallbacks(this));
                ((VelvezaSubsamplingScaleImageView) this.binding.imageView).setOnUserTouchChangedListener(new ImagePreviewCallbacks(this));
                // Content is loaded only on the preview path; the info-panel path has nothing to
                // fetch.
                loadContent();
            }
        }
        ((VelvezaSubsamplingScaleImageView) this.binding.imageView).setOnClickListener(this);
        ((ConstraintLayout) this.binding.root).setOnClickListener(this);
        ((TextView) this.binding.viewOriginalImage).setOnClickListener(this);
        ((ShareFolderFileBinding) this.binding.fileInfo).root.setOnClickListener(this);
        ((ShareFolderFileBinding) this.binding.fileInfo).openWith.setOnClickListener(this);
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Loading is cancelled before the hint, message and view-original views are set to GONE; the
     * listener, when set, receives state 3.
     */
    @Override
    public final void c0() {
        z0 = true;
        getViewModel().cancelLoading();
        PreviewListener previewListener = this.listener;
        if (previewListener != null) {
            previewListener.onStateChanged(3);
        }
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) b.hintText).setVisibility(8);
        FileBackupFailedBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) b2.messageText).setVisibility(8);
        FileBackupFailedBinding b3 = this.binding;
        if (b3 != null) {
            ((TextView) b3.viewOriginalImage).setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Content is reloaded only when no image is loaded and neither the view model's load job nor
     * its download job is active, so a running load isn't started twice. The overlay and buttons
     * are recomputed in every case.
     */
    @Override
    public final void d0() {
        z0 = true;
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (!((VelvezaSubsamplingScaleImageView) b.imageView).isImageLoaded() && ((getViewModel().loadJob == null || !getViewModel().loadJob.isActive()) && (getViewModel().downloadJob == null || !getViewModel().downloadJob.isActive()))) {
            loadContent();
        }
        updateOverlay();
        updateButtons();
    }

    /**
     * open_with goes to the full-screen activity when there is one. view_original_image hides the
     * button, cancels any load job and loads the original. Any other id, and a null view, toggles
     * full screen.
     */
    @Override
    public final void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.open_with) {
            ShareFolderFullScreenActivity activity = fullScreenActivity;
            if (activity != null) {
                activity.openWith();
                return;
            }
            return;
        }
        if (id != null && id.intValue() == R.id.view_original_image) {
            FileBackupFailedBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.viewOriginalImage).setVisibility(8);
            ShareFolderFile file = shareFolderFile;
            if (file != null) {
                CoroutineJob loadJob = getViewModel().loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                getViewModel().loadOriginalImage(file);
                return;
            }
            return;
        }
        toggleFullScreen();
    }

    /**
     * After new constraints are applied, the image view's state is reset and content loaded again,
     * so the image is laid out afresh for the new orientation.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        z0 = true;
        applyConstraints(newConfig.orientation);
        FileBackupFailedBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) b.imageView).resetState();
        loadContent();
        setTitleVisibleOrHide(true);
    }
}
