/*
 * Sets up the fragment's list view model by fetching a NasFileListViewModel from the fragment's
 * own ViewModelStore under a class-derived key, then seeding its path from the "PATH" argument.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class BundleArgsFragment extends ShareFolderPickerFolderFragment {
    @Override
    public final void initViewModel() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelResolver provider = new ViewModelResolver(viewModelStore, factory, getDefaultViewModelCreationExtras());
        ModelClass modelClass = ClassRefs.of(NasFileListViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built and they are
        // rejected.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the qualified name, so repeated calls against the
        // same store ask for the same entry.
        this.viewModel = (BaseFileListViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        BaseFileListViewModel fileListViewModel = getViewModel();
        BaseBundle bundle = getArguments();
        // With no arguments bundle the path is null, and getString also gives null when the PATH
        // key is absent.
        fileListViewModel.path = bundle != null ? bundle.getString("PATH") : null;
    }
}
