package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A launcher registered with an activity's result registry (androidx' ActivityResultLauncher):
 * launch starts the contract's activity, the callback gets its parsed result. register is what an
 * activity's registerForResult(callback, contract) hands on to; it must run before the activity
 * is started, as androidx requires.
 */
public class ActivityResultLauncher extends androidx.activity.result.ActivityResultLauncher {
    public final androidx.activity.result.ActivityResultLauncher delegate;

    public ActivityResultLauncher(androidx.activity.result.ActivityResultLauncher delegate) {
        this.delegate = delegate;
    }

    public static ActivityResultLauncher register(ActivityResultCaller caller, ActivityResultCallback callback, ActivityResultContract contract) {
        return new ActivityResultLauncher(caller.registerForActivityResult(contract, callback));
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        this.delegate.launch(input, options);
    }

    @Override
    public void unregister() {
        this.delegate.unregister();
    }

    @Override
    public ActivityResultContract getContract() {
        return this.delegate.getContract();
    }
}
