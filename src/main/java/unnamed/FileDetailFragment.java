/*
 * Fragment that shows the details of a LocalFile. onCreateView inflates the binding and attaches
 * an insets listener chosen by orientation. It shows the file's thumbnail, loads a preview with
 * Glide and fills a list with info items from the view model. It then wires the play button,
 * observes the view model's detailData and launches a fetch on the view model's scope. Each read
 * of binding checks it and throws UninitializedPropertyAccessException when it is null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Dispatchers;

public final class FileDetailFragment extends OfflineFileFragment {
    /**
     * Set only when onCreateView had both a context and a localFile.
     */
    public InformationItemAdapter adapter;
    /**
     * Null until onCreateView inflates it.
     */
    public FileDetailBinding binding;
    public final ViewModelLazy viewModelLazy;

    public FileDetailFragment() {
        // The view model is created on the first getValue, from this fragment's ViewModelStore,
        // default factory and creation extras.
        this.viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(FileDetailViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FileDetailBinding.inflate(inflater, container);
        // Landscape applies the insets to the list, portrait to the header layout
        if (this.getResources().getConfiguration().orientation == 2) {
            FileDetailBinding views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list = views.list;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WindowInsetsHelper.setOnApplyWindowInsetsListener(list, insetsListener);
        } else {
            FileDetailBinding views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout header = views.header;
            // The header can be null in the binding; when it is, portrait attaches no insets
            // listener.
            if (header != null) {
                InsetsListener insetsListener = new InsetsListener(13, 1);
                WindowInsetsHelper.setOnApplyWindowInsetsListener(header, insetsListener);
            }
        }

        // With no localFile, the thumbnail and preview are left untouched.
        LocalFile file = this.localFile;
        if (file != null) {
            FileDetailBinding views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            views.thumbnail.setImageResource(file.getThumbnail());
            Context context = this.getContext();
            if (context != null) {
                // The application context ties the Glide request to the application's lifecycle,
                // not the fragment's.
                RequestManager requests = Glide.with(context.getApplicationContext());
                FileDetailBinding previewViews = this.binding;
                if (previewViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clears any earlier request on the preview view before a new load targets it.
                requests.clear(previewViews.preview);
                // dontTransform shows the decoded image without transformation.
                // DiskCacheStrategy.DATA caches only the original source data.
                // ImageRequestListener kind 5 receives the load callbacks for this fragment.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                        .load(file.getPath()).dontTransform())
                        .listener(new ImageRequestListener(5, this)).diskCacheStrategy(DiskCacheStrategy.DATA);
                FileDetailBinding targetViews = this.binding;
                if (targetViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into(targetViews.preview);
            }
        }

        Context context = this.getContext();
        ViewModelLazy viewModel = this.viewModelLazy;
        // The info list is built only when both a context and a localFile exist.
        if (context != null) {
            InformationItemAdapter detailAdapter = new InformationItemAdapter();
            LocalFile currentFile = this.localFile;
            if (currentFile != null) {
                FileDetailViewModel model = (FileDetailViewModel) viewModel.getValue();
                // The items are built by a static call from the context and file, with null as the
                // third argument.
                detailAdapter.setItems(FileDetailViewModel.buildFileInfoItems(context, currentFile, null));
                this.adapter = detailAdapter;
                FileDetailBinding views = this.binding;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Sets up the list's layout before the adapter is attached.
                UrlBuilder.applyLinearLayout(1, views.list);
                FileDetailBinding adapterViews = this.binding;
                if (adapterViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adapterViews.list.setAdapter(this.adapter);
                FileDetailBinding animatorViews = this.binding;
                if (animatorViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null item animator turns off item change animations in the list.
                animatorViews.list.setItemAnimator(null);
            }
        }

        FileDetailBinding views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Play clicks go to DispatchClickListener kind 19 with this fragment.
        views.play.setOnClickListener(new DispatchClickListener(19, this));
        MutableLiveData detailData = ((FileDetailViewModel) viewModel.getValue()).detailData;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        MultiActionFunction callback = new MultiActionFunction(9, this);
        // Observing with the view lifecycle owner ends delivery when the view is destroyed, even
        // if the fragment lives on. MultiActionFunction kind 9 receives each value.
        detailData.observe(owner, new ObserverAdapter(15, callback));
        LocalFile loadFile = this.localFile;
        if (loadFile != null) {
            FileDetailViewModel model = (FileDetailViewModel) viewModel.getValue();
            CoroutineScope scope = ViewModelScopes.scopeOf(model);
            // Launching in the view model's scope on the IO dispatcher keeps the fetch off the
            // main thread and lets it run past the view's lifetime.
            CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, new FetchTask(model, loadFile, null, 18), 2);
        }
        FileDetailBinding rootViews = this.binding;
        if (rootViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = rootViews.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
