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

/**
 * One class covering many callback roles; kind picks the behaviour and the type of target.
 */
public final class MultiplexedCallback implements e82, MenuActionListener, cq3, im0,
        za6, Completion, hn4, do5, u66, ValueCallback2 {

    public final int kind;
    public Object target;

    public MultiplexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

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

    public MultiplexedCallback(int kind) {
        this.kind = kind;
        // Kind 20 leaves target null; kinds other than 13 and 20 get a false boolean state holder.
        switch (kind) {
            case 13:
                this.target = Lazies.of(new ServiceFactory(this));
                return;
            case 20:
                return;
            default:
                this.target = androidx.compose.runtime.d.g(Boolean.FALSE);
                return;
        }
    }

    public MultiplexedCallback(float minValue, hi baseline) {
        this.kind = 16;
        int LocalSize = t66.a;
        final Object waiter;
        // The waiter type depends on whether a baseline is supplied.
        if (baseline != null) {
            waiter = new ra3(minValue, baseline);
        } else {
            waiter = new MultiAdapter(minValue);
        }
        this.target = new s64(waiter);
    }

    private void ignoreMenu(ActionMenuView2 actionMenu) {
    }

    @Override
    public void onPageSelected(int i) {
        ShareFolderFullScreenActivity shareFolderFullScreenActivity = (ShareFolderFullScreenActivity) this.target;
        int pageCount = ShareFolderFullScreenActivity.pageCount;
        List folders = FolderTypes.all;
        shareFolderFullScreenActivity.runTask(new ActivityTask(shareFolderFullScreenActivity, 15));
    }

    @Override
    public void onClose() {
        ((s64) this.target).getClass();
    }

    @Override
    public hi evaluate(long j, hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).c(j, hiVar, hiVar2, hiVar3);
    }

    @Override
    public void accept(Object o) {
        Void unused = (Void) o;
        ((UpdateSession) ((CallbackHolder) this.target).target).task.refresh();
    }

    @Override
    public void showWakeOnLanDialog(NasLoginInfoEntity nasLoginInfoEntity) {
        Activity activity = (Activity) this.target;
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.confirmation), true, activity.getString(R.string.wake_on_lan), activity.getString(R.string.cancel), activity.getString(R.string.ok), new DialogClickListener2(18), new MainExitDialogListener(18, nasLoginInfoEntity));
    }

    @Override
    public long currentTime() {
        return ((TimeRecord) this.target).time;
    }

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
                k44 listener = (k44) ((LazyViewModel) this.target).menuListener;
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

    @Override
    public void onRequestStateChanged(OperationState operationState) {
        AppHelper helper = ((FolderScreenState) this.target).helper;
        helper.getClass();
        ((ShareFolderListBinding) helper.holder).bind(operationState instanceof FileOperationState ? (FileOperationState) operationState : null, new StateAction(5, operationState));
    }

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

    @Override
    public void refresh() {
        switch (kind) {
            case 9:
                // Kind 9 posts to the main looper, so the refresh runs later on the UI thread.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(2, this));
                break;
            default:
                ((AppHelper) this.target).reload();
                break;
        }
    }

    @Override
    public hi interpolate(long j, hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).k(j, hiVar, hiVar2, hiVar3);
    }

    @Override
    public hi blend(hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).l(hiVar, hiVar2, hiVar3);
    }

    @Override
    public long measure(hi hiVar, hi hiVar2, hi hiVar3) {
        return ((s64) this.target).m(hiVar, hiVar2, hiVar3);
    }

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

    @Override
    public void onError(Exception exc) {
        Continuation2 continuation = (Continuation2) this.target;
        // A failure is delivered only while the continuation is active, so it resumes once at
        // most.
        if (continuation.isActive()) {
            continuation.resume(new FailureMarker());
        }
    }
}
