/*
 * Shows one share-folder file as a full-screen page. GIF and AVIF files load through Glide into a
 * photo view with scale levels; any other file gets a placeholder panel with its name, size and
 * thumbnail. onCreateView inflates the binding, observes the view model's loadState, wires insets,
 * the orientation layout, photo callbacks and clicks, then calls loadPreview. The info panel
 * switches between two lazily cloned ConstraintSets, one for portrait and one for landscape,
 * whenever the configuration changes. PhotoLoadCallback calls back through the Host methods, and a
 * failed draw runs loadPreview again.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public class ShareFolderImageFragment extends FullScreenPageFragment implements View.OnClickListener, PhotoLoadCallback.Host {

    /**
     * Set in onCreateView; every method that reads it expects the view to exist.
     */
    public PhotoPageBinding binding;
    /**
     * Lazy, so the ViewModelProvider lookup happens on first use rather than in the constructor.
     */
    public final Lazy previewViewModel;

    /**
     * Cloned on first use, because requireContext() throws before the fragment is attached. The
     * collapsed set comes from the portrait layout and the expanded set from the landscape one.
     */
    public final Lazy collapsedConstraints;
    public final Lazy expandedConstraints;

    public ShareFolderImageFragment() {
        previewViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(ShareFolderImageViewModel.class));
        collapsedConstraints = LazyKt.lazy(() -> constraintsOf(R.layout.fragment_fullscreen_unknown));
        expandedConstraints = LazyKt.lazy(() -> constraintsOf(R.layout.fragment_fullscreen_unknown_landscape));
    }

    private ConstraintSet constraintsOf(int layout) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(requireContext(), layout);
        return constraintSet;
    }

    @Override
    public final void onNameChanged(String name) {
        binding.fileInfo.name.setText(name);
    }

    @Override
    public final PhotoPageBinding photoBinding() {
        return binding;
    }

    /** A frame could not be drawn: the image is loaded again. */
    @Override
    public final void onLoadFailed() {
        loadPreview();
    }

    @Override
    public final void setSwipeEnabled(boolean enabled) {
        setPagingEnabled(enabled);
    }

    public void loadPreview() {
        ShareFolderFile file = this.file;
        Context ctx = getContext();
        // Without a file or an attached context there is nothing for Glide to load, so the info
        // panel is shown instead.
        if (file == null || ctx == null) {
            showPlaceholder();
            return;
        }

        String extension = file.getExtensionType();
        // The extension is compared in lower case with the root locale, so both "GIF" and "gif"
        // match.
        if (extension.toLowerCase(Locale.ROOT).equals("gif")) {
            String nasVersion = AppConfig.firmwareVersion();
            boolean isLateVer400 = AppUtils.isNewerVersion("4.0.0.A000", nasVersion);
            // Whether the GIF can be loaded depends on the NAS version, the file location and encryption
            boolean canAdaptedSlideshow = true;
            // If the first version check is false, a GIF with no physical path, or one under
            // /share/MyArchive, falls back to the placeholder. If it is true and the second check
            // also holds for a file whose type is not FILE_TYPE_IMAGE, an encrypted file falls
            // back.
            if (!isLateVer400) {
                String fullPath = file.getPhysicalPath();
                // The comparison ignores case, so a path starting with /SHARE/myarchive also
                // matches.
                if (fullPath == null || StringsKt.startsWith(fullPath, "/share/MyArchive", true)) {
                    canAdaptedSlideshow = false;
                }
            }
            else if (AppUtils.isNewerVersion("4.2.7.BSA1", nasVersion) && !Objects.equals(file.getFileType(), "FILE_TYPE_IMAGE")) {
                canAdaptedSlideshow = !file.isEncryptedShareFolderFile();
            }

            if (canAdaptedSlideshow) {
                // GIFs use the view model's stream URL. An encrypted file's URL is wrapped in a
                // ShareFolderUrl together with the file and the value 1440.
                var url = ((ShareFolderImageViewModel) previewViewModel.getValue()).getStreamUrl(file);
                // Clears any earlier request on the photo view first, so an older load cannot
                // finish on top of this one.
                Glide.with(ctx.getApplicationContext())
                        .clear(binding.photoView);

                // Decoded as a GIF, with no transformation and no disk cache. PreviewLoadListener
                // receives the request's outcome, with this fragment as its host.
                Glide.with(ctx.getApplicationContext())
                        .asGif()
                        .load(file.isEncryptedShareFolderFile() ? new ShareFolderUrl(url, file, 1440) : url)
                        .dontTransform()
                        .listener(new PreviewLoadListener(4, this))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.photoView);
            }
            else {
                showPlaceholder();
            }
        }
        // AVIF loads where the platform decodes it (API 31, as FileUtils' AVIF icon and FilePreviewFragment).
        else if (ArraysKt.asList(new String[]{ "avif", "avifs", "avis" }).contains(file.getExtensionType().toLowerCase(Locale.ROOT)) && Build.VERSION.SDK_INT >= 31) {
            // AVIF files use the view model's transcoded URL, not the stream URL that GIFs use.
            String url = ((ShareFolderImageViewModel) previewViewModel.getValue()).getTranscodedUrl(file);
            Glide.with(ctx.getApplicationContext())
                    .clear(binding.photoView);
            Glide.with(ctx.getApplicationContext())
                    .load(url)
                    .dontTransform()
                    .listener(new ImageRequestListener(7, this))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.photoView);
        }
        else {
            // Any other extension, and AVIF below API 31, gets the placeholder.
            showPlaceholder();
        }
    }

    @Override
    public final void onClick(View v) {
        // A null view keeps id 0, which is never a resource id, so it falls through to the toggle.
        int viewId = 0;
        if (v != null) {
            viewId = v.getId();
        }

        // Open-with goes to the hosting full-screen activity when there is one. Every other tap,
        // on the photo, the root or the info panel, toggles full-screen mode.
        if (viewId == R.id.open_with) {
            ShareFolderFullScreenActivity ac = this.fullScreenActivity;
            if (ac != null) {
                ac.openWithExternalApp();
            }
        }
        else {
            toggleFullScreen();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationLayout(newConfig.orientation);
    }

    public final void applyOrientationLayout(int currentOrientation) {
        // The next layout change is animated so the panel moves between constraint sets; a null
        // transition means the default one is used.
        TransitionManager.beginDelayedTransition(binding.fileInfo.rootView, null);
        // Only landscape uses the expanded set; portrait and undefined orientations both use the
        // collapsed set.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((ConstraintSet) expandedConstraints.getValue()).applyTo(binding.fileInfo.rootView);
        }
        else {
            ((ConstraintSet) collapsedConstraints.getValue()).applyTo(binding.fileInfo.rootView);
        }
    }

    public final void showPlaceholder() {
        PhotoPageBinding binding = this.binding;
        // The photo view and the progress bar are hidden, so only the info panel shows.
        binding.photoView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        ShareFolderFileBinding infoBinding = binding.fileInfo;
        infoBinding.rootView.setVisibility(View.VISIBLE);

        ShareFolderFile file = this.file;
        if (file != null) {
            String fileTitle = file.getFilename();
            Context context = getContext();
            // The size text needs a context. Without one, or if getSizeMessage returns null, an
            // empty string is shown.
            String size = context != null ? file.getSizeMessage(context) : null;
            if (size == null) {
                size = "";
            }
            int thumbnailRes = file.getThumbnail();

            infoBinding.name.setText(fileTitle);
            infoBinding.size.setText(size);
            infoBinding.thumbnail.setImageResource(thumbnailRes);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before anything below runs, because the observer setup,
        // applyOrientationLayout, loadPreview and the listeners all read it.
        binding = PhotoPageBinding.inflate(inflater, container);

        ((ShareFolderImageViewModel) previewViewModel.getValue()).loadState.observe(getViewLifecycleOwner(), new ObserverAdapter(25, new SwitchLambda(13, this)));

        ConstraintLayout infoRoot = binding.fileInfo.rootView;
        // Window insets reach the info panel root through the listener that
        // InsetsHelper.paddingListener builds.
        WindowInsetsHelper.setOnApplyWindowInsetsListener(infoRoot, InsetsHelper.paddingListener(infoRoot, "getRoot(...)", 5));
        // The layout is applied once here for the current orientation; later changes arrive
        // through onConfigurationChanged.
        applyOrientationLayout(getResources().getConfiguration().orientation);

        // Sets the minimum, middle and maximum scale levels to 1, 5 and 10.
        binding.photoView.setScaleLevels(1.0F, 5.0F, 10.0F);
        // Two separate PhotoLoadCallback instances report matrix changes and draw failures back
        // through the Host interface.
        binding.photoView.setOnMatrixChangeListener(new PhotoLoadCallback(this));
        binding.photoView.setOnDrawFailedListener(new PhotoLoadCallback(this));

        // The preview loads after the photo callbacks are registered, so a draw failure can
        // already trigger a retry.
        loadPreview();
        binding.photoView.setOnClickListener(this);
        binding.root.setOnClickListener(this);
        binding.fileInfo.rootView.setOnClickListener(this);
        binding.fileInfo.openWith.setOnClickListener(this);

        return binding.root;
    }
}
