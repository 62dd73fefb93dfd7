package unnamed;

import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * One class serving many callback interfaces; kind decides how first and second are cast, so each
 * constructor must pair them consistently. The share sheet's roles (ShareListCallback,
 * ShareAppCallback) come back here with their hosts from MultiActionListenerPendingCases; the
 * library roles merged here are kept aside in MultiActionListenerLibraryCopies.
 */
public final class MultiActionListener implements ShareListCallback, ShareAppCallback {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onListSelected(List list) {
        throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
    }

    @Override
    public void onAppSelected(final ResolveInfo resolveInfo, final List list) {
        throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
    }
}
