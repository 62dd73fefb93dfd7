package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.WeakHashMap;

/**
 * Shows the detail list for the fragment's local file and fills it from the view model's file
 * details.
 */
public final class LocalFileDetailFragment extends OfflineFileFragment {
    public FileListAdapter adapter;
    public InformationBinding binding;
    public final LazyViewModel viewModel;

    public LocalFileDetailFragment() {
        OwnerProducer fragmentProducer = new OwnerProducer(16, this);
        OwnerProducer ownerProducer = new OwnerProducer(17, fragmentProducer);
        LazyValue lazyValue = Lazies.lazyWithMode(LazyMode.NONE, ownerProducer);
        // The view model is created lazily on first getValue, so nothing touches it until
        // onCreateView runs.
        this.viewModel = new LazyViewModel(ClassRefs.of(LocalFileDetailViewModel.class), new LazyOwnerAccessor(lazyValue, 12), new FactoryProducer(16, this, lazyValue), new LazyOwnerAccessor(lazyValue, 13));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileListAdapter fileListAdapter;
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        this.binding = InformationBinding.inflateDirectory(inflater, container);
        // Orientation 2 is landscape; only then does the list get its own insets listener.
        if (getResources().getConfiguration().orientation == 2) {
            InformationBinding informationBinding = this.binding;
            if (informationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list = informationBinding.list;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WeakHashMap weakHashMap = ViewCompatTags.tags;
            WindowInsetsSupport.setInsetsListener(list, insetsListener);
        }
        Context context = getContext();
        LazyViewModel lazyViewModel = this.viewModel;
        // Skipped when the fragment has no context; the details observer and the load below still
        // run.
        if (context != null && (fileListAdapter = new FileListAdapter(0)) != null) {
            LocalFile localFile = this.localFile;
            if (localFile != null) {
                LocalFileDetailViewModel detailViewModel = (LocalFileDetailViewModel) lazyViewModel.getValue();
                // The first list is built at once with null details, so rows show before the
                // background fetch finishes.
                fileListAdapter.submitItems(LocalFileDetailViewModel.buildItems(context, localFile, null));
                this.adapter = fileListAdapter;
                InformationBinding informationBinding2 = this.binding;
                if (informationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ApiServiceFactory.setupLayoutManager(1, informationBinding2.list);
                InformationBinding informationBinding3 = this.binding;
                if (informationBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                informationBinding3.list.setAdapter(this.adapter);
                InformationBinding informationBinding4 = this.binding;
                if (informationBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null animator means the list does not animate changes when the fetched details
                // replace the first rows.
                informationBinding4.list.setItemAnimator(null);
            }
        }
        // Observing with the view lifecycle owner ends delivery when the view is destroyed, not
        // when the fragment is.
        ObservableData fileDetails = ((LocalFileDetailViewModel) lazyViewModel.getValue()).fileDetails;
        LifecycleOwner owner = getViewLifecycleOwner();
        ResultCallback callback = new ResultCallback(5, this);
        fileDetails.observe(owner, new ObserverAdapter(11, callback));
        LocalFile localFile2 = this.localFile;
        // With no local file set, no fetch is launched and the list stays empty.
        if (localFile2 != null) {
            LocalFileDetailViewModel loadViewModel = (LocalFileDetailViewModel) lazyViewModel.getValue();
            CoroutineScope scope = ViewModelScopes.scopeOf(loadViewModel);
            DispatcherType dispatcherType = CoroutineDispatchers.defaultDispatcher;
            // The fetch runs on the IO dispatcher in the view model's scope, so it outlives this
            // view but not the view model.
            CoroutineBuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new FetchTask(loadViewModel, localFile2, null, 13), 2);
        }
        InformationBinding informationBinding5 = this.binding;
        if (informationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = informationBinding5.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
