/*
 * Holds a ConnectivityManager and answers WorkSpec queries: b reports whether the spec's j.a()
 * value is non-null, c rejects any spec that b accepts, and a wraps a new BackgroundJobCoroutine,
 * given the constraints and this tracker, through sf7.b.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.work.impl.model.WorkSpec;

public final class NetworkConstraintTracker implements kt0 {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintTracker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean b(WorkSpec workSpec) {
        return workSpec.j.a() != null;
    }

    @Override
    public final boolean c(WorkSpec workSpec) {
        if (b(workSpec)) {
            // Any spec accepted by b is treated as an error here; every other spec is reported as
            // not constrained.
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final q70 a(bu0 constraints) {
        return sf7.b(new BackgroundJobCoroutine(constraints, this, null, 22));
    }
}
