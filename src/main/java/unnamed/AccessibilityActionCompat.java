/*
 * Holds a text label paired with an action function, and gives the pair value semantics. equals,
 * hashCode and toString are built from both fields, so two instances with equal labels and equal
 * actions compare and hash alike. A null field counts as 0 in the hash.
 */
package unnamed;

public final class AccessibilityActionCompat {
    public final String label;
    public final kotlin.Function action;

    public AccessibilityActionCompat(String label, kotlin.Function action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccessibilityActionCompat))
            return false;
        AccessibilityActionCompat that = (AccessibilityActionCompat)other;

        String otherLabel = that.label;
        if (!Intrinsics.areEqual(this.label, otherLabel)) {
            return false;
        }

        kotlin.Function otherAction = that.action;
        if (!Intrinsics.areEqual(action, otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        int actionHash = 0;
        int result;
        if (label != null) {
            result = label.hashCode();
        } else {
            result = 0;
        }
        // Worked example: a label hashing to 97 with a null action gives 97 * 31 + 0 = 3007.
        result *= 31;
        kotlin.Function action = this.action;
        if (action != null) {
            actionHash = action.hashCode();
        }
        return result + actionHash;
    }

    @Override
    public final String toString() {
        String result = "AccessibilityAction(label=" + label + ", action=" + action + ")";
        return result;
    }
}
