/*
 * Cases of ScrollRunnable waiting for their host classes to come into the build; each goes back into
 * ScrollRunnable's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

final class ScrollRunnablePendingCases {
    @Override
    public final void run() {
        switch (kind) {
        // kind 9: waits on ShareFolderFragment3
            case 9:
                ShareFolderFragment3 fragment6 = (ShareFolderFragment3) target;
                Context context6 = fragment6.getContext();
                if (context6 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context6, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment6.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

        }
    }

}
