package unnamed;

import android.app.Application;

/**
 * Adds nothing beyond the superclass constructor and the check on the application argument.
 */
public final class AppViewModel extends ViewModelBase {
    public AppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
