package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Looks view models up in a store by key (androidx' ViewModelProvider): getViewModel returns the
 * one stored under the key, made by the factory with the extras when there is none yet.
 */
public final class ViewModelResolver {
    public final ViewModelProvider provider;

    public ViewModelResolver(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public final ViewModel getViewModel(KClass modelClass, String key) {
        return this.provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
