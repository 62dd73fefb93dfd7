/*
 * Displays one local file full screen. Files with an image extension are loaded into a zoomable
 * image view; others end in an info panel showing name, size and thumbnail. onCreateView inflates
 * the binding, sets up insets and listeners, observes the view model's loadResult and calls
 * loadImage, and onResume and onConfigurationChanged call loadImage again. The panel's layout
 * follows the orientation through two lazily built constraint sets. binding must be assigned by
 * onCreateView before any other method touches the views.
 */
package unnamed;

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

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.Locale;

public final class LocalFileViewerFragment extends BaseFullscreenFragment implements View.OnClickListener {
    /**
     * View binding for the layout, set in onCreateView; each method that reaches a view first
     * checks it and throws an uninitialized-property exception if it is still null.
     */
    public FullscreenImageBinding binding;

    public int pendingOrientation;

    /**
     * Built on first getValue from a ViewModelProvider on this fragment, so the load result and
     * load job belong to the fragment-scoped view model rather than to the view.
     */
    public final Lazy viewModel2;
    /**
     * Constraint sets for the info panel, each built once on first use; applyConstraints takes
     * landscapeLayoutSet for landscape and portraitLayoutSet for every other orientation.
     */
    public final Lazy portraitLayoutSet;
    public final Lazy landscapeLayoutSet;

    public LocalFileViewerFragment() {
        this.viewModel2 = Lazies.create(LazyMode.NONE, () -> new ViewModelProvider(this).get(LocalFileViewerViewModel.class));
        this.portraitLayoutSet = Lazies.synchronizedLazy(new ConstraintSetProvider(this, 0));
        this.landscapeLayoutSet = Lazies.synchronizedLazy(new ConstraintSetProvider(this, 1));
    }

