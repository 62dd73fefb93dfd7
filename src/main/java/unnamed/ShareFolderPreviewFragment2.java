package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.WeakHashMap;

/**
 * Preview screen for selectedFile. It shows a thumbnail or a type icon plus an item list, and
 * follows two view models. selectedFile is read at each use; when it is null, the preview, the
 * list and the load are all skipped.
 */
public final class ShareFolderPreviewFragment2 extends BaseFragment {

    public ShareFolderRepository binding;

    public FileListAdapter adapter;
    public final LazyViewModel shareViewModel;
    public final LazyViewModel thumbnailViewModel;

    /**
     * Neither view model is built here; each is created on its first getValue. The two set-ups
     * differ only in the owner producer, the state selectors and the view model class.
     */
    public ShareFolderPreviewFragment2() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 0);
        DelegatingProducer producer = new DelegatingProducer(22, ownerProducer);
        LazyMode lazyMode = LazyMode.NONE;
        LazyValue lazyValue = LazyKt.lazy(lazyMode, producer);
        ModelClass modelClass = ClassRefs.forClass(ShareFolderViewModel.class);
        LazyStateValue lazyStateValue = new LazyStateValue(lazyValue, 14);
        LazyStateValue lazyStateValue2 = new LazyStateValue(lazyValue, 15);
        OwnerStoreProducer storeProducer = new OwnerStoreProducer(this, lazyValue, 1);
        this.shareViewModel = new LazyViewModel(modelClass, lazyStateValue, storeProducer, lazyStateValue2);
        OwnerProducer ownerProducer2 = new OwnerProducer(this, 1);
        LazyValue lazyValue2 = LazyKt.lazy(lazyMode, new DelegatingProducer(23, ownerProducer2));
        ModelClass modelClass2 = ClassRefs.forClass(FilePreviewViewModel2.class);
        LazyStateValue lazyStateValue3 = new LazyStateValue(lazyValue2, 16);
        LazyStateValue lazyStateValue4 = new LazyStateValue(lazyValue2, 17);
        OwnerStoreProducer storeProducer2 = new OwnerStoreProducer(this, lazyValue2, 0);
        this.thumbnailViewModel = new LazyViewModel(modelClass2, lazyStateValue3, storeProducer2, lazyStateValue4);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ShareFolderRepository.inflate(inflater, viewGroup);
        // Orientation 2 is landscape. Insets padding goes onto the list there and onto the content
        // layout otherwise. The content layout may be absent, so it is null-checked.
        if (getResources().getConfiguration().orientation == 2) {
            ShareFolderRepository shareFolderRepository = this.binding;
            if (shareFolderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView fileList = (RecyclerView) shareFolderRepository.fileList;
            PaddingInsetsListener insetsListener = new PaddingInsetsListener(14, 1);
            WeakHashMap viewMap = ViewCompatTags.tags;
            ViewInsets.setOnApplyWindowInsetsListener(fileList, insetsListener);
        } else {
            ShareFolderRepository shareFolderRepository = this.binding;
            if (shareFolderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout contentLayout = (ConstraintLayout) shareFolderRepository.contentLayout;
            if (contentLayout != null) {
                PaddingInsetsListener insetsListener = new PaddingInsetsListener(13, 1);
                WeakHashMap viewMap = ViewCompatTags.tags;
                ViewInsets.setOnApplyWindowInsetsListener(contentLayout, insetsListener);
            }
        }
        // Runs after inflate because it writes into the binding.
        loadPreview();
        Context context = getContext();
        LazyViewModel lazyViewModel = this.shareViewModel;
        // Without a context no adapter is created, and the list stays empty.
        if (context != null) {
            FileListAdapter fileListAdapter = new FileListAdapter(1);
            ShareFolderFile shareFolderFile = selectedFile;
            if (shareFolderFile != null) {
                ShareFolderViewModel viewModel = (ShareFolderViewModel) lazyViewModel.getValue();
                fileListAdapter.submitItems(ShareFolderViewModel.loadItems(context, shareFolderFile, null));
                this.adapter = fileListAdapter;
                ShareFolderRepository shareFolderRepository = this.binding;
                if (shareFolderRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerViews.applyLinearLayout(1, (RecyclerView) shareFolderRepository.fileList);
                ShareFolderRepository shareFolderRepository2 = this.binding;
                if (shareFolderRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) shareFolderRepository2.fileList).setAdapter(this.adapter);
                ShareFolderRepository shareFolderRepository3 = this.binding;
                if (shareFolderRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) shareFolderRepository3.fileList).setItemAnimator(null);
            }
        }
        ShareFolderRepository shareFolderRepository4 = this.binding;
        if (shareFolderRepository4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) shareFolderRepository4.actionText).setOnClickListener(new ClickHandler(19, this));
        ((ShareFolderViewModel) lazyViewModel.getValue()).state.observe(getViewLifecycleOwner(), new SwitchDispatcher(22, new VideoInfoHandler(this, 0)));
        ((FilePreviewViewModel2) this.thumbnailViewModel.getValue()).state.observe(getViewLifecycleOwner(), new SwitchDispatcher(22, new VideoInfoHandler(this, 1)));
        ShareFolderFile shareFolderFile2 = selectedFile;
        if (shareFolderFile2 != null) {
            ShareFolderViewModel viewModel = (ShareFolderViewModel) lazyViewModel.getValue();
            ViewModelScope scope = ViewModelScopes.viewModelScope(viewModel);
            DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
            // The load runs in the view model's scope, so it is not cancelled when this view goes
            // away.
            CoroutineBuildersKt.launch(scope, CoroutineStart.launchMode, null, new AppSuspendLambda(viewModel, shareFolderFile2, null, 23), 2);
        }
        ShareFolderRepository shareFolderRepository5 = this.binding;
        if (shareFolderRepository5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) shareFolderRepository5.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    /**
     * Decides whether selectedFile gets an image preview or only its type icon. The type icon is
     * set first, so it shows even if the image never loads.
     */
    public final void loadPreview() {
        ShareFolderFile shareFolderFile = selectedFile;
        if (shareFolderFile != null) {
            ShareFolderRepository shareFolderRepository = this.binding;
            if (shareFolderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) shareFolderRepository.typeIcon).setImageResource(shareFolderFile.getThumbnail());
            AppConfig.INSTANCE.ensureInitialized();
            String version = AppConfig.getVersion();
            boolean isVersionNewer = AppUtils.isVersionNewer("4.0.0.A000", version);
            boolean canPreview = true;
            // When isVersionNewer("4.0.0.A000", version) is false, there is no preview if the
            // physical path is null or starts with /share/MyArchive (case-insensitive).
            if (!isVersionNewer) {
                String physicalPath = shareFolderFile.getPhysicalPath();
                if (physicalPath == null || StringsKt.startsWith(physicalPath, "/share/MyArchive", true)) {
                    canPreview = false;
                }
            } else if (AppUtils.isVersionNewer("4.2.7.BSA1", version) && !Intrinsics.areEqual(shareFolderFile.getFileType(), "FILE_TYPE_IMAGE")) {
                canPreview = !shareFolderFile.isEncryptedShareFolderFile();
            }
            // No preview: show the type icon and hide both the image and the spinner. On the
            // preview path the spinner is left to the request listener.
            if (!canPreview) {
                ShareFolderRepository shareFolderRepository2 = this.binding;
                if (shareFolderRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) shareFolderRepository2.typeIcon).setVisibility(0);
                ShareFolderRepository shareFolderRepository3 = this.binding;
                if (shareFolderRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) shareFolderRepository3.previewImage).setVisibility(8);
                ShareFolderRepository shareFolderRepository4 = this.binding;
                if (shareFolderRepository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) shareFolderRepository4.progressBar).setVisibility(8);
                return;
            }
            Context context = getContext();
            // Without a context nothing is loaded, and only the type icon set above remains.
            if (context != null) {
                LazyViewModel lazyViewModel = this.thumbnailViewModel;
                String url = ((FilePreviewViewModel2) lazyViewModel.getValue()).getThumbnailUrl(shareFolderFile);
                Object source = url;
                ImageRequestManager requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext());
                ShareFolderRepository shareFolderRepository5 = this.binding;
                if (shareFolderRepository5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clearing first stops an earlier request for this view from finishing into it
                // after the new one starts.
                requestManager.clear((ImageView) shareFolderRepository5.previewImage);
                // Encrypted files load through a ShareFolderUrl wrapping the url and the file;
                // other files load the plain url.
                BaseImageRequest request = ((GlideRequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(shareFolderFile.isEncryptedShareFolderFile() ? new ShareFolderUrl(url, shareFolderFile, 1440) : source).applyOptions())
                        .listener(new ThumbnailRequestListener(8, shareFolderFile, this));
                FilePreviewViewModel2 filePreviewViewModel2 = (FilePreviewViewModel2) lazyViewModel.getValue();
                String cacheKey = FilePreviewViewModel2.getCacheKey(shareFolderFile);
                // The signature keys cached images by getCacheKey as well as the source. A changed
                // key forces a fresh load instead of reusing a stale image.
                GlideRequestBuilder builder = (GlideRequestBuilder) ((GlideRequestBuilder) request.signature(new CacheSignature(cacheKey))).diskCacheStrategy(DiskCachePolicy.standard);
                ShareFolderRepository shareFolderRepository6 = this.binding;
                if (shareFolderRepository6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                builder.into((ImageView) shareFolderRepository6.previewImage);
            }
        }
    }
}
