package unnamed;

import androidx.lifecycle.MutableLiveData;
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
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

import java.io.File;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Shows one local file: an image when it can decode one, otherwise a name, size and icon panel.
 */
public final class LocalFileViewerFragment extends BaseFullscreenFragment implements View.OnClickListener {
    public FileBackupFailedBinding binding;

    public int pendingOrientation;

    public final LazyViewModel viewModel2;
    public final LazyValue portraitLayoutSet;
    public final LazyValue landscapeLayoutSet;

    /**
     * The view model lives in the store chosen by the owner producers, and each layout set is
     * built once, on first use.
     */
    public LocalFileViewerFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(20, this);
        OwnerProducer storeOwnerProducer = new OwnerProducer(21, ownerProducer);
        LazyValue storeOwner = Lazies.create(LazyMode.NONE, storeOwnerProducer);
        ModelClass viewModelClass = ClassRefs.of(LocalFileViewerViewModel.class);
        LazyOwnerProducer storeProducer = new LazyOwnerProducer(storeOwner, 16);
        LazyOwnerProducer extrasProducer = new LazyOwnerProducer(storeOwner, 17);
        FactoryProducer factoryProducer = new FactoryProducer(18, this, storeOwner);
        this.viewModel2 = new LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.portraitLayoutSet = Lazies.synchronizedLazy(new ConstraintSetProvider(this, 0));
        this.landscapeLayoutSet = Lazies.synchronizedLazy(new ConstraintSetProvider(this, 1));
    }

    @Override
    public final void setTransitionName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding) fileBackupFailedBinding.fileInfo).fileName.setText(str);
    }

    /**
     * Non-image files and a null localFile go straight to the info panel.
     */
    public final void loadImage() {
        LocalFile fullFile = localFile;
        ProgressBar progressBar = null;
        if (fullFile != null) {
            if (!FileUtils.isImageExtension(fullFile.getFileExtension())) {
                fullFile = null;
            }
            if (fullFile != null) {
                FileBackupFailedBinding fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = (ProgressBar) fileBackupFailedBinding.progressBar;
                // The spinner is only touched when it is not already visible (0 is View.VISIBLE).
                if (progressBar2.getVisibility() != 0) {
                    progressBar = progressBar2;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                LocalFileViewerViewModel viewModel = (LocalFileViewerViewModel) this.viewModel2.getValue();
                String extension = fullFile.getFileExtension();
                Intrinsics.checkNotNullParameter(extension, "extension");
                // These extensions are read from disk directly; a missing file posts a failure
                // instead of throwing.
                switch (extension.toLowerCase(Locale.ROOT)) {
                    case "jpe":
                    case "jpg":
                    case "png":
                    case "jpeg":
                        MutableLiveData repository = viewModel.getFileRepository();
                        File imageFile = null;
                        try {
                            File file = new File(fullFile.getPath());
                            if (file.exists()) {
                                imageFile = file;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        repository.postResult(imageFile != null ? new LoadSuccess(imageFile) : new LoadFailure(new NullPointerException()));
                        return;
                    default:
                        // Skips a new fetch while the previous job is still running, so repeated
                        // calls never stack loads.
                        CoroutineJob coroutineJob = viewModel.loadJob;
                        if (coroutineJob != null && coroutineJob.isActive()) {
                            return;
                        }
                        ScopeHandle coroutineScope = ViewModelScopes.get(viewModel);
                        DispatcherType defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                        viewModel.loadJob = CoroutineLauncher.launch(coroutineScope, BackgroundDispatcher.context, null, new FetchTask(viewModel, fullFile, null, 16), 2);
                        return;
                }
            }
        }
        showFileInfo();
    }

    /**
     * Orientation 2 is landscape; every other value, undefined included, gets the portrait set.
     */
    public final void applyConstraints(int i) {
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The transition is begun before the constraints change so that the switch animates.
        LayoutTransitions.begin(((ShareFolderFileBinding) fileBackupFailedBinding.fileInfo).root, null);
        if (i == 2) {
            ConstraintSet constraintSet = (ConstraintSet) this.landscapeLayoutSet.getValue();
            FileBackupFailedBinding fileBackupFailedBinding2 = this.binding;
            if (fileBackupFailedBinding2 != null) {
                constraintSet.applyTo(((ShareFolderFileBinding) fileBackupFailedBinding2.fileInfo).root);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ConstraintSet constraintSet2 = (ConstraintSet) this.portraitLayoutSet.getValue();
            FileBackupFailedBinding fileBackupFailedBinding3 = this.binding;
            if (fileBackupFailedBinding3 != null) {
                constraintSet2.applyTo(((ShareFolderFileBinding) fileBackupFailedBinding3.fileInfo).root);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Hides the image and spinner (8 is View.GONE) and shows the info panel instead.
     */
    public final void showFileInfo() {
        String str;
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setVisibility(8);
        FileBackupFailedBinding fileBackupFailedBinding2 = this.binding;
        if (fileBackupFailedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) fileBackupFailedBinding2.progressBar).setVisibility(8);
        FileBackupFailedBinding fileBackupFailedBinding3 = this.binding;
        if (fileBackupFailedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = ((ShareFolderFileBinding) fileBackupFailedBinding3.fileInfo).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(0);
        LocalFile fullFile = localFile;
        if (fullFile != null) {
            String name = fullFile.getName();
            Context context = getContext();
            // Falls back to an empty size text when detached from a context or when no size
            // message is available.
            if (context == null || (str = fullFile.getSizeMessage(context)) == null) {
                str = "";
            }
            int thumbnail = fullFile.getThumbnail();
            FileBackupFailedBinding fileBackupFailedBinding4 = this.binding;
            if (fileBackupFailedBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ShareFolderFileBinding) fileBackupFailedBinding4.fileInfo).fileName.setText(name);
            FileBackupFailedBinding fileBackupFailedBinding5 = this.binding;
            if (fileBackupFailedBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ShareFolderFileBinding) fileBackupFailedBinding5.fileInfo).fileSize.setText(str);
            FileBackupFailedBinding fileBackupFailedBinding6 = this.binding;
            if (fileBackupFailedBinding6 != null) {
                ((ShareFolderFileBinding) fileBackupFailedBinding6.fileInfo).fileIcon.setImageResource(thumbnail);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FileBackupFailedBinding.inflate(layoutInflater, viewGroup);
        ConstraintLayout root = ((ShareFolderFileBinding) this.binding.fileInfo).root;
        WindowInsetsHandler systemBarsOrCutoutOrIme = InsetsHelper.forRoot(root, "getRoot(...)", 5);
        WeakHashMap weakHashMap = ViewCompatTags.tags;
        ViewInsets.setOnApplyWindowInsetsListener(root, systemBarsOrCutoutOrIme);
        // The layout must match the current orientation before the first load.
        applyConstraints(getResources().getConfiguration().orientation);
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).setDoubleTapZoomDuration(200);
        FileBackupFailedBinding fileBackupFailedBinding2 = this.binding;
        if (fileBackupFailedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding2.imageView).setOnImageScaleChangedListener(new ImageEventListener(this));
        FileBackupFailedBinding fileBackupFailedBinding3 = this.binding;
        if (fileBackupFailedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding3.imageView).setOnImageLoadedListener(new ImageEventListener(this));
        FileBackupFailedBinding fileBackupFailedBinding4 = this.binding;
        if (fileBackupFailedBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding4.imageView).setOnImageLoadErrorListener(new ImageEventListener(this));
        FileBackupFailedBinding fileBackupFailedBinding5 = this.binding;
        if (fileBackupFailedBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding5.imageView).setOnClickListener(this);
        FileBackupFailedBinding fileBackupFailedBinding6 = this.binding;
        if (fileBackupFailedBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) fileBackupFailedBinding6.root).setOnClickListener(this);
        FileBackupFailedBinding fileBackupFailedBinding7 = this.binding;
        if (fileBackupFailedBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding) fileBackupFailedBinding7.fileInfo).root.setOnClickListener(this);
        FileBackupFailedBinding fileBackupFailedBinding8 = this.binding;
        if (fileBackupFailedBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShareFolderFileBinding) fileBackupFailedBinding8.fileInfo).openWith.setOnClickListener(this);
        ((LocalFileViewerViewModel) this.viewModel2.getValue()).loadResult.observe(getViewLifecycleOwner(), new ObserverAdapter(12, new MultiActionFunction(6, this)));
        loadImage();
        FileBackupFailedBinding fileBackupFailedBinding9 = this.binding;
        if (fileBackupFailedBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root2 = (ConstraintLayout) fileBackupFailedBinding9.root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        // Cancels the fetch along with the view so that it does not deliver into a destroyed
        // binding.
        CoroutineJob coroutineJob = ((LocalFileViewerViewModel) this.viewModel2.getValue()).loadJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Avoids reloading an image that is still held after the pause.
        if (((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).isImageLoaded()) {
            return;
        }
        loadImage();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.open_with) {
            LocalFileFullscreenActivity localFileFullscreenActivity = fullscreenActivity;
            if (localFileFullscreenActivity != null) {
                localFileFullscreenActivity.openWith();
                return;
            }
            return;
        }
        toggleToolbar();
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        this.mCalled = true;
        applyConstraints(configuration.orientation);
        FileBackupFailedBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VelvezaSubsamplingScaleImageView) fileBackupFailedBinding.imageView).resetState();
        loadImage();
        setPagingEnabled(true);
    }
}
