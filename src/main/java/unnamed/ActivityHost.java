package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

/**
 * The app's fragments' base (androidx Fragment); registerLauncher is the fragment's
 * registerForActivityResult under the name the screens call, which must run while the fragment
 * is not yet past created (onCreateView still qualifies).
 */
public class ActivityHost extends Fragment {

    public final ActivityLauncher registerLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        return ActivityLauncher.register(this, callback, contract);
    }
}
