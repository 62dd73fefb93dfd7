/*
 * A measure node that measures its child and, on ordinary passes, turns the measured size and
 * constraints into a key and content through a combining function, then pushes a changed key into
 * shared state. Content is committed while holding a lock taken without waiting; if the lock is
 * busy the content is parked as pending instead. The lookahead flag sticks until reset clears it,
 * and the node always reports the child's own size together with a placement action.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class DelayedMeasureNode extends AbstractMeasurePolicy implements MeasureModifier {
    public Combiner subcomposer;
    public BackupSession stateHolder;
    public boolean needsMeasure;
    public ScopeHelper scopeHelper;
    
    @Override
    public final LayoutResult measure(ResultFactory scope, MeasureTarget measurable, long constraints) {
        PlacedContent placeable = measurable.measureFor(constraints);
        // The key update runs on every non-lookahead pass, and on a lookahead pass only while no
        // earlier lookahead has set the flag.
        if (!scope.isLookingAhead() || !needsMeasure) {
            int width = placeable.width;
            int height = placeable.height;
            // Width in the high 32 bits, height in the low 32 bits
            long packedSize = (height & 0xffffffffL) | ((long) width << 32);
            ResultPair contentAndResult = (ResultPair) subcomposer.combine(new PackedKey(packedSize), new ConstraintUtils(constraints));
            BackupSession sharedState = stateHolder;
            LookupKey key = (LookupKey)contentAndResult.key;
            Object content = contentAndResult.value;
            // Equal keys skip all work, so repeated measurements at the same size leave the shared
            // state untouched.
            if (!Intrinsics.areEqual(sharedState.currentKey(), key)) {
                ((MutableState)((ValueHolder2) sharedState.valueHolder)).setValue(key);
                AsyncLock mutex = ((LockHolder) sharedState.lockHolder).lock;
                // tryLock does not wait; when another holder has the lock, the content goes to the
                // pending slot below instead of being committed now.
                boolean lock = mutex.tryLock();
                if (lock) {
                    try {
                        FloatSink animatableValue = (FloatSink)sharedState.sink;
                        float size = sharedState.currentKey().asFloat(content);
                        // A NaN size skips the float update and leaves any pending content in
                        // place, though the content is still committed.
                        if (!Float.isNaN(size)) {
                            FloatSink.setValue(animatableValue, size);
                            sharedState.setPending(null);
                        }
                        sharedState.commit(content);
                    } finally {
                        mutex.release(null);
                    }
                }
                if (!lock) {
                    sharedState.setPending(content);
                }
            }
        }
        // Once a lookahead pass is seen the flag stays true until reset sets it back to false.
        needsMeasure = scope.isLookingAhead() || needsMeasure;
        int width = placeable.width;
        int height = placeable.height;
        return scope.create(width, height, AlignmentLines.EMPTY, new PlacementAction(scope, this, placeable, 2));
    }
    
    @Override
    public final void reset() {
        needsMeasure = false;
    }
}
