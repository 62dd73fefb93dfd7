package unnamed;

import java.util.ArrayList;

/**
 * The login screens whose view exists now (LoginFragment adds itself in onCreateView and takes
 * itself out in onDestroyView). Ready means the app is logged in to a NAS already, so a login
 * screen shown again does not log in by itself.
 */
public final class FragmentTracker {
    public static FragmentTracker instance;
    public final ArrayList fragments = new ArrayList();

    public final boolean isReady() {
        return AppConfig.loginInfo != null;
    }
}
