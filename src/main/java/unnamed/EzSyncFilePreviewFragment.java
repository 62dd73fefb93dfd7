package unnamed;

import kotlin.collections.CollectionsKt;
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
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaPhotoView;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Shows one synced file: animated or avif images in a zoomable photo view, otherwise a file info
 * panel with name, size and icon.
 */
public final class EzSyncFilePreviewFragment extends PreviewFragment implements View.OnClickListener {
    public final SynchronizedLazy portraitConstraints;
    public final SynchronizedLazy landscapeConstraints;
    public final LazyViewModel viewModel;
    public ShareFolderListBinding binding;

    /**
     * The view model is scoped through a lazily resolved owner, and each orientation's constraint
     * set is built only when first needed.
     */
    public EzSyncFilePreviewFragment() {
        OwnerLambda ownerLambda = new OwnerLambda(2, this);
        OwnerLambda ownerLambda2 = new OwnerLambda(3, ownerLambda);
        LazyValue lazy = LazyKt.lazy(LazyMode.NONE, ownerLambda2);
        ModelClass modelClass = ClassRefs.of(ErrorRepository.class);
        ScopedLambda scopedLambda = new ScopedLambda(lazy, 2);
        ScopedLambda fileHandle = new ScopedLambda(lazy, 3);
        FactoryLambda localIndex = new FactoryLambda(8, this, lazy);
        this.viewModel = new LazyViewModel(modelClass, scopedLambda, localIndex, fileHandle);
        this.portraitConstraints = LazyKt.lazy(new ConstraintLambda(this, 0));
        this.landscapeConstraints = LazyKt.lazy(new ConstraintLambda(this, 1));
    }

    @Override
    public final void setFileName(String string) {
        Intrinsics.checkNotNullParameter(string, "name");
        ShareFolderListBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding viewBinding2 = ((ShareFolderFileBinding)viewBinding.fileInfo);
        viewBinding2.nameText.setText(string);
    }

