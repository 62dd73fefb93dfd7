/*
 * A Runnable that carries an int argument and a target, and when run passes the argument to the
 * target in the way its kind selects. Kind 0 reports a status through the callback held by a
 * FolderDownloadHandler. Kind 1 notifies a list of InitListeners. Kinds 2 to 4 scroll or resize
 * views, and any other kind dispatches to a ClientConnection. The general constructor takes the
 * kind as given, while the list constructor fixes it to 1 and the position constructor fixes it to
 * 4.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarItemView;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask4 implements Runnable {

    public final int kind;
    public final Object target;
    public final int arg;

    public DispatchTask4(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Rejects a null list with a message, and copies it so that later changes to the caller's list
     * don't change who is notified.
     */
    public DispatchTask4(List initCallbacks, int loadState, Throwable throwable) {
        kind = 1;
        Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        target = new ArrayList(initCallbacks);
        arg = loadState;
    }

    public DispatchTask4(int x, PositionTarget callback) {
        kind = 4;
        arg = x;
        target = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The callback may be null, in which case nothing happens.
                StatusCallback statusCallback = (StatusCallback) ((FolderDownloadHandler) target).target;
                if (statusCallback != null) {
                    statusCallback.onStatus(arg);
                }
                break;
            case 1:
                ArrayList arrayList = (ArrayList) target;
                int size = arrayList.size();
                // A loadState of 1 calls onInitialized on every listener; any other value calls
                // onFailed on every listener.
                if (arg != 1) {
                    for (int i = 0; i < size; i++) {
                        ((InitListener) arrayList.get(i)).onFailed();
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        ((InitListener) arrayList.get(i)).onInitialized();
                    }
                }
                break;
            case 2:
                ((com.google.android.material.datepicker.MaterialCalendar) target).recyclerView.smoothScrollToPosition(arg);
                break;
            case 3:
                ((NavigationBarItemView) target).updateActiveIndicatorLayoutParams(arg);
                break;
            case 4:
                ((RecyclerView) target).smoothScrollToPosition(arg);
                break;
            default:
                ((ClientConnection) target).dispatch(arg);
                break;
        }
    }
}
