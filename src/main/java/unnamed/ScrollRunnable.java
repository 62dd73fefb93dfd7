package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import org.webrtc.SurfaceTextureHelper;

/**
 * One runnable for several deferred actions chosen by kind; target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public ScrollRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0 wraps a runnable, and argument is a thread priority.
     */
    public ScrollRunnable(int argument, Runnable runnable) {
        this.kind = 0;
        this.argument = argument;
        this.target = runnable;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object target = this.target;

        switch (kind) {
            case 0:
                Runnable runnable = (Runnable) target;
                // The priority is set on the running thread and not restored afterwards.
                android.os.Process.setThreadPriority(argument);
                runnable.run();
                return;

            case 1:
                ((ChangeCallbacks) target).onChanged(argument);
                return;

            case 2:
                EzSyncFileListFragment fragment1 = (EzSyncFileListFragment) target;
                // A null context skips the scroll.
                Context context1 = fragment1.B();
                if (context1 != null) {
                    // An offset of 8 in unit code 1, converted to pixels, keeps the item that far
                    // from the list's start edge.
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context1, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment1.layoutManager;
                    if (layoutManager != null) {
                        // Here argument is the adapter position to scroll to.
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 3:
                FolderBrowserFragment fragment2 = (FolderBrowserFragment) target;
                Context context2 = fragment2.B();
                if (context2 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context2, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment2.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 4:
                LocalFileListFragment fragment3 = (LocalFileListFragment) target;
                Context context3 = fragment3.B();
                if (context3 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context3, 1, 8.0F);
                    // This case reads the grid layout manager field rather than layoutManager.
                    LinearLayoutManager layoutManager = fragment3.gridLayoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 5:
                MaterialButton button = (MaterialButton) target;
                int[] stateSet = MaterialButton.M0;
                // Here argument is the icon size passed straight to the button.
                button.setIconSize(argument);
                return;

            case 6:
                ((FontLoadCallback) target).onResult(argument);
                return;

            case 7:
                ShareFolderFragment fragment4 = (ShareFolderFragment) target;
                Context context4 = fragment4.B();
                if (context4 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context4, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment4.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 8:
                ShareFolderListFragment fragment5 = (ShareFolderListFragment) target;
                Context context5 = fragment5.B();
                if (context5 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context5, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment5.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 9:
                ShareFolderPickerFragment fragment6 = (ShareFolderPickerFragment) target;
                Context context6 = fragment6.B();
                if (context6 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context6, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment6.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 10:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                // The view is held through a reference that may be cleared; then nothing is done.
                Reference ref = behavior.k0;
                View view = (ref != null) ? (View) ref.get() : null;
                if (view != null) {
                    behavior.z(view, argument, false);
                    return;
                }
                return;

            default:
                // Every kind not listed above, including unknown values, lands here.
                SurfaceTextureHelper.f((SurfaceTextureHelper) target, argument);
        }
    }
}
