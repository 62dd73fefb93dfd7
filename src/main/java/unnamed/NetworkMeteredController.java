/*
 * A work constraint controller with id 7 that applies to a WorkSpec whose j.a field equals 5. It
 * reads NetworkStatus values from the tracker passed to ConstraintRule and counts the constraint
 * as met only while the network is both connected and metered.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintRule {
    public final int constraintId;

    static {
        String tagWithPrefix = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    public NetworkMeteredController(ObservableCache tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.constraintId = 7;
    }

    @Override
    public final int getConstraintId() {
        return this.constraintId;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only work whose j.a field holds 5 is governed by this controller.
        return workSpec.j.a == 5;
    }

    @Override
    public final boolean isConstraintMet(Object o) {
        NetworkStatus value = (NetworkStatus) o;
        Intrinsics.checkNotNullParameter(value, "value");
        // Met only when there is a connection and it is metered; no connection or an
        // unmetered connection blocks the work.
        return value.connected && value.metered;
    }
}
