/*
 * Writes a value into the writer state's output, keyed by the class fixed at construction.
 */
package unnamed;

public final class ClassKeyedWriter extends ValueWriter {
    public final Class type;

    public ClassKeyedWriter(Class cls) {
        this.type = cls;
    }

    @Override
    public final void write(WriterState writerState, Object obj) {
        Class cls = this.type;
        writerState.output.putValue(cls, obj);
    }
}
