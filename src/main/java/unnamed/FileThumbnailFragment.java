/*
 * Builds the information screen of one folder: its thumbnail, a list filled at once from the
 * folder alone, and a background load whose answer reaches the view model's stateView.
 * onCreateView does every step in order: inflate the binding, add insets handling in landscape,
 * fill and attach the adapter, observe stateView on the view lifecycle, then launch the load on
 * the IO dispatcher. The binding, the adapter and the lazily created view model are shared between
 * these steps. The observer is in place before the load starts.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

/**
 * The information page of a share-folder folder: its rows at once, then again with the folder's
 * size and what it holds once the NAS has counted them (get_properties with its progress; the
 * answer comes through ThumbnailViewModel.stateView to SwitchLambda kind 15).
 */
public final class FileThumbnailFragment extends ContentFragment {
    /**
     * Set by onCreateView; each later read checks it and throws an uninitialized-property error if
     * it is still null.
     */
    public InformationBinding binding;
    /**
     * Stays null when there is no context or no folder, and then the list gets no adapter.
     */
    public ShareFolderInformationAdapter adapter;
    /**
     * Created on first getValue through a provider scoped to this fragment, so the same instance
     * serves each new view of the fragment.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(ThumbnailViewModel.class));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = InformationBinding.inflateDirectory(inflater, container);
        // Orientation 2 is landscape; only then does the list get an insets listener.
        if (this.getResources().getConfiguration().orientation == 2) {
            InformationBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list = current.list;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WindowInsetsHelper.setOnApplyWindowInsetsListener(list, insetsListener);
        }
        ShareFolderFile file = this.folderFile;
        if (file != null) {
            InformationBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With no folder the thumbnail keeps whatever the layout gives it.
            current.thumbnail.setImageResource(file.getThumbnail());
        }
        Context context = this.getContext();
        kotlin.Lazy lazyViewModel = this.viewModel;
        if (context != null) {
            ShareFolderInformationAdapter listAdapter = new ShareFolderInformationAdapter();
            ShareFolderFile folder = this.folderFile;
            if (folder != null) {
                ThumbnailViewModel value = (ThumbnailViewModel) lazyViewModel.getValue();
                // The null third argument builds the first rows without the counted size and
                // contents, which come later through stateView.
                listAdapter.setItems(ThumbnailViewModel.buildItems(context, folder, null));
                this.adapter = listAdapter;
                InformationBinding layoutBinding = this.binding;
                if (layoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ApiServiceFactory.setupLinearLayout(1, layoutBinding.list);
                InformationBinding adapterBinding = this.binding;
                if (adapterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adapterBinding.list.setAdapter(this.adapter);
                InformationBinding animatorBinding = this.binding;
                if (animatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no item animator, the list does not animate when its rows are replaced by
                // the later answer.
                animatorBinding.list.setItemAnimator(null);
            }
        }
        MutableLiveData stateView = ((ThumbnailViewModel) lazyViewModel.getValue()).stateView;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        SwitchLambda handler = new SwitchLambda(15, this);
        // Observed with the view lifecycle owner, so the handler stops at onDestroyView and a
        // fresh observer is added for the next view.
        stateView.observe(viewLifecycleOwner, new ObserverAdapter(27, handler));
        ShareFolderFile loadedFile = this.folderFile;
        if (loadedFile != null) {
            ThumbnailViewModel value = (ThumbnailViewModel) lazyViewModel.getValue();
            // The load runs in the view model's scope on the IO dispatcher, so it is tied to the
            // view model rather than this view; it starts only when a folder is set.
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new AppSuspendLambda(value, loadedFile, null, 19));
        }
        InformationBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = rootBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
