/*
 * Members of MultiplexedCallback waiting for their host classes to come into the build; each goes
 * back into MultiplexedCallback (with its interface) when its host comes in. Moved verbatim; not
 * built (stays out).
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

final class MultiplexedCallbackPendingCases {
    // kinds 13/20/other: waits on ServiceFactory (not in the tree), androidx.compose.runtime.d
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

    // waits on CallbackHolder, UpdateSession (not in the tree)
    @Override
    public void accept(Object o) {
        Void unused = (Void) o;
        ((UpdateSession) ((CallbackHolder) this.target).target).task.refresh();
    }

    // waits on TimeRecord (not in the tree)
    @Override
    public long currentTime() {
        return ((TimeRecord) this.target).time;
    }

    // waits on LaunchLoginCallbacks, OperationState, FileOperationState, FolderScreenState, ShareFolderListBinding, StateAction
    @Override
    public void onRequestStateChanged(OperationState operationState) {
        LaunchLoginCallbacks helper = ((FolderScreenState) this.target).helper;
        helper.getClass();
        ((ShareFolderListBinding) helper.holder).bind(operationState instanceof FileOperationState ? (FileOperationState) operationState : null, new StateAction(5, operationState));
    }

    // waits on LaunchLoginCallbacks.reload() (the built LaunchLoginCallbacks has none) and a refresh() interface
    // that MultiplexedCallback implements
    @Override
    public void refresh() {
        switch (kind) {
            case 9:
                // Kind 9 posts to the main looper, so the refresh runs later on the UI thread.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(2, this));
                break;
            default:
                ((LaunchLoginCallbacks) this.target).reload();
                break;
        }
    }

    // waits on FailureMarker (not in the tree)
    @Override
    public void onError(Exception exc) {
        Continuation2 continuation = (Continuation2) this.target;
        // A failure is delivered only while the continuation is active, so it resumes once at
        // most.
        if (continuation.isActive()) {
            continuation.resume(new FailureMarker());
        }
    }
    // @@MEMBERS@@
}
