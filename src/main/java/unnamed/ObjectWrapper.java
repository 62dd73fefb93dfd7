package unnamed;

/**
 * One class serving many roles; variant and the interface being called decide what value must be,
 * and a mismatch fails with a ClassCastException. In the build: variant 25, MainActivity's server
 * switch holder (ServerPickerDialog.holder, value the MainActivity); variant 5, the EzSync tab's sort
 * sheet's listener (value the tab's ValueCallback). Its library roles are kept
 * aside in ObjectWrapperLibraryCopies, its app roles whose hosts are out in ObjectWrapperPendingCases.
 */
public class ObjectWrapper implements SortListener {
    /** Selects which role the wrapped value plays. */
    public final int variant;
    public Object value;

    public ObjectWrapper(int i, Object obj) {
        variant = i;
        value = obj;
    }

    @Override
    public void onSortSelected(int i) {
        switch (variant) {
            case 5:
                ((ValueCallback) value).accept(i);
                return;
            default:
                // The other sheets' selection (BaseSheetFragment, AppPreferences) waits in
                // ObjectWrapperPendingCases.
                throw new IllegalArgumentException("ObjectWrapper variant " + variant + " waits in ObjectWrapperPendingCases");
        }
    }
}
