package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Merged lazy initialisers (the value of a Lazies.lazy/create). Kind 7: the error dialog lock of
 * ErrorMessageResolver, a coroutine Mutex (held from one call to a later click, and not
 * reentrant, so a second error on the main thread is kept out); kind 10: the error dialog lock of
 * EzSyncErrorMessages, a coroutine Mutex for the same reason; kind 11: EzSyncErrorMessages's handler, the
 * state flow of the last EzSync set-up error code (5009/5015/5020; null when none), which the
 * EzSync screens watch; kind 12: the EzSync viewer's preview state (FilePreviewViewModel), which
 * its text and file pages observe; kinds 21/22: the transfer task list's lock and main-thread
 * handler. The other kinds (2, 18) are built only by files still out of the build; each joins
 * this switch with its caller.
 */
public final class LockFactory implements Function0 {
    public final int kind;

    public LockFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                return MutexKt.Mutex(false);
            case 10:
                return MutexKt.Mutex(false);
            case 11:
                return StateFlowKt.MutableStateFlow(null);
            case 12:
                return new androidx.lifecycle.MutableLiveData<Object>();
            case 21:
                // The transfer task list's lock: held from a merge of changed rows until the list
                // shows them.
                return new java.util.concurrent.locks.ReentrantLock();
            case 22:
                // The transfer task list's handler, which retries a merge 100 ms later.
                return new android.os.Handler(android.os.Looper.getMainLooper());
            default:
                throw new IllegalArgumentException("LockFactory has no kind " + kind);
        }
    }
}
