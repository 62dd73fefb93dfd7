/*
 * Shows one share-folder file as a page: an image preview when the file may be previewed,
 * otherwise a placeholder card with name, size and thumbnail. onCreateView inflates the binding
 * and decides from firmware version, physical path, file type and encryption whether to try a
 * preview. If so, it attaches the image listeners and calls loadPreview, which either starts the
 * view model's preloading or falls back to showPlaceholder. onResume repeats that decision and
 * restarts preloading for an image not yet loaded; onPause cancels the view model's jobs and hides
 * the overlays. Orientation changes swap between two lazily cloned constraint sets.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class ShareFolderPreviewFragment extends FullScreenPageFragment implements View.OnClickListener {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so each
     * page gets its own view model.
     */
    public final Lazy previewViewModel;
    /**
     * Cloned on first use. requireContext throws if the fragment is not attached, so this must not
     * be read before attach.
     */
    public final Lazy portraitConstraints;
    public final Lazy landscapeConstraints;
    /**
     * Null until onCreateView. Every read checks it and throws, naming "binding", if it is still
     * null.
     */
    public ShareFolderPreviewBinding binding;
    public int currentPosition;

    /** The load error shown over the page; dismissed when the page is left. */
    public Snackbar pageListener;

    public ShareFolderPreviewFragment() {
        this.previewViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(ShareFolderImageViewModel.class));

        this.portraitConstraints = LazyKt.lazy(() -> constraintsOf(R.layout.fragment_fullscreen_unknown));
        this.landscapeConstraints = LazyKt.lazy(() -> constraintsOf(R.layout.fragment_fullscreen_unknown_landscape));
    }

    /**
     * Clones only the constraints of the given layout resource into a new ConstraintSet, leaving
     * the views as they are.
     */
    private ConstraintSet constraintsOf(int layout) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(requireContext(), layout);
        return constraintSet;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the info text each time the page starts again.
        updateInfoVisibility();
    }

    @Override
    public void onFullScreenChanged() {
        updateInfoVisibility();
    }

    @Override
    public void onNameChanged(String filename) {
        Intrinsics.checkNotNullParameter(filename, "name");

        ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = fileBackupFailedBinding.content;
        shareFolderFileBinding.name.setText(filename);
    }

    public final ShareFolderImageViewModel getPreviewViewModel() {
        return (ShareFolderImageViewModel) previewViewModel.getValue();
    }

    /**
     * Non-images, and files the NAS made no image of this run, get the placeholder; only other
     * image files start preloading.
     */
    public final void loadPreview() {
        // Reads the file once, so the checks and the preload use the same file.
        ShareFolderFile file = this.file;

        // Without a file, returns and leaves the views unchanged.
        if (file == null) {
            return;
        }

        // unsupportedFiles is static and keyed by computeFileKey, so a file marked there by any
        // page gets the placeholder on every page.
        if (!FileUtils.Companion.isImageExtension(file.getExtensionType()) || ShareFolderImageViewModel.unsupportedFiles.contains(ShareFolderImageViewModel.computeFileKey(file))) {
            showPlaceholder();
            return;
        }

        getPreviewViewModel().startPreloading(file);
    }

    /**
     * 2 equals Configuration.ORIENTATION_LANDSCAPE. Any other value, including undefined 0, gets
     * the portrait set.
     */
    public final void applyOrientationLayout(int orientation) {
        ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = fileBackupFailedBinding.content;
        // The transition must begin before applyTo so the constraint change animates instead of
        // jumping.
        TransitionManager.beginDelayedTransition(shareFolderFileBinding.rootView, null);

        if (orientation == 2) {
            ConstraintSet landscapeConstraints = (ConstraintSet) this.landscapeConstraints.getValue();
            ShareFolderPreviewBinding fileBackupFailedBinding2 = this.binding;
            if (fileBackupFailedBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding2 = fileBackupFailedBinding2.content;
            landscapeConstraints.applyTo(shareFolderFileBinding2.rootView);
        } else {
            ConstraintSet portraitConstraints = (ConstraintSet) this.portraitConstraints.getValue();
            ShareFolderPreviewBinding fileBackupFailedBinding3 = this.binding;
            if (fileBackupFailedBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding3 = fileBackupFailedBinding3.content;
            portraitConstraints.applyTo(shareFolderFileBinding3.rootView);
        }
    }

    /**
     * Hides the image, progress and placeholder text, shows the file card, turns paging on and
     * fills the card from the current file.
     */
    public final void showPlaceholder() {
        ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.imageView.setVisibility(8);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.progressBar.setVisibility(8);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.placeholderText.setVisibility(8);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = fileBackupFailedBinding.content;
        View root = shareFolderFileBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The card must be visible before updateInfoVisibility runs, because a visible card makes
        // it hide the info text.
        root.setVisibility(0);

        updateInfoVisibility();
        setPagingEnabled(true);

        ShareFolderFile file = this.file;
        if (file != null) {
            String name = file.getFilename();
            Context context = getContext();
            String sizeText;
            // The size is empty when the fragment has no context or getSizeMessage returns null.
            // For example, a detached fragment shows the name and thumbnail with a blank size.
            if (context == null || (sizeText = file.getSizeMessage(context)) == null) {
                sizeText = "";
            }
            int thumbnail = file.getThumbnail();

            fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding2 = fileBackupFailedBinding.content;
            shareFolderFileBinding2.name.setText(name);

            fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding3 = fileBackupFailedBinding.content;
            shareFolderFileBinding3.size.setText(sizeText);

            fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding4 = fileBackupFailedBinding.content;
            shareFolderFileBinding4.thumbnail.setImageResource(thumbnail);
        }
    }

    public final void updateInfoVisibility() {
        // The info text shows only when every condition holds: not full screen, the card hidden,
        // an image loaded, and scale at or below the minimum. For example, scale 1.5 with minimum
        // 1.0 hides it.
        boolean shouldShowInfo = false;
        if (!isFullScreenMode()) {
            ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
            if (fileBackupFailedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShareFolderFileBinding shareFolderFileBinding = fileBackupFailedBinding.content;
            View root = shareFolderFileBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            if (root.getVisibility() != 0) {
                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (fileBackupFailedBinding.imageView.isImageLoaded()) {
                    fileBackupFailedBinding = this.binding;
                    if (fileBackupFailedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (fileBackupFailedBinding.imageView.getScale() <= fileBackupFailedBinding.imageView.getMinScale()) {
                        shouldShowInfo = true;
                    }
                }
            }
        }
        ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        fileBackupFailedBinding.infoText.setVisibility(shouldShowInfo ? 0 : 8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Must run first, since every later step reads the binding.
        this.binding = ShareFolderPreviewBinding.inflate(inflater, container);

        // Observation is bound to the view lifecycle owner rather than the fragment, so it follows
        // the view.
        getPreviewViewModel().hiddenState.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new LibraryMapper(11, this)));

        ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding = fileBackupFailedBinding.content;
        ConstraintLayout constraintLayout = shareFolderFileBinding.rootView;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(constraintLayout, InsetsHelper.paddingListener(constraintLayout, "getRoot(...)", 5));

        // Sets the layout for the orientation at creation; later rotations come through
        // onConfigurationChanged.
        applyOrientationLayout(getResources().getConfiguration().orientation);

        ShareFolderFile file = this.file;
        boolean shouldPreview = false;
        // With no file, the card is shown straight away.
        if (file == null) {
            showPlaceholder();
        } else {
            String version = AppConfig.firmwareVersion();
            // When the check against 4.0.0.A000 fails, a preview needs a physical path. When the
            // check against 4.2.7.BSA1 passes and the type is not FILE_TYPE_IMAGE, only
            // unencrypted files preview. In every other case a preview is tried.
            if (!AppUtils.isNewerVersion("4.0.0.A000", version)) {
                String physicalPath = file.getPhysicalPath();
                // The prefix test ignores case, so "/SHARE/myarchive/a.jpg" is also excluded. A
                // null path also blocks the preview.
                if (physicalPath != null && !StringsKt.startsWith(physicalPath, "/share/MyArchive", true)) {
                    shouldPreview = true;
                }
            } else if (AppUtils.isNewerVersion("4.2.7.BSA1", version) && !Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_IMAGE")) {
                shouldPreview = !file.isEncryptedShareFolderFile();
            } else {
                shouldPreview = true;
            }

            // A file that is not previewed gets the placeholder, and none of the image listeners
            // below are attached.
            if (!shouldPreview) {
                showPlaceholder();
            } else {
                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Separate PreviewCallbacks instances, each holding this fragment, serve as the
                // insets, scale, loaded and error listeners.
                ViewCompat.setOnApplyWindowInsetsListener(fileBackupFailedBinding.messageLayout, new PreviewCallbacks(this));

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileBackupFailedBinding.imageView.setDoubleTapZoomDuration(200);

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileBackupFailedBinding.imageView.setOnImageScaleChangedListener(new PreviewCallbacks(this));

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileBackupFailedBinding.imageView.setOnImageLoadedListener(new PreviewCallbacks(this));

                fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileBackupFailedBinding.imageView.setOnImageLoadErrorListener(new PreviewCallbacks(this));

                // loadPreview can still fall back to the placeholder for non-image or
                // known-unsupported files, even with the listeners already set.
                loadPreview();
            }
        }

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Click handlers are set on every path, so a tap toggles full screen even on the
        // placeholder card.
        fileBackupFailedBinding.imageView.setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding.root.setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding2 = fileBackupFailedBinding.content;
        shareFolderFileBinding2.rootView.setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding shareFolderFileBinding3 = fileBackupFailedBinding.content;
        // The open-with button uses the same onClick, which tells it apart by view id.
        shareFolderFileBinding3.openWith.setOnClickListener(this);

        fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = fileBackupFailedBinding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
        return constraintLayout2;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any running preload when the page is left; onResume starts it again if the image
        // never loaded.
        getPreviewViewModel().cancelJobs();

        Snackbar provider = this.pageListener;
        if (provider != null) {
            // Dismisses the error snackbar if one is shown; the field keeps its reference.
            provider.dismiss();
        }

        ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
        if (fileBackupFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Overlays are hidden so a page returned to does not show stale text before it updates.
        fileBackupFailedBinding.placeholderText.setVisibility(8);

        ShareFolderPreviewBinding fileBackupFailedBinding2 = this.binding;
        if (fileBackupFailedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBackupFailedBinding2.infoText.setVisibility(8);
    }

    @Override
    public void onResume() {
        // Starts as true, so the case where neither firmware branch applies allows a preload.
        boolean shouldPreview = true;
        super.onResume();

        updateInfoVisibility();

        ShareFolderFile file = this.file;
        if (file != null) {
            String version = AppConfig.firmwareVersion();
            if (!AppUtils.isNewerVersion("4.0.0.A000", version)) {
                String physicalPath = file.getPhysicalPath();
                // The same path rule as in onCreateView, in negated form: a null path or a
                // /share/MyArchive path blocks the preload.
                if (physicalPath == null || StringsKt.startsWith(physicalPath, "/share/MyArchive", true)) {
                    shouldPreview = false;
                }
            } else if (AppUtils.isNewerVersion("4.2.7.BSA1", version) && !Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_IMAGE")) {
                shouldPreview = !file.isEncryptedShareFolderFile();
            }

            // Setting file to null means nothing is loaded. That happens when the preview is ruled
            // out, when canPreview rejects the file, or when the card is already visible.
            if (shouldPreview && getPreviewViewModel().canPreview(file)) {
                ShareFolderPreviewBinding fileBackupFailedBinding = this.binding;
                if (fileBackupFailedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ShareFolderFileBinding shareFolderFileBinding = fileBackupFailedBinding.content;
                View root = shareFolderFileBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                if (root.getVisibility() == 0) {
                    file = null;
                }
            } else {
                file = null;
            }

            if (file != null) {
                ShareFolderPreviewBinding fileBackupFailedBinding2 = this.binding;
                if (fileBackupFailedBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Preloading restarts only when the image is not loaded yet, for example after
                // onPause cancelled it mid-load.
                if (!fileBackupFailedBinding2.imageView.isImageLoaded()) {
                    getPreviewViewModel().startPreloading(file);
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which falls through to the full-screen toggle.
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }

        // open_with calls the host activity's external-app action when an activity is set. Any
        // other id, or a null view, toggles full screen.
        if (id != null && id.intValue() == R.id.open_with) {
            ShareFolderFullScreenActivity activity = this.fullScreenActivity;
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
        super.onConfigurationChanged(newConfig);
        // Reapplies the constraints for the new orientation on the existing views.
        applyOrientationLayout(newConfig.orientation);
    }
}
