// Library-internal roles merged into ScrollRunnable that nothing in the app constructs; kept aside, not built.
// (Kind 0's constructor (its case, a thread-priority wrapper, is back in ScrollRunnable); 1 ChangeCallbacks; 5 MaterialButton; 6 the
// font-callback copy TypefaceCallback's failure post; 10 SideSheetBehavior; default WebRTC's
// SurfaceTextureHelper. Kind 3 is an app role no file constructs: FolderBrowserFragment is not written;
// kind 4, LocalFileListFragment's, is back in ScrollRunnable.)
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
public final class ScrollRunnableLibraryCopies implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public ScrollRunnableLibraryCopies(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0 wraps a runnable, and argument is a thread priority.
     */
    public ScrollRunnableLibraryCopies(int argument, Runnable runnable) {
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
            case 1:
                ((ChangeCallbacks) target).onChanged(argument);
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

            case 5:
                MaterialButton button = (MaterialButton) target;
                int[] stateSet = MaterialButton.M0;
                // Here argument is the icon size passed straight to the button.
                button.setIconSize(argument);
                return;

            case 6:
                ((FontLoadCallback) target).onResult(argument);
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
