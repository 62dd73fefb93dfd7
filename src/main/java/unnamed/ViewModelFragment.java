package unnamed;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * The share receiver's folder list (ShareReceiverActivity): the share-folder list fragment whose
 * model lists the folder in its PATH argument (the root lists the share index).
 */
public final class ViewModelFragment extends ShareFolderPickerFolderFragment {
    @Override
    public final void initViewModel() {
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        ViewModelResolver provider = new ViewModelResolver(store, factory, this.getDefaultViewModelCreationExtras());
        ModelClass clazz = ClassRefs.of(ShareFolderViewModel.class);
        String qualifiedName = clazz.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (ShareFolderViewModel) provider.getViewModel(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        ShareFolderViewModel vm = getViewModel();
        BaseBundle arguments = this.getArguments();
        String path = arguments != null ? arguments.getString("PATH") : null;
        vm.currentPath = path != null ? path : "";
    }
}
