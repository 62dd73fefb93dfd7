package unnamed;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * TransferIntentionManager's observer of the app's process lifecycle (Global registers it): each
 * time the app comes to the foreground the transfers that may run start again
 * (startTransferServicesIfNeeded), as the "File transfers paused" notice asks ("Open the app to
 * continue"): the system may refuse the transfer services while the app is in the background.
 */
public final class ServiceNotifier implements DefaultLifecycleObserver {
    public final TransferIntentionManager manager;
    public final Context context;

    public ServiceNotifier(TransferIntentionManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        TransferIntentionManager.startTransferServicesIfNeeded(context);
    }
}
