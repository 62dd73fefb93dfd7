/*
 * Wraps a modifier with a DraggableElement, filling defaulted arguments from a bitmask, and holds
 * two shared drag configurations.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableElement;

public abstract class DraggableModifiers {
    public static final DraggableConfig horizontalDrag = new DraggableConfig(3, null, 2);
    public static final DraggableConfig verticalDrag = new DraggableConfig(3, null, 3);

// bits set in i mark arguments left at their defaults
public static Modifier draggable(Modifier modifier, DragState state, boolean enabled, boolean reverseDirection, DragCallback startDragImmediately, int i) {
    if ((i & 4) != 0) {
        enabled = true;
    }
    if ((i & 16) != 0) {
        reverseDirection = false;
    }
    // The element always receives horizontalDrag, whatever the state or flags.
    return modifier.then(new DraggableElement(state, enabled, reverseDirection, horizontalDrag, startDragImmediately));
}
}
