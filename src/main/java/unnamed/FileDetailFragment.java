package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.bumptech.glide.Glide;

import java.util.WeakHashMap;

/**
 * Shows one offline file's preview image and detail rows, and starts a background load of further
 * details into the view model.
 */
public final class FileDetailFragment extends OfflineFileFragment {
    public DetailAdapter adapter;
    public ShareFolderRepository binding;
    public final ViewModelLazy viewModelLazy;

    /**
     * The view model is resolved lazily from a store owner that is itself created on first use, so
     * nothing is built until the first getValue call.
     */
    public FileDetailFragment() {
        OwnerAccessor ownerAccessor = new OwnerAccessor(24, this);
        OwnerAccessor storeOwnerAccessor = new OwnerAccessor(25, ownerAccessor);
        LazyValue storeOwner = Lazies.lazy(LazyMode.NONE, storeOwnerAccessor);
        KClassRef viewModelClass = KClasses.getOrCreateKotlinClass(FileDetailViewModel.class);
        StoreAccessor storeAccessor = new StoreAccessor(storeOwner, 20);
        StoreAccessor extrasAccessor = new StoreAccessor(storeOwner, 21);
        FactoryAccessor factoryAccessor = new FactoryAccessor(20, this, storeOwner);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeAccessor, factoryAccessor, extrasAccessor);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ShareFolderRepository.inflate(inflater, container);
        // Landscape applies the insets to the list, portrait to the header layout
        if (this.getResources().getConfiguration().orientation == 2) {
            ShareFolderRepository views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list = (RecyclerView) views.masterKeyUri;
            ViewInsetsListener insetsListener = new ViewInsetsListener(14, 1);
            WeakHashMap tags = ViewState.VERSION_TAGS;
            InsetsCompat.setOnApplyWindowInsetsListener(list, insetsListener);
        } else {
            ShareFolderRepository views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout header = (ConstraintLayout) views.loginInfo;
            // The header layout may be missing from the inflated binding, so it is null-checked
            // before the listener is set.
            if (header != null) {
                ViewInsetsListener insetsListener = new ViewInsetsListener(13, 1);
                WeakHashMap tags = ViewState.VERSION_TAGS;
                InsetsCompat.setOnApplyWindowInsetsListener(header, insetsListener);
            }
        }

        LocalFile file = this.localFile;
        // With no local file the thumbnail, preview and rows are all skipped, and the screen shows
        // its empty layout.
        if (file != null) {
            ShareFolderRepository views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) views.keysetHandle).setImageResource(file.getThumbnail());
            Context context = this.getContext();
            if (context != null) {
                ImageRequestManager requests = Glide.with(context.getApplicationContext());
                ShareFolderRepository previewViews = this.binding;
                if (previewViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any pending request on the preview view is cleared before a new one starts, so a
                // late result from an earlier load cannot overwrite this file's image.
                requests.clear((ImageView) previewViews.apiClient);
                ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) Glide.with(context.getApplicationContext())
                        .load(file.getPath()).applyDefaultOptions())
                        .listener(new ImageRequestListener(5, this)).diskCacheStrategy(CacheStrategy.DATA);
                ShareFolderRepository targetViews = this.binding;
                if (targetViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into((ImageView) targetViews.apiClient);
            }
        }

        Context context = this.getContext();
        ViewModelLazy viewModel = this.viewModelLazy;
        if (context != null) {
            DetailAdapter detailAdapter = new DetailAdapter(0);
            LocalFile currentFile = this.localFile;
            if (currentFile != null) {
                FileDetailViewModel model = (FileDetailViewModel) viewModel.getValue();
                // Rows are built at once with a null third argument, so the list shows content
                // before the background load finishes.
                detailAdapter.setItems(FileDetailViewModel.buildItems(context, currentFile, null));
                this.adapter = detailAdapter;
                ShareFolderRepository views = this.binding;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ListLayouts.applyLinearLayout(1, (RecyclerView) views.masterKeyUri);
                ShareFolderRepository adapterViews = this.binding;
                if (adapterViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) adapterViews.masterKeyUri).setAdapter(this.adapter);
                ShareFolderRepository animatorViews = this.binding;
                if (animatorViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) animatorViews.masterKeyUri).setItemAnimator(null);
            }
        }

        ShareFolderRepository views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) views.aead).setOnClickListener(new DispatchClickListener(19, this));
        ObservableData detailData = ((FileDetailViewModel) viewModel.getValue()).detailData;
        LifecycleHost owner = this.getViewLifecycleOwner();
        MultiActionFunction callback = new MultiActionFunction(9, this);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        detailData.observe(owner, new ObserverAdapter(15, callback));
        LocalFile loadFile = this.localFile;
        if (loadFile != null) {
            FileDetailViewModel model = (FileDetailViewModel) viewModel.getValue();
            CoroutineScope scope = ViewModelScopes.scope(model);
            TaskDispatcher dispatcher = TaskDispatchers.DEFAULT;
            // The detail load runs on the IO dispatcher inside the view model scope, so it
            // survives view recreation and is cancelled with the view model.
            Launcher.launch(scope, IoDispatcher.INSTANCE, null, new DetailLoadTask(model, loadFile, null, 18), 2);
        }
        ShareFolderRepository rootViews = this.binding;
        if (rootViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = (ConstraintLayout) rootViews.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
