package unnamed;

import com.velveza.aidata.plus.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Blocks launched on a screen's scope, chosen by kind: 26 (LaunchLoginCallbacks's login step, on the IO
 * dispatcher) starts again the transfers and backups that waited for a login.
 */
public final class ActivityCoroutine implements Function2<Object, Object, Object> {
    public final int kind;
    public final MainActivity activity;

    public ActivityCoroutine(int kind, MainActivity activity, Object completion) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind != 26) {
            throw new IllegalArgumentException("ActivityCoroutine kind " + this.kind);
        }
        TransferIntentionManager.startTransferServicesIfNeeded(this.activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
