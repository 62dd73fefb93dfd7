/*
 * View model owning one ElementList buffer, whose clear override sets that list's size back to
 * zero.
 */
package unnamed;

public class ClearableBuffer extends AppViewModel {
    /**
     * Static, so every ClearableBuffer shares this single factory instance.
     */
    public static final ViewModelFactory SHARED_BUFFER = new ViewModelFactory(1);

    public final ElementList buffer = new ElementList(0);

    @Override
    public final void clear() {
        final ElementList buffer = this.buffer;
        int size = buffer.size;
        // A non-empty list always ends in a ClassCastException here.
        if (size > 0) {
            buffer.get(0).getClass();
            throw new ClassCastException();
        }
        Object[] elements = buffer.content;
        for (int i = 0; i < size; i++) {
            elements[i] = null;
        }
        // Size is reset after the slot loop, so the list reads as empty once clear returns.
        buffer.size = 0;
    }

}
