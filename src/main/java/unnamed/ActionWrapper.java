/*
 * Wraps one of several deferred actions as a Kotlin Function0, and invoke picks by kind what to do
 * with target: run a Runnable, call a Callable, build the server-list view binding for a
 * ServerListActivity, or hand back a ViewParent. invoke casts target without checking it, so a
 * kind and target that don't match only fail with ClassCastException once invoked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Object target;

    public ActionWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ((Runnable) this.target).run();
                // Function0 must return a value, and a Runnable yields none, so the shared unit
                // instance stands in.
                return UnitValue.INSTANCE;
            case 2:
                try {
                    return ((Callable) this.target).call();
                } catch (Exception e) {
                    // checked exceptions are passed on unchanged
                    throw sneakyThrow(e);
                }
            case 12:
                ServerListActivity serverListActivity = (ServerListActivity) this.target;
                int i3 = ServerListActivity.DEFAULT_FLAGS;
                View viewInflate = serverListActivity.getLayoutInflater().inflate(R.layout.activity_login_list, (ViewGroup) null, false);
                // i4 tracks the id being looked up, so the error message below names the first
                // view that was missing.
                int i4 = R.id.custom_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.custom_toolbar);
                if (toolbar != null) {
                    i4 = R.id.recyclerView_serverList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerView_serverList);
                    if (recyclerView != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root must be
                        // one.
                        return new LoginListBinding((LinearLayout) viewInflate, toolbar, recyclerView);
                    }
                }
                String resourceName = viewInflate.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 10:
                return (ViewParent) this.target;
            default:
                // Any kind other than 1, 2, 10 or 12 fails here.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * The cast to E is erased, so the original throwable is thrown unchanged and no checked
     * exception has to be declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e), and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
