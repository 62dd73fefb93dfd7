/*
 * Builds the share-folder video detail screen from ContentFragment's folderFile. onCreateView
 * inflates the binding, attaches window insets according to orientation, and calls loadPreview. It
 * then fills the info list from the file alone, wires play, and observes both lazily created view
 * models. Finally it launches AppSuspendLambda 23 on the IO dispatcher in the share view model's
 * scope. loadPreview chooses between the icon alone and a Glide image, based on firmware version
 * checks, the file's path and its encryption. The binding field is shared state, and every access
 * rechecks it, throwing if it is unset.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

/**
 * The information page of a share-folder video (ShareFolderInformationPagerAdapter, whose first-commit form names
 * it VideoFileFragment): the NAS's image of it or its type icon, its rows built again with the
 * video information the NAS gives (get_all, AppSuspendLambda 23), and play. Its views are the local video page's (FileDetailBinding).
 * folderFile (ContentFragment's file) is read at each use; when it is null, the preview, the list
 * and the load are all skipped.
 */
public final class ShareFolderVideoInfoFragment extends ContentFragment {

    /**
     * Assigned in onCreateView; any read while it is still null throws Kotlin's
     * uninitialized-property exception naming binding.
     */
    public FileDetailBinding binding;

    /**
     * Set only when both a context and folderFile exist; otherwise it stays null and no adapter is
     * attached here.
     */
    public ShareFolderInformationAdapter adapter;
    /**
     * Its state drives VideoInfoHandler 0, and it owns the scope in which the IO load runs.
     */
    public final ViewModelLazy shareViewModel;
    /**
     * Gives the transcoded preview URL, and its loadState drives VideoInfoHandler 1.
     */
    public final ViewModelLazy thumbnailViewModel;

