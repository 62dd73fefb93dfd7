/*
 * Shows the details of an offline local file as a list of information rows. onCreateView inflates
 * the binding, adds an insets listener to the list in landscape, and, when a context and localFile
 * exist, fills an InformationItemAdapter with rows built from the file and attaches it to the
 * list. It then observes the view model's fileDetails through a callback bound to this fragment
 * and launches a background load for the same file, so later results reach the screen through that
 * observer.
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

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Dispatchers;

public final class LocalFileDetailFragment extends OfflineFileFragment {
    public InformationItemAdapter adapter;
    public InformationBinding binding;
    /**
     * Built from the fragment's view model store, default factory and creation extras, so every
     * getValue call below returns the same instance held in that store.
     */
    public final ViewModelLazy viewModel;

    public LocalFileDetailFragment() {
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(LocalFileDetailViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InformationItemAdapter fileListAdapter;
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        this.binding = InformationBinding.inflateDirectory(inflater, container);
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE; only in landscape does the list get the
        // insets listener.
        if (getResources().getConfiguration().orientation == 2) {
            InformationBinding informationBinding = this.binding;
            if (informationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list = informationBinding.list;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WindowInsetsHelper.setOnApplyWindowInsetsListener(list, insetsListener);
        }
        Context context = getContext();
        ViewModelLazy lazyViewModel = this.viewModel;
        if (context != null && (fileListAdapter = new InformationItemAdapter()) != null) {
            LocalFile localFile = this.localFile;
            // Without a localFile the list gets no adapter, yet the observer below is still
            // registered.
            if (localFile != null) {
                LocalFileDetailViewModel detailViewModel = (LocalFileDetailViewModel) lazyViewModel.getValue();
                // The first rows are built right away from the file, before the background load
                // further down finishes.
                fileListAdapter.setItems(LocalFileDetailViewModel.buildItems(context, localFile, null));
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
                // With no item animator, updates that arrive from the observer are applied without
                // change animations.
                informationBinding4.list.setItemAnimator(null);
            }
        }
        // Observed with the view lifecycle owner, so delivery stops when this view is destroyed
        // even if the fragment itself lives on.
        MutableLiveData fileDetails = ((LocalFileDetailViewModel) lazyViewModel.getValue()).fileDetails;
        LifecycleOwner owner = getViewLifecycleOwner();
        MultiActionFunction callback = new MultiActionFunction(5, this);
        fileDetails.observe(owner, new ObserverAdapter(11, callback));
        LocalFile localFile2 = this.localFile;
        if (localFile2 != null) {
            LocalFileDetailViewModel loadViewModel = (LocalFileDetailViewModel) lazyViewModel.getValue();
            CoroutineScope scope = ViewModelScopes.scopeOf(loadViewModel);
            // FetchTask for this file runs on the IO dispatcher in a scope taken from the view
            // model, not from the view.
            CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, new FetchTask(loadViewModel, localFile2, null, 13), 2);
        }
        InformationBinding informationBinding5 = this.binding;
        if (informationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding's root layout becomes the fragment's view; the binding field keeps a
        // reference to it.
        ConstraintLayout root = informationBinding5.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
