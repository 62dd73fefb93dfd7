/*
 * View model for settings whose repository field holds the MutableLiveData made by a lazy
 * initializer. The field initializer calls getValue, so the value is created when the view model
 * is constructed.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;
import kotlin.Lazy;

public final class SettingsViewModel extends AndroidViewModel {
    public final Lazy repositoryLazy = Lazies.lazy(new LazyInitializer(11));
    public final MutableLiveData repository = (MutableLiveData)this.repositoryLazy.getValue();

    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
