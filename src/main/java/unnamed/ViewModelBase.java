package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * A ViewModel that knows the application (androidx' AndroidViewModel).
 */
public abstract class ViewModelBase extends AndroidViewModel {
    public ViewModelBase(Application application) {
        super(application);
    }
}
