/*
 * Cases of TaskRunnable2 that copy library internals (Compose's background text measurement and a
 * lazy-layout entry step); no app file constructs them. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.os.Trace;

import java.util.List;
import java.util.Map;

final class TaskRunnable2LibraryCopies {
    public final void run() {
            // kind picks the role and first through sixth hold its operands, cast per case; any
            // kind other than 0 and 1 falls through and returns without doing anything.
            switch (this.kind) {
                case 0: {
                    AnnotatedText annotatedText = (AnnotatedText) this.first;
                    LayoutDirection layoutDirection = (LayoutDirection) this.second;
                    List list = (List) this.third;
                    ListDescriptor listDescriptor = (ListDescriptor) this.fourth;
                    Density density = (Density) this.fifth;
                    FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) this.sixth;
                    // The trace section spans the whole measurement, and the outer finally ends it
                    // even when a snapshot step throws.
                    Trace.beginSection("BackgroundTextMeasurement");
                    try {
                        Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
                        MutableSnapshot mutableSnapshot = null;
                        // A nested mutable snapshot can only come from a current MutableSnapshot;
                        // a read-only current snapshot leaves mutableSnapshot null and reaches the
                        // exception below.
                        MutableSnapshot mutableSnapshot2 = currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null;
                        if (mutableSnapshot2 != null) {
                            mutableSnapshot = mutableSnapshot2.takeNestedMutableSnapshot(null, null);
                        }
                        if (mutableSnapshot == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        try {
                            // The measurement runs with the nested snapshot made current, and
                            // restoreCurrent puts the previous one back even if measure throws.
                            Snapshot previous = mutableSnapshot.makeCurrent();
                            try {
                                // A null list is replaced with EmptyList.INSTANCE before
                                // measuring.
                                new ViewModelLazy(listDescriptor, DialogUtils.resolve(annotatedText, layoutDirection), list == null ? EmptyList.INSTANCE : list, density, fontFamilyResolver).measure();
                            } finally {
                                Snapshot.restoreCurrent(previous);
                            }
                        } catch (Throwable th) {
                            // On failure the nested snapshot is disposed before the throwable is
                            // rethrown, so it is not left open.
                            mutableSnapshot.dispose();
                            throw th;
                        }
                        // A failed apply leaves the snapshot undisposed.
                        mutableSnapshot.apply().check();
                        mutableSnapshot.dispose();
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
                // Kind 1 only forwards its five operands to ViewModelLazy.applyEntry.
                case 1:
                    ((ViewModelLazy) this.first).applyEntry((ResultNode) this.second, (ResultNode) this.third, (ItemNode) this.fourth, (ItemNode) this.fifth, (Map.Entry) this.sixth);
                    return;
            }
    }
}
