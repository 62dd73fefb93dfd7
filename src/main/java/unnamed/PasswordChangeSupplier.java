/*
 * Supplies one of three view-model ingredients taken from the password-change activity, chosen by
 * index. Index 0 gives the default factory, 1 gives the view-model store, and any other value
 * gives the default creation extras. The activity is read on every invoke, so the result reflects
 * its state at call time.
 */
package unnamed;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordChangeSupplier extends Lambda implements Function0 {
    public final int index;
    public final PasswordChangeActivity activity;

    public PasswordChangeSupplier(PasswordChangeActivity activity, int index) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PasswordChangeActivity passwordChangeActivity = this.activity;
        switch (this.index) {
            case 0:
                return passwordChangeActivity.getDefaultViewModelProviderFactory();
            case 1:
                return passwordChangeActivity.getViewModelStore();
            default:
                return passwordChangeActivity.getDefaultViewModelCreationExtras();
        }
    }
}
