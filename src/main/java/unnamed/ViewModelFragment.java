package unnamed;

import android.os.BaseBundle;

public final class ViewModelFragment extends ShareFolderFragment3 {
    @Override
    public final void initViewModel() {
        ModelStore store = this.getViewModelStore();
        ViewModelOwner factory = this.getViewModelOwner();
        ModelProvider provider = ErrorFactory.createProvider(factory, "factory", store, factory, this.getDefaultExtras());
        ModelClass clazz = ClassRefs.of(ShareReceiverViewModel.class);
        String qualifiedName = clazz.qualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (ShareFolderViewModel) provider.get(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        ShareFolderViewModel vm = getViewModel();
        BaseBundle arguments = this.arguments;
        vm.path = arguments != null ? arguments.getString("PATH") : null;
    }
}
