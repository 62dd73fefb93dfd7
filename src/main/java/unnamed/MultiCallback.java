package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One class serves many listener interfaces; kind chooses the behaviour where a method has more
 * than one, and target is cast to the type that branch expects.
 */
public final class MultiCallback implements ValueCallback2, NodeClickListener, ValueConsumer, OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        throw new IllegalArgumentException("MultiCallback kind " + this.kind + " waits in MultiCallbackPendingCases");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Stores the insets and hands them to each child of a RecyclerView, then consumes them so
        // they stop there.
        RequestHolder ShareFolderMainViewModel = (RequestHolder) this.target;
        if (view instanceof RecyclerView) {
            ShareFolderMainViewModel.insets = windowInsetsCompat;
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(i), windowInsetsCompat);
            }
        }
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onNodeSelected(BreadCrumbNode BreadCrumbNode) {
        throw new IllegalArgumentException("MultiCallback kind " + this.kind + " waits in MultiCallbackPendingCases");
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        throw new IllegalArgumentException("MultiCallback kind " + this.kind + " waits in MultiCallbackPendingCases");
    }
}
