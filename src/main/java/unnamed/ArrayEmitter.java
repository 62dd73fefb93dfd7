/*
 * Pushes each element of the object array stored in slot 0 of the record onto the stack, first
 * element first.
 */
package unnamed;

public final class ArrayEmitter extends ks3 {
    public static final ArrayEmitter DEFAULT_H = new ArrayEmitter(0, 1, 1);

    public ArrayEmitter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(hk0 record, fm cStack, le5 environment, qx0 scope, ls3 options) {
        // The cast throws ClassCastException if slot 0 holds anything but an Object array; an
        // empty array pushes nothing.
        for (Object obj : (Object[]) record.e(0)) {
            cStack.b(obj);
        }
    }
}
