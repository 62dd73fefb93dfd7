package unnamed;

import android.app.Application;

/**
 * Implementation of a view model working with the app
 */
public final class AppViewModel extends ViewModelBase {

    /**
     * Constructor
     *
     * @param application application
     */
    public AppViewModel(Application application) {
        // Adds nothing beyond the base view model.
        super(application);
    }
}
