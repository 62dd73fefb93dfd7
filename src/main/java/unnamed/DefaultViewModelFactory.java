/*
 * A ViewModel factory whose three create overloads all end in the Class-only one. The model-class
 * form maps to a Java class, the extras form drops its extras, and ViewModelInstantiator builds
 * the instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public class DefaultViewModelFactory implements ViewModelProvider.Factory {

    public static DefaultViewModelFactory instance;

    @Override
    public ViewModel create(Class cls) {
        return ViewModelInstantiator.instantiate(cls);
    }

    @Override
    public final ViewModel create(ModelClass modelClass, ExtrasBundle extras) {
        return create(ClassMapper.toJavaClass(modelClass), extras);
    }

    @Override
    public ViewModel create(Class cls, ExtrasBundle extras) {
        return create(cls);
    }
}