    @Override
    public final void setTransitionName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        FullscreenImageBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.fileInfo.name.setText(str);
    }

    /**
     * Chooses how to display localFile. Absent or non-image files go straight to showFileInfo.
     * JPEG and PNG files are checked on disk and their result is posted at once. Other image
     * extensions are fetched by a background job in the view model. Results reach the observer
     * registered in onCreateView.
     */
    public final void loadImage() {
        LocalFile fullFile = localFile;
        ProgressBar progressBar = null;
        if (fullFile != null) {
            // Clearing fullFile here routes files without an image extension to showFileInfo at
            // the end.
            if (!FileUtils.Companion.isImageExtension(fullFile.getFileExtension())) {
                fullFile = null;
            }
            if (fullFile != null) {
                FullscreenImageBinding fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = fileBackupFailedBinding.progressBar;
                // The progress bar is made visible (0) only when it is not already; a bar that is
                // already showing is left as is.
                if (progressBar2.getVisibility() != 0) {
                    progressBar = progressBar2;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                LocalFileViewerViewModel viewModel = (LocalFileViewerViewModel) this.viewModel2.getValue();
                String extension = fullFile.getFileExtension();
                Intrinsics.checkNotNullParameter(extension, "extension");
                // Lower-casing with Locale.ROOT makes "JPG" or "Jpeg" match these cases regardless
                // of the device locale.
                switch (extension.toLowerCase(Locale.ROOT)) {
                    case "jpe":
                    case "jpg":
                    case "png":
                    case "jpeg":
                        // imageFile stays null when the path does not exist or building the File
                        // throws; either way a LoadFailure carrying a NullPointerException is
                        // posted.
                        File imageFile = null;
                        try {
                            File file = new File(fullFile.getPath());
                            if (file.exists()) {
                                imageFile = file;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // postValue hands the result to the main thread later, so the observer
                        // runs after this method has returned.
                        viewModel.loadResult.postValue(imageFile != null ? new LoadSuccess(imageFile) : new LoadFailure(new NullPointerException()));
                        return;
                    default:
                        // While an earlier fetch is still active nothing new is launched, so
                        // repeated calls from onResume or a rotation do not start parallel
                        // fetches.
                        Job coroutineJob = viewModel.loadJob;
                        if (coroutineJob != null && coroutineJob.isActive()) {
                            return;
                        }
                        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
                        // The fetch runs on the IO dispatcher in the view model's scope, and its
                        // Job is stored so onDestroyView can cancel it.
                        viewModel.loadJob = CoroutineBuildersKt.launch(coroutineScope, Dispatchers.getIO(), null, new FetchTask(viewModel, fullFile, null, 16), 2).job;
                        return;
                }
            }
        }
        // Reached when localFile is null or has no image extension.
        showFileInfo();
    }

    /**
     * The argument is a Configuration orientation value. 2 (ORIENTATION_LANDSCAPE) selects the
     * landscape set; anything else, including undefined 0, selects the portrait set.
     */
    public final void applyConstraints(int i) {
        FullscreenImageBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starting the delayed transition before applyTo makes the constraint change animate
        // instead of jumping.
        TransitionManager.beginDelayedTransition(fileBackupFailedBinding.fileInfo.rootView, null);
        if (i == 2) {
            ConstraintSet constraintSet = (ConstraintSet) this.landscapeLayoutSet.getValue();
            FullscreenImageBinding fileBackupFailedBinding2 = this.binding;
            if (fileBackupFailedBinding2 != null) {
                constraintSet.applyTo(fileBackupFailedBinding2.fileInfo.rootView);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ConstraintSet constraintSet2 = (ConstraintSet) this.portraitLayoutSet.getValue();
            FullscreenImageBinding fileBackupFailedBinding3 = this.binding;
            if (fileBackupFailedBinding3 != null) {
                constraintSet2.applyTo(fileBackupFailedBinding3.fileInfo.rootView);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Hides the image view and progress bar (8 is GONE), shows the info panel, and fills in the
     * name, size text and thumbnail from localFile.
     */
    public final void showFileInfo() {
        String str;
        FullscreenImageBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.imageView.setVisibility(8);
        FullscreenImageBinding fileBackupFailedBinding2 = this.binding;
        if (fileBackupFailedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding2.progressBar.setVisibility(8);
        FullscreenImageBinding fileBackupFailedBinding3 = this.binding;
        if (fileBackupFailedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = fileBackupFailedBinding3.fileInfo.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(0);
        LocalFile fullFile = localFile;
        // With no localFile the panel is still shown, but its texts and icon keep whatever they
        // held before.
        if (fullFile != null) {
            String name = fullFile.getName();
            Context context = getContext();
            // The size text falls back to an empty string when the fragment has no context or the
            // file returns no size message.
            if (context == null || (str = fullFile.getSizeMessage(context)) == null) {
                str = "";
            }
            int thumbnail = fullFile.getThumbnail();
            FullscreenImageBinding fileBackupFailedBinding4 = this.binding;
            if (fileBackupFailedBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fileBackupFailedBinding4.fileInfo.name.setText(name);
            FullscreenImageBinding fileBackupFailedBinding5 = this.binding;
            if (fileBackupFailedBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fileBackupFailedBinding5.fileInfo.size.setText(str);
            FullscreenImageBinding fileBackupFailedBinding6 = this.binding;
            if (fileBackupFailedBinding6 != null) {
                fileBackupFailedBinding6.fileInfo.thumbnail.setImageResource(thumbnail);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FullscreenImageBinding.inflate(layoutInflater, viewGroup);
        ConstraintLayout root = this.binding.fileInfo.rootView;
        InsetsHandler systemBarsOrCutoutOrIme = InsetsHelper.forRoot(root, "getRoot(...)", 5);
        ViewCompatHelper.setOnApplyWindowInsetsListener(root, systemBarsOrCutoutOrIme);
        // The panel gets the constraint set for the current orientation before the view is first
        // laid out; onConfigurationChanged repeats this on later rotations.
        applyConstraints(getResources().getConfiguration().orientation);
        FullscreenImageBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.imageView.setDoubleTapZoomDuration(200);
        FullscreenImageBinding fileBackupFailedBinding2 = this.binding;
        if (fileBackupFailedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Scale changes, successful loads and load errors are each handled by their own
        // ImageEventListener instance bound to this fragment.
        fileBackupFailedBinding2.imageView.setOnImageScaleChangedListener(new ImageEventListener(this));
        FullscreenImageBinding fileBackupFailedBinding3 = this.binding;
        if (fileBackupFailedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding3.imageView.setOnImageLoadedListener(new ImageEventListener(this));
        FullscreenImageBinding fileBackupFailedBinding4 = this.binding;
        if (fileBackupFailedBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding4.imageView.setOnImageLoadErrorListener(new ImageEventListener(this));
        FullscreenImageBinding fileBackupFailedBinding5 = this.binding;
        if (fileBackupFailedBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Taps on the image, the root and the panel all reach onClick and toggle the toolbar; only
        // the open-with button does something else.
        fileBackupFailedBinding5.imageView.setOnClickListener(this);
        FullscreenImageBinding fileBackupFailedBinding6 = this.binding;
        if (fileBackupFailedBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding6.root.setOnClickListener(this);
        FullscreenImageBinding fileBackupFailedBinding7 = this.binding;
        if (fileBackupFailedBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding7.fileInfo.rootView.setOnClickListener(this);
        FullscreenImageBinding fileBackupFailedBinding8 = this.binding;
        if (fileBackupFailedBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding8.fileInfo.openWith.setOnClickListener(this);
        // The file found is shown in the image view; a failed load shows the file panel.
        ((LocalFileViewerViewModel) this.viewModel2.getValue()).loadResult.observe(getViewLifecycleOwner(), new ObserverAdapter(12, new MultiActionFunction(6, this)));
        // The first load starts after the observer is in place; because the observer is tied to
        // the view's lifecycle owner, results stop reaching it once the view is destroyed.
        loadImage();
        FullscreenImageBinding fileBackupFailedBinding9 = this.binding;
        if (fileBackupFailedBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root2 = fileBackupFailedBinding9.root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }

    @Override
    public final void onDestroyView() {
        // The view model outlives the view, so a fetch still running is cancelled here; the direct
        // JPEG/PNG branch has no job to cancel.
        super.onDestroyView();
        Job coroutineJob = ((LocalFileViewerViewModel) this.viewModel2.getValue()).loadJob;
        if (coroutineJob != null) {
            coroutineJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FullscreenImageBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (fileBackupFailedBinding.imageView.isImageLoaded()) {
            return;
        }
        loadImage();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null view gives no id, so it falls through to toggleToolbar like any view other than
        // open_with; open_with does nothing when fullscreenActivity is null.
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
        // After a rotation the panel layout is switched, the image view's state is reset and the
        // file is loaded again; paging is then re-enabled.
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        applyConstraints(configuration.orientation);
        FullscreenImageBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.imageView.resetState();
        loadImage();
        setPagingEnabled(true);
    }
}
