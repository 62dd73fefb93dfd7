package unnamed;

/**
 * One class serving many roles; variant and the interface being called decide what value must be,
 * and a mismatch fails with a ClassCastException. In the build: variant 25, MainActivity's server
 * switch holder (ServerPickerDialog.holder, value the MainActivity). Its library roles are kept
 * aside in ObjectWrapperLibraryCopies, its app roles whose hosts are out in ObjectWrapperPendingCases.
 */
public class ObjectWrapper {
    /** Selects which role the wrapped value plays. */
    public final int variant;
    public Object value;

    public ObjectWrapper(int i, Object obj) {
        variant = i;
        value = obj;
    }
}
