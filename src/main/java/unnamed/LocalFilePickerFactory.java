/*
 * ValueProvider whose create() result depends on a kind fixed at construction. Kind 0 fetches or
 * creates a LocalFilePickerViewModel from the activity's ViewModelStore and gives it the activity
 * config. Kind 1 clears the activity's pending dialog and returns Unit. Any other kind returns a
 * ListDecoration whose adapter is a new LocalFilePickerAdapter for the activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;

public final class LocalFilePickerFactory implements ValueProvider {

    public final int kind;
    public final BaseLocalFilePickerActivity activity;

    public LocalFilePickerFactory(BaseLocalFilePickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object create() {
        BaseLocalFilePickerActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = BaseLocalFilePickerActivity.DEFAULT_MODE;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                // The resolver is built from the activity's own store, default factory and
                // creation extras, so lookups are scoped to this activity's store.
                ViewModelResolver provider = new ViewModelResolver(viewModelStore, factory, activity.getDefaultViewModelCreationExtras());
                ModelClass kClass = ClassRefs.of(LocalFilePickerViewModel.class);
                String canonicalName = kClass.canonicalName();
                // Classes without a canonical name (local or anonymous) are rejected before any
                // lookup.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is a fixed prefix plus the canonical name, so every lookup for this
                // class in the same store uses one key.
                LocalFilePickerViewModel mViewModel = (LocalFilePickerViewModel) provider.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                // The config is assigned again on every create, including when an existing view
                // model is returned.
                mViewModel.config = activity.getConfig();
                return mViewModel;
                
            case 1:
                activity.pendingDialog = null;
                return UnitValue.INSTANCE;
                
            default:
                int i2 = BaseLocalFilePickerActivity.DEFAULT_MODE;
                ListDecoration decoration = new ListDecoration();
                decoration.adapter = new LocalFilePickerAdapter(activity);
                return decoration;
        }
    }
}
