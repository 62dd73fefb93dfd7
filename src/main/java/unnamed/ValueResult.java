/*
 * Wraps a SessionState, and toString renders it as [Result: <Value: x>], where x is the state's
 * own toString text.
 */
package unnamed;

public final class ValueResult {
    public final Object value;

    public ValueResult(SessionState sessionState) {
        this.value = sessionState;
    }

    @Override
    public final String toString() {
        String str = "Value: " + this.value;
        StringBuilder sb = new StringBuilder("[Result: <");
        sb.append(str);
        sb.append(">]");
        return sb.toString();
    }
}