    /**
     * Picks how to preview the current file; with no file or no attached context it falls back to
     * the info panel.
     */
    public final void loadPreview() {
        EzSyncFile ezSyncFile = this.currentFile;
        Context context = this.getContext();
        if (ezSyncFile == null || context == null) {
            this.showFileInfo();
            return;
        }
        // The extension is compared without its leading dot and lowercased with the root locale,
        // so "GIF" and ".gif" match "gif" on every device locale.
        String string2 = StringUtils.removePrefix(ezSyncFile.getExtension(), ".");
        Locale locale = Locale.ROOT;
        String string3 = string2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(string3, "toLowerCase(...)");
        if (string3.equals("gif")) {
            String string4 = ((ErrorRepository)this.viewModel.getValue()).getImageUrl(ezSyncFile);
            // With no image url nothing is shown at all, not even the info panel.
            if (string4 == null) {
                return;
            }
            ImageRequestManager requestManager = Glide.with(context.getApplicationContext());
            ShareFolderListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clears any earlier request on the photo view first so an older load cannot finish
            // into it later.
            requestManager.clear((VelvezaPhotoView)binding1.photoView);
            ImageRequestBuilder requestBuilder = ((ImageRequestBuilder)Glide.with(context.getApplicationContext()).asType(GifImage.class).apply(ImageRequestManager.GIF_OPTIONS).load(string4).listener(new PreviewLoadListener(0, this, ezSyncFile)).diskCacheStrategy(CacheStrategy.DEFAULT));
            ShareFolderListBinding shareFolderListBinding = this.binding;
            if (shareFolderListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder.into((VelvezaPhotoView)shareFolderListBinding.photoView);
            return;
        }
        // These avif variants load from the server's download url, which is only available while
        // logged in; otherwise the info panel is shown.
        List list = CollectionsKt.listOf(new String[]{"avif", "avifs", "avis"});
        String string5 = string2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(string5, "toLowerCase(...)");
        if (list.contains(string5) && LoginStore.isLoggedIn()) {
            ErrorRepository repository = (ErrorRepository)this.viewModel.getValue();
            String downloadUrl = FileTaskRepository.sharedCache.forServer(repository.getServerUrl()).getDownloadUrl(ezSyncFile, EzSyncFileCache.isBusy);
            ImageRequestManager requestManager = Glide.with(context.getApplicationContext());
            ShareFolderListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestManager.clear((VelvezaPhotoView)binding1.photoView);
            ImageRequestBuilder requestBuilder2 = (ImageRequestBuilder)((ImageRequestBuilder)Glide.with(context.getApplicationContext()).load(downloadUrl).applyDefaults()).listener(new ImageRequestListener(0, this)).diskCacheStrategy(CacheStrategy.DEFAULT);
            ShareFolderListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder2.into((VelvezaPhotoView)binding2.photoView);
            return;
        }
        // Any other extension, or avif while logged out, shows the file info instead of an image.
        this.showFileInfo();
    }

    /**
     * Swaps the info panel layout for the orientation; 2 is landscape and any other value gets the
     * portrait set.
     */
    public final void applyConstraints(int n) {
        ShareFolderListBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The transition must begin before the new constraints are applied so the change is
        // animated.
        TransitionHelper.beginDelayedTransition(((ShareFolderFileBinding)binding1.fileInfo).root, null);
        if (n == 2) {
            ConstraintSet object = (ConstraintSet)this.landscapeConstraints.getValue();
            ShareFolderListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            object.a(((ShareFolderFileBinding)binding2.fileInfo).root);
        } else {
            ConstraintSet object = (ConstraintSet)this.portraitConstraints.getValue();
            ShareFolderListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            object.a(((ShareFolderFileBinding)binding2.fileInfo).root);
        }
    }

    /**
     * Hides the image and spinner and fills the info panel; views stay hidden even if the current
     * file is null.
     */
    public final void showFileInfo() {
        ShareFolderListBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaPhotoView)binding1.photoView).setVisibility(8);
        ShareFolderListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar)binding2.progressBar).setVisibility(8);
        ShareFolderListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = ((ShareFolderFileBinding)binding3.fileInfo).root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        view.setVisibility(0);
        EzSyncFile ezSyncFile = this.currentFile;
        if (ezSyncFile == null) {
            return;
        }
        String string2 = ezSyncFile.getName();
        Context context = this.getContext();
        String string3 = context != null ? ezSyncFile.getSizeMessage(context) : null;
        // Size text is blank when the fragment has no context.
        if (string3 == null) {
            string3 = "";
        }
        int n = ezSyncFile.getThumbnail();
        ShareFolderListBinding g2 = this.binding;
        if (g2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding)g2.fileInfo).nameText.setText(string2);
        ShareFolderListBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding)binding4.fileInfo).sizeText.setText(string3);
        ShareFolderListBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding)binding5.fileInfo).thumbnailImage.setImageResource(n);
    }

    /**
     * Wires the list observer, insets, zoom limits and click handlers before the first preview
     * load, then returns the root view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ShareFolderListBinding.inflate(layoutInflater, viewGroup);
        ObservableData flow = ((ErrorRepository)this.viewModel.getValue()).listFlow;
        LifecycleSource lifecycleOwner = this.getViewLifecycleOwner();
        LibraryMapper libraryMapper = new LibraryMapper(12, this);
        flow.observe(lifecycleOwner, new ObserverLambda(1, libraryMapper));
        ShareFolderListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = ((ShareFolderFileBinding)shareFolderListBinding.fileInfo).root;
        InsetsListener windowInsetsListener = InsetsHelper.createListener(constraintLayout, "getRoot(...)", 5);
        WeakHashMap viewMap = ViewCompatTags.tags;
        ViewInsets.setOnApplyWindowInsetsListener(constraintLayout, windowInsetsListener);
        // Applies the layout for the orientation at creation, since onConfigurationChanged only
        // covers later rotations.
        this.applyConstraints(this.getResources().getConfiguration().orientation);
        ShareFolderListBinding shareFolderListBinding1 = this.binding;
        if (shareFolderListBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PhotoAttacher attacher = ((VelvezaPhotoView)shareFolderListBinding1.photoView).attacher;
        // Zoom levels are checked before they are assigned, and must rise from minimum to middle
        // to maximum, here 1, 5 and 10.
        ZoomLevels.check(1.0f, 5.0f, 10.0f);
        attacher.minScale = 1.0f;
        attacher.midScale = 5.0f;
        attacher.maxScale = 10.0f;
        ShareFolderListBinding shareFolderListBinding2 = this.binding;
        if (shareFolderListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaPhotoView)shareFolderListBinding2.photoView).setOnDoubleTapListener(new DoubleTapListener(0, this));
        ShareFolderListBinding shareFolderListBinding3 = this.binding;
        if (shareFolderListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaPhotoView)shareFolderListBinding3.photoView).setOnMatrixChangeListener(new ViewChangeListener(this));
        ShareFolderListBinding shareFolderListBinding4 = this.binding;
        if (shareFolderListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaPhotoView)shareFolderListBinding4.photoView).setOnDrawFailedListener(new ViewChangeListener(this));
        // Loading runs after the listeners are in place so the load's callbacks find them
        // attached.
        this.loadPreview();
        ShareFolderListBinding shareFolderListBinding6 = this.binding;
        if (shareFolderListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaPhotoView)shareFolderListBinding6.photoView).setOnClickListener((View.OnClickListener)this);
        ShareFolderListBinding shareFolderListBinding7 = this.binding;
        if (shareFolderListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout)shareFolderListBinding7.root).setOnClickListener((View.OnClickListener)this);
        ShareFolderListBinding shareFolderListBinding8 = this.binding;
        if (shareFolderListBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding)shareFolderListBinding8.fileInfo).root.setOnClickListener((View.OnClickListener)this);
        ShareFolderListBinding shareFolderListBinding9 = this.binding;
        if (shareFolderListBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding)shareFolderListBinding9.fileInfo).openWithButton.setOnClickListener((View.OnClickListener)this);
        ShareFolderListBinding shareFolderListBinding10 = this.binding;
        if (shareFolderListBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout)shareFolderListBinding10.root;
        return constraintLayout2;
    }

    /**
     * Only the open-with button opens the file elsewhere; any other click, including a null view,
     * toggles the controls.
     */
    @Override
    public final void onClick(View view) {
        Integer n;
        if (view != null) {
            n = view.getId();
        } else {
            n = null;
        }
        if (n == null || n != R.id.open_with) {
            this.toggleControls();
            return;
        }
        EzSyncFullScreenActivity ezSyncFullScreenActivity = this.activity;
        if (ezSyncFullScreenActivity != null) {
            ezSyncFullScreenActivity.openWithExternalApp();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // Marks the change so other code can tell the layout was rebuilt after a rotation.
        this.configChanged = true;
        this.applyConstraints(configuration.orientation);
    }
}
