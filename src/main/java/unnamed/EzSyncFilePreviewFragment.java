/*
 * A pager page that previews one EzSync file. GIFs and AVIF-family images load through Glide into
 * a zoomable photo view; every other case shows a file-info panel with name, size and thumbnail.
 * onCreateView inflates the binding, applies the orientation constraints, wires the zoom and
 * draw-failure callbacks, calls loadPreview and sets the click listeners, and
 * onConfigurationChanged reapplies the constraints. The binding field is shared by every method
 * and is null before onCreateView, so most accesses check it and throw the uninitialized-property
 * exception. Taps toggle full screen, except on the open-with button, which hands off to the
 * hosting full-screen activity.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public class EzSyncFilePreviewFragment extends PreviewFragment implements View.OnClickListener, PhotoLoadCallback.Host {
    /**
     * Built by FullScreenLayoutProvider with argument 0; used for every orientation except
     * landscape.
     */
    public final Lazy portraitConstraints;
    /**
     * Built with argument 1; applied only when the orientation value is 2 (landscape).
     */
    public final Lazy landscapeConstraints;
    /**
     * Null until onCreateView.
     */
    public PhotoPageBinding binding;

    /**
     * Each orientation's constraint set is built only when first needed.
     */
    public EzSyncFilePreviewFragment() {
        this.portraitConstraints = LazyKt.lazy(new FullScreenLayoutProvider(this, 0));
        this.landscapeConstraints = LazyKt.lazy(new FullScreenLayoutProvider(this, 1));
    }

    /**
     * Returns the binding without the null check the other methods make, so callers may get null
     * before onCreateView.
     */
    @Override
    public final PhotoPageBinding photoBinding() {
        return binding;
    }

    /** A frame could not be drawn: the image is loaded again. */
    @Override
    public final void onLoadFailed() {
        // loadPreview clears the photo view's earlier request before starting a new one, so a
        // retry does not stack requests.
        loadPreview();
    }

    /** No paging while zoomed in, so the drag pans the image. */
    @Override
    public final void setSwipeEnabled(boolean enabled) {
        // When the activity is absent or not yet bound, the call does nothing.
        EzSyncFullScreenActivity screen = this.activity;
        if (screen != null && screen.binding != null) {
            screen.binding.viewPager.setUserInputEnabled(enabled);
        }
    }

    /** The file's download URL (an EzSync URL carries the device sign-in), null without one. */
    private String imageUrl(Context context, EzSyncFile ezSyncFile) {
        // Passes the view model's isBusy value to the repository's getDownloadUrl, which builds
        // the URL.
        return EzSyncFileRepository.Companion.getInstance(context).getDownloadUrl(ezSyncFile, getViewModel().isBusy);
    }

    @Override
    public final void setFileName(String string) {
        // Writes only the info panel's name label, and throws if called before onCreateView.
        Intrinsics.checkNotNullParameter(string, "name");
        PhotoPageBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareFolderFileBinding viewBinding2 = (viewBinding.fileInfo);
        viewBinding2.name.setText(string);
    }

    /**
     * The choice is made by extension, with one leading dot removed and the rest lowercased:
     * ".GIF" takes the GIF path, "AVIFS" takes the still-image path when a login exists, and
     * anything else shows the info panel.
     */
    public void loadPreview() {
        EzSyncFile ezSyncFile = this.file;
        Context context = this.getContext();
        // A missing file or a detached fragment (null context) shows the info panel.
        if (ezSyncFile == null || context == null) {
            this.showFileInfo();
            return;
        }
        String string2 = StringsKt.removePrefix(ezSyncFile.getExtension(), ".");
        // The root locale keeps lowercasing independent of the device language, such as Turkish
        // dotted and dotless I.
        Locale locale = Locale.ROOT;
        String string3 = string2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(string3, "toLowerCase(...)");
        if (string3.equals("gif")) {
            String string4 = imageUrl(context, ezSyncFile);
            // With no image url the info panel is shown instead.
            if (string4 == null) {
                this.showFileInfo();
                return;
            }
            com.bumptech.glide.RequestManager requestManager = Glide.with(context.getApplicationContext());
            PhotoPageBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing first cancels any earlier request on the view, so an older load cannot
            // finish into it after this one.
            requestManager.clear(binding1.photoView);
            // Uses the application context, so the request is tied to the application lifecycle
            // rather than this fragment's; AUTOMATIC lets Glide choose what to cache on disk.
            com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).asGif().load(string4).listener(new PreviewLoadListener(0, this)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            PhotoPageBinding shareFolderListBinding = this.binding;
            if (shareFolderListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder.into(shareFolderListBinding.photoView);
            return;
        }
        List list = CollectionsKt.listOf(new String[]{"avif", "avifs", "avis"});
        String string5 = string2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(string5, "toLowerCase(...)");
        // The AVIF path also needs AppConfig.loginInfo; without it the info panel is shown.
        if (list.contains(string5) && AppConfig.loginInfo != null) {
            String downloadUrl = imageUrl(context, ezSyncFile);
            com.bumptech.glide.RequestManager requestManager = Glide.with(context.getApplicationContext());
            PhotoPageBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestManager.clear(binding1.photoView);
            // dontTransform skips Glide's fit or crop step, so the photo view gets the whole image
            // and does its own scaling.
            com.bumptech.glide.RequestBuilder requestBuilder2 = Glide.with(context.getApplicationContext()).load(downloadUrl).dontTransform().listener(new ImageRequestListener(0, this)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            PhotoPageBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder2.into(binding2.photoView);
            return;
        }
        this.showFileInfo();
    }

    /**
     * n is a Configuration orientation value: 2 (landscape) applies the landscape set, and any
     * other value, including 0 (undefined), applies the portrait set. beginDelayedTransition has
     * to come before applyTo so the constraint change animates.
     */
    public final void applyConstraints(int n) {
        PhotoPageBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TransitionManager.beginDelayedTransition((binding1.fileInfo).rootView, null);
        if (n == 2) {
            ConstraintSet object = (ConstraintSet)this.landscapeConstraints.getValue();
            PhotoPageBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            object.applyTo((binding2.fileInfo).rootView);
        } else {
            ConstraintSet object = (ConstraintSet)this.portraitConstraints.getValue();
            PhotoPageBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            object.applyTo((binding2.fileInfo).rootView);
        }
    }

    /**
     * Hides the photo and progress views (8 is View.GONE) and shows the panel (0 is VISIBLE)
     * before filling it. With a null file the panel stays visible holding whatever text it had.
     */
    public final void showFileInfo() {
        PhotoPageBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.photoView.setVisibility(8);
        PhotoPageBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.progressBar.setVisibility(8);
        PhotoPageBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = (binding3.fileInfo).rootView;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        view.setVisibility(0);
        EzSyncFile ezSyncFile = this.file;
        if (ezSyncFile == null) {
            return;
        }
        String string2 = ezSyncFile.getName();
        Context context = this.getContext();
        // Without a context the size label gets an empty string.
        String string3 = context != null ? ezSyncFile.getSizeMessage(context) : null;
        if (string3 == null) {
            string3 = "";
        }
        // The int is a drawable resource id and is passed straight to setImageResource.
        int n = ezSyncFile.getThumbnail();
        PhotoPageBinding g2 = this.binding;
        if (g2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (g2.fileInfo).name.setText(string2);
        PhotoPageBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (binding4.fileInfo).size.setText(string3);
        PhotoPageBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (binding5.fileInfo).thumbnail.setImageResource(n);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Everything after this line reads the binding, so it must be assigned first.
        this.binding = PhotoPageBinding.inflate(layoutInflater, viewGroup);
        PhotoPageBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (shareFolderListBinding.fileInfo).rootView;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(constraintLayout, InsetsHelper.paddingListener(constraintLayout, "getRoot(...)", 5));
        // Applies the constraints for the orientation at creation; later changes arrive through
        // onConfigurationChanged.
        this.applyConstraints(this.getResources().getConfiguration().orientation);
        PhotoPageBinding shareFolderListBinding1 = this.binding;
        if (shareFolderListBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Minimum, medium and maximum zoom: 1x, 5x and 10x.
        shareFolderListBinding1.photoView.setScaleLevels(1.0f, 5.0f, 10.0f);
        PhotoPageBinding shareFolderListBinding3 = this.binding;
        if (shareFolderListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each listener gets its own PhotoLoadCallback, with this fragment as its host.
        shareFolderListBinding3.photoView.setOnMatrixChangeListener(new PhotoLoadCallback(this));
        PhotoPageBinding shareFolderListBinding4 = this.binding;
        if (shareFolderListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shareFolderListBinding4.photoView.setOnDrawFailedListener(new PhotoLoadCallback(this));
        // Loading starts only after the scale levels and listeners are in place.
        this.loadPreview();
        PhotoPageBinding shareFolderListBinding6 = this.binding;
        if (shareFolderListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The photo, the page root, the info panel and the open-with button all route to onClick.
        shareFolderListBinding6.photoView.setOnClickListener((View.OnClickListener)this);
        PhotoPageBinding shareFolderListBinding7 = this.binding;
        if (shareFolderListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shareFolderListBinding7.root.setOnClickListener((View.OnClickListener)this);
        PhotoPageBinding shareFolderListBinding8 = this.binding;
        if (shareFolderListBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (shareFolderListBinding8.fileInfo).rootView.setOnClickListener((View.OnClickListener)this);
        PhotoPageBinding shareFolderListBinding9 = this.binding;
        if (shareFolderListBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (shareFolderListBinding9.fileInfo).openWith.setOnClickListener((View.OnClickListener)this);
        PhotoPageBinding shareFolderListBinding10 = this.binding;
        if (shareFolderListBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = shareFolderListBinding10.root;
        return constraintLayout2;
    }

    @Override
    public final void onClick(View view) {
        Integer n;
        if (view != null) {
            n = view.getId();
        } else {
            n = null;
        }
        if (n == null || n != R.id.open_with) {
            this.toggleFullScreen();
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
        super.onConfigurationChanged(configuration);
        // Sets configChanged before the constraints for the new orientation are reapplied.
        this.configChanged = true;
        this.applyConstraints(configuration.orientation);
    }
}
