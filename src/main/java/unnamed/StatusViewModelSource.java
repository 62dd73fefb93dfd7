package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

/**
 * What a screen (the NAS status screens: reboot, volume removal, firmware update; the file backup
 * path manager) supplies to its lazy view model: index 0 the factory, 1 the store, and any other
 * index the creation extras.
 */
public final class StatusViewModelSource implements Function0 {
    public final int index;
    public final ComponentActivity activity;

    public StatusViewModelSource(ComponentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
