/*
 * A tree operation that moves the applier up once per repetition, reading the repeat count from
 * the first int argument.
 */
package unnamed;

public final class RepeatWriter extends ActionDescriptor {
    public static final RepeatWriter DEFAULT = new RepeatWriter(1, 0, 2);

    public RepeatWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(OperationArgs buffer, TreeApplier applier, Measure state, ExecutionScope scope, IdListProvider map) {
        int repeatCount2 = buffer.getInt(0);
        // A count of zero or less moves nothing.
        for (int i = 0; i < repeatCount2; i = i + 1) {
            applier.up();
        }
    }
}
