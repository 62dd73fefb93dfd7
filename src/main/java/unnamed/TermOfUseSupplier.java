/*
 * Supplier that asks the TermOfUseActivity for its binding (mode 0), its view model (mode 1) or
 * its adapter (any other mode). It keeps no cache, so each invoke calls the factory method again.
 */
package unnamed;

import com.velveza.aidata.plus.settings.help.TermOfUseActivity;
import kotlin.jvm.functions.Function0;

public final class TermOfUseSupplier implements Function0 {
    public final int mode;
    public final TermOfUseActivity activity;

    public TermOfUseSupplier(TermOfUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                return this.activity.createBinding();
            }
            case 1: {
                return this.activity.createViewModel();
            }
            default: {
                return this.activity.createAdapter();
            }
        }
    }
}
