/*
 * Callback whose behavior is chosen by kind. Kind 0 takes an Outcome, writes it into the holder's
 * state when a holder exists, passes it to callback when one exists, and returns
 * UnitValue.INSTANCE. Any other kind adds callback to the holder's snapshot list and returns a
 * ListenerDisposable for the holder and callback; there the holder must be non-null.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ValueSetterCallback implements q12 {
    public final SnapshotHolder holder;
    public final q12 callback;
    public final int kind;

    public ValueSetterCallback(SnapshotHolder snapshotHolder, q12 function1, int i) {
        this.kind = i;
        this.holder = snapshotHolder;
        this.callback = function1;
    }

    @Override
    public final Object h(Object obj) {
        int i = this.kind;
        SnapshotHolder snapshotHolder = this.holder;
        q12 function1 = this.callback;
        switch (i) {
            case 0:
                Outcome outcome = (Outcome) obj;
                if (snapshotHolder != null) {
                    ((jf5) snapshotHolder.state).setValue(outcome);
                }
                if (function1 != null) {
                    function1.h(outcome);
                }
                return UnitValue.INSTANCE;
            default:
                SnapshotStateList snapshotStateList = snapshotHolder.list;
                snapshotStateList.add(function1);
                return new ListenerDisposable(5, snapshotHolder, function1);
        }
    }
}
