/*
 * Defers work to a later run. Kinds 2, 4, 7, 8 and 9 scroll a fragment's list so the item at
 * argument sits a fixed offset from the start, and kind 0 runs a wrapped Runnable at a thread
 * priority. Kind, target and argument are fixed at construction, so every run repeats the same
 * action.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * One runnable for several deferred actions chosen by kind; target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException when run. Kinds 2, 7, 8 and 9 scroll
 * a file list to a position (argument); the library roles merged here are kept aside in
 * ScrollRunnableLibraryCopies.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Parameter order is argument, kind, target, which differs from the field order.
     */
    public ScrollRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object target = this.target;

        // Any kind other than 0, 2, 4, 7, 8 or 9 reaches default and throws
        // IllegalArgumentException when run, not when constructed.
        switch (kind) {
            case 2:
                EzSyncFileListFragment fragment1 = (EzSyncFileListFragment) target;
                Context context1 = fragment1.getContext();
                // Fragment.getContext is null while the fragment is detached; the scroll is then
                // skipped without error.
                if (context1 != null) {
                    // The offset is 8.0 converted by dimensionToPixels and truncated to int.
                    // scrollToPositionWithOffset then places the item at argument that many pixels
                    // from the list's start edge.
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context1, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment1.layoutManager;
                    // Also skipped when the fragment has no layout manager yet.
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 4:
                LocalFileListFragment fragment3 = (LocalFileListFragment) target;
                Context context3 = fragment3.getContext();
                if (context3 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context3, 1, 8.0F);
                    // This case reads gridLayoutManager, used here through the LinearLayoutManager
                    // type for the same offset scroll.
                    LinearLayoutManager layoutManager = fragment3.gridLayoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 9:
                ShareFolderPickerFolderFragment fragment6 = (ShareFolderPickerFolderFragment) target;
                Context context6 = fragment6.getContext();
                if (context6 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context6, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment6.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 8:
                ShareFolderListFragment fragment5 = (ShareFolderListFragment) target;
                Context context5 = fragment5.getContext();
                if (context5 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context5, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment5.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 7:
                ShareFolderFragment fragment4 = (ShareFolderFragment) target;
                Context context4 = fragment4.getContext();
                if (context4 != null) {
                    int pixels = (int) ApiServiceFactory.dimensionToPixels(context4, 1, 8.0F);
                    LinearLayoutManager layoutManager = fragment4.gridLayoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(argument, pixels);
                    }
                }
                return;

            case 0:
                Runnable runnable = (Runnable) target;
                // Changes the priority of whichever thread runs this, and it stays changed after
                // the wrapped runnable returns; argument goes straight to
                // Process.setThreadPriority.
                android.os.Process.setThreadPriority(argument);
                runnable.run();
                return;

            default:
                throw new IllegalArgumentException("unknown ScrollRunnable kind " + kind);
        }
    }
}
