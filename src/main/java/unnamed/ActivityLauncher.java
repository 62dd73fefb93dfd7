package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A result launcher registered by a fragment (androidx' ActivityResultLauncher, as
 * Fragment.registerForActivityResult returns it); a fragment's k0(callback, contract) hands on to
 * register, which must run before the fragment is created.
 */
public class ActivityLauncher extends ActivityResultLauncher {
    public ActivityLauncher(androidx.activity.result.ActivityResultLauncher delegate) {
        super(delegate);
    }

    public static ActivityLauncher register(ActivityResultCaller caller, ActivityResultCallback callback, ActivityResultContract contract) {
        return new ActivityLauncher(caller.registerForActivityResult(contract, callback));
    }
}