    /**
     * Neither view model is built here; each is created on its first getValue. The two set-ups
     * differ only in the view model class.
     */
    public ShareFolderVideoInfoFragment() {
        // The store, factory and creation extras all come from this fragment, so both view models
        // are scoped to it rather than to its activity.
        this.shareViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(SharePreviewViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.thumbnailViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ShareFolderImageViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FileDetailBinding.inflate(inflater, viewGroup);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the list takes the
        // insets; otherwise the header does, and the header is null-checked because the binding
        // may lack it.
        if (getResources().getConfiguration().orientation == 2) {
            FileDetailBinding shareFolderRepository = this.binding;
            if (shareFolderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView fileList = shareFolderRepository.list;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WindowInsetsHelper.setOnApplyWindowInsetsListener(fileList, insetsListener);
        } else {
            FileDetailBinding shareFolderRepository = this.binding;
            if (shareFolderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout contentLayout = shareFolderRepository.header;
            if (contentLayout != null) {
                InsetsListener insetsListener = new InsetsListener(13, 1);
                WindowInsetsHelper.setOnApplyWindowInsetsListener(contentLayout, insetsListener);
            }
        }
        // Runs right after inflation because it needs the new binding; the icon or image request
        // therefore starts before the list is built.
        loadPreview();
        Context context = getContext();
        ViewModelLazy lazyViewModel = this.shareViewModel;
        // Without a context (fragment not attached) no adapter is made, and without folderFile the
        // new adapter is dropped.
        if (context != null) {
            ShareFolderInformationAdapter fileListAdapter = new ShareFolderInformationAdapter();
            ShareFolderFile shareFolderFile = folderFile;
            if (shareFolderFile != null) {
                // The initial rows come from the local file record, with null in place of any
                // extra info.
                fileListAdapter.setItems(SharePreviewViewModel.buildVideoInfoItems(context, shareFolderFile, null));
                this.adapter = fileListAdapter;
                FileDetailBinding shareFolderRepository = this.binding;
                if (shareFolderRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ApiServiceFactory.applyLinearLayout(1, shareFolderRepository.list);
                FileDetailBinding shareFolderRepository2 = this.binding;
                if (shareFolderRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shareFolderRepository2.list.setAdapter(this.adapter);
                FileDetailBinding shareFolderRepository3 = this.binding;
                if (shareFolderRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no item animator, replaced rows swap in without change animations.
                shareFolderRepository3.list.setItemAnimator(null);
            }
        }
        FileDetailBinding shareFolderRepository4 = this.binding;
        if (shareFolderRepository4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Play (DispatchClickListener 19, as the local video page's).
        shareFolderRepository4.play.setOnClickListener(new DispatchClickListener(19, this));
        ((SharePreviewViewModel) lazyViewModel.getValue()).state.observe(getViewLifecycleOwner(), new ObserverAdapter(11, new VideoInfoHandler(this, 0)));
        ((ShareFolderImageViewModel) this.thumbnailViewModel.getValue()).loadState.observe(getViewLifecycleOwner(), new ObserverAdapter(11, new VideoInfoHandler(this, 1)));
        // The load starts only after both observers are attached to the view lifecycle; with no
        // folderFile, nothing is loaded.
        ShareFolderFile shareFolderFile2 = folderFile;
        if (shareFolderFile2 != null) {
            SharePreviewViewModel viewModel = (SharePreviewViewModel) lazyViewModel.getValue();
            // Runs on the IO dispatcher within the share view model's scope, not the fragment's.
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null, new AppSuspendLambda(viewModel, shareFolderFile2, null, 23), 2);
        }
        FileDetailBinding shareFolderRepository5 = this.binding;
        if (shareFolderRepository5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The root view is returned only after everything above has been wired.
        ConstraintLayout constraintLayout = shareFolderRepository5.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    /**
     * Decides whether folderFile gets an image preview or only its type icon. The type icon is
     * set first, so it shows even if the image never loads.
     */
    public final void loadPreview() {
        ShareFolderFile shareFolderFile = folderFile;
        if (shareFolderFile != null) {
            FileDetailBinding shareFolderRepository = this.binding;
            if (shareFolderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The type icon from getThumbnail is set first, regardless of the checks below.
            shareFolderRepository.thumbnail.setImageResource(shareFolderFile.getThumbnail());
            // AppConfig is refreshed before the firmware version is read from it.
            AppConfig.instance.refresh();
            String version = AppConfig.firmwareVersion();
            // There are three cases. If this check fails, a preview is allowed only when the
            // physical path exists and does not start with /share/MyArchive (case-insensitive). If
            // it passes and the 4.2.7.BSA1 check also passes for a non-image file, only
            // unencrypted files get a preview. Otherwise the file gets a preview. Example: a
            // failed first check with path /SHARE/myarchive/a.mp4 gives the icon only.
            boolean isVersionNewer = AppUtils.isNewerVersion("4.0.0.A000", version);
            boolean canPreview = true;
            if (!isVersionNewer) {
                String physicalPath = shareFolderFile.getPhysicalPath();
                if (physicalPath == null || StringsKt.startsWith(physicalPath, "/share/MyArchive", true)) {
                    canPreview = false;
                }
            } else if (AppUtils.isNewerVersion("4.2.7.BSA1", version) && !Intrinsics.areEqual(shareFolderFile.getFileType(), "FILE_TYPE_IMAGE")) {
                canPreview = !shareFolderFile.isEncryptedShareFolderFile();
            }
            // For the icon alone, the thumbnail is made visible (0 is View.VISIBLE), and the
            // preview and progress bar are hidden (8 is View.GONE).
            if (!canPreview) {
                FileDetailBinding shareFolderRepository2 = this.binding;
                if (shareFolderRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shareFolderRepository2.thumbnail.setVisibility(0);
                FileDetailBinding shareFolderRepository3 = this.binding;
                if (shareFolderRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shareFolderRepository3.preview.setVisibility(8);
                FileDetailBinding shareFolderRepository4 = this.binding;
                if (shareFolderRepository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shareFolderRepository4.progressBar.setVisibility(8);
                return;
            }
            // With no context no image request is made, so only the icon shows.
            Context context = getContext();
            if (context != null) {
                ViewModelLazy lazyViewModel = this.thumbnailViewModel;
                String url = ((ShareFolderImageViewModel) lazyViewModel.getValue()).getTranscodedUrl(shareFolderFile);
                Object source = url;
                RequestManager requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext());
                FileDetailBinding shareFolderRepository5 = this.binding;
                if (shareFolderRepository5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clears any earlier Glide request on the preview view so a late result from an
                // older load cannot land in it.
                requestManager.clear(shareFolderRepository5.preview);
                // Encrypted files load through a ShareFolderUrl wrapping the URL and the file,
                // while others load the plain URL string. dontTransform keeps the decoded image as
                // it is, and ImageRequestListener 10 hands the request's outcome to this fragment.
                RequestBuilder request = ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(shareFolderFile.isEncryptedShareFolderFile() ? new ShareFolderUrl(url, shareFolderFile, 1440) : source).dontTransform())
                        .listener(new ImageRequestListener(10, this));
                String cacheKey = ShareFolderImageViewModel.computeFileKey(shareFolderFile);
                // The signature keys cached images by computeFileKey as well as the source. A changed
                // key forces a fresh load instead of reusing a stale image.
                RequestBuilder builder = (RequestBuilder) ((RequestBuilder) request.signature(new ObjectKey(cacheKey))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                FileDetailBinding shareFolderRepository6 = this.binding;
                if (shareFolderRepository6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Binding the request to the preview view ties it to that view in Glide, and a
                // later request on the same view replaces it.
                builder.into(shareFolderRepository6.preview);
            }
        }
    }
}
