/*
 * Members of MultiplexedCallback that copy library internals (Compose fling decay and animation
 * specs, state holders, AppCompat action-menu callbacks, a Room event cleanup, a view group's
 * child removal); no app file constructs these kinds. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import androidx.recyclerview.widget.RecyclerView;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import java.util.List;

final class MultiplexedCallbackLibraryCopies {
    // kind 12: library copy (Compose fling decay; x21, sg5, ka1, gu1 unrenamed)
    public MultiplexedCallback(x21 density) {
        this.kind = 12;
        float friction = sg5.a;
        ka1 event = new ka1();
        event.a = friction;
        float pixelDensity = density.getDensity();
        float ignored = gu1.a;
        // The deceleration scales with density: 386.0878 × 160 × 0.84 × density, or about 51890 at
        // density 1.
        event.b = pixelDensity * 386.0878F * 160.0F * 0.84F;
        this.target = event;
    }

    // kind 16: library copy (Compose animation spec; hi, ra3, s64, t66 unrenamed)
    public MultiplexedCallback(float minValue, hi baseline) {
        this.kind = 16;
        int LocalSize = t66.a;
        final Object waiter;
        // The waiter type depends on whether a baseline is supplied.
        if (baseline != null) {
            waiter = new ra3(minValue, baseline);
        } else {
            waiter = new SettingChoiceCallbacks(minValue);
        }
        this.target = new s64(waiter);
    }

    // library copy (AppCompat action menu)
    private void ignoreMenu(ActionMenuView2 actionMenu) {
    }

    // library copy (s64)
    @Override
    public void onClose() {
        ((s64) this.target).getClass();
    }

    // library copy (s64)
    @Override
    public hi evaluate(long j, hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).c(j, hiVar, hiVar2, hiVar3);
    }

    // library copy (AppCompat action menu; k44)
    @Override
    public boolean onMenuItemSelected(ActionMenuView2 actionMenu, MenuItem menuItem) {
        // Only kind 2 can handle an item, and only when its listener is set; every other kind
        // returns false.
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 10:
            case 14:
            case 16:
            case 18:
            case 21:
                return false;
            case 2:
                k44 listener = (k44) ((ViewModelLazy) this.target).menuListener;
                if (listener != null) {
                    return listener.onMenuItemClick(menuItem);
                }
                return false;
            case 7:
            case 11:
            case 17:
            case 19:
            case 20:
            default:
                return false;
            case 9:
            case 12:
            case 13:
            case 15:
                return false;
        }
    }

    // library copy (cg1, yq4 unrenamed)
    @Override
    public Object deleteOldEvents() {
        yq4 store = (yq4) (cg1) this.target;
        // The cutoff is the current clock reading minus the configured retention period; events
        // older than that are deleted.
        long cutoff = store.W.g() - store.Y.d;
        SQLiteDatabase database = store.d();
        // The delete and its commit happen in one transaction; the count is returned only on
        // success.
        database.beginTransaction();
        try {
            int delete = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            return Integer.valueOf(delete);
        } finally {
            database.endTransaction();
        }
    }

    // library copy (s64)
    @Override
    public hi interpolate(long j, hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).k(j, hiVar, hiVar2, hiVar3);
    }

    // library copy (s64)
    @Override
    public hi blend(hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).l(hiVar, hiVar2, hiVar3);
    }

    // library copy (s64)
    @Override
    public long measure(hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).m(hiVar, hiVar2, hiVar3);
    }

    // library copy (AppCompat action menu; gx5)
    @Override
    public void onMenuDismissed(ActionMenuView2 actionMenu) {
        switch (kind) {
            case 2:
                return;
            default:
                gx5 gx5Var = (gx5) this.target;
                Window.Callback callback = gx5Var.b;
                // Closes the panel if it is showing, otherwise opens it only when prepare accepts
                // it.
                if (gx5Var.a.a.p()) {
                    callback.onPanelClosed(108, actionMenu);
                    return;
                } else if (callback.onPreparePanel(0, null, actionMenu)) {
                    callback.onMenuOpened(108, actionMenu);
                    return;
                } else {
                    return;
                }
        }
    }

    // library copy (view group child removal)
    public void removeChildAt(int index) {
        RecyclerView rc = (RecyclerView) this.target;
        View child = rc.getChildAt(index);
        if (child != null) {
            // The child is detached from the recycler's own tracking before the view is removed.
            rc.s(child);
            child.clearAnimation();
        }
        rc.removeViewAt(index);
    }
    // @@MEMBERS@@
}
