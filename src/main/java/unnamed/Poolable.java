package unnamed;

import java.util.ArrayList;

/**
 * A linear equation row. The row consists of a key variable, a constant and
 * a list of variables with their associated weights.
 * Rows can be filled with {@link Poolable#createRowGreaterThan(EquationVariable, EquationVariable, EquationVariable, int)},
 * {@link Poolable#createRowLowerThan(EquationVariable, EquationVariable, EquationVariable, int)}
 * and {@link Poolable#addSlackPair(EquationSystem, int)}.
 */
public class Poolable {

    /**
     * The key variable of this row, or null if none is set.
     */
    public EquationVariable key = null;
    /**
     * Constant to be added for this equation.
     */
    public float constant = 0;

    public final ArrayList variables = new ArrayList();
    /**
     * Will be set to true once no variables are left in this row.
     */

    public boolean solved = false;
    /**
     * A linked list of variables  and their (Float) values.
     */
    public final LinkedVariableRow cells;

    /**
     * The cache goes to the cell list, which also keeps a back-reference to this row.
     */
    public Poolable(FileTaskRepository cache) {
        this.cells = new LinkedVariableRow(this, cache);
    }

    /**
     * Adds a pair of slack variables with weights 1 and -1
     *
     * @param camera              system that creates the variables
     * @param sourceStrengthIndex strength passed to the system
     * @see EquationSystem#newSlackVariable(int)
     */
    public final void addSlackPair(final EquationSystem camera, final int sourceStrengthIndex) {

        // Each call creates a separate variable with the same strength, so the row gets one term
        // with weight 1 and one with weight -1.
        final EquationVariable variableA = camera.newSlackVariable(sourceStrengthIndex);
        this.cells.putVariable(variableA, 1F);

        final EquationVariable variableB = camera.newSlackVariable(sourceStrengthIndex);
        this.cells.putVariable(variableB, -1F);
    }

    /**
     * Puts w with weight -1 and y and x with weight 1 into the row.
     * A negative k flips all signs; its absolute value becomes the constant.
     *
     * @param w first variable
     * @param y second variable
     * @param x third variable
     * @param k The constant value
     */
    public final void createRowGreaterThan(EquationVariable w, EquationVariable y, EquationVariable x, int k) {
        boolean negate = false;
        // A zero k keeps the current constant. Example: k = -5 sets constant 5 and gives w +1, y
        // -1, x -1; k = 5 gives w -1, y +1, x +1.
        if (k != 0) {
            if (k < 0) {
                k *= -1;
                negate = true;
            }
            this.constant = k;
        }
        if (negate) {
            this.cells.putVariable(w, 1F);
            this.cells.putVariable(y, -1F);
            this.cells.putVariable(x, -1F);
        } else {
            this.cells.putVariable(w, -1F);
            this.cells.putVariable(y, 1F);
            this.cells.putVariable(x, 1F);
        }
    }

    /**
     * Puts w and x with weight -1 and y with weight 1 into the row.
     * A negative k flips all signs; its absolute value becomes the constant.
     *
     * @param w first variable
     * @param y second variable
     * @param x third variable
     * @param k The constant value
     */
    public final void createRowLowerThan(EquationVariable w, EquationVariable y, EquationVariable x, int k) {
        boolean neg = false;
        // Example: k = -3 sets constant 3 and gives w +1, y -1, x +1; k = 3 gives w -1, y +1, x
        // -1. A zero k keeps the current constant.
        if (k != 0) {
            if (k < 0) {
                k *= -1;
                neg = true;
            }
            this.constant = k;
        }
        if (neg) {
            this.cells.putVariable(w, 1f);
            this.cells.putVariable(y, -1F);
            this.cells.putVariable(x, 1f);
        } else {
            this.cells.putVariable(w, -1f);
            this.cells.putVariable(y, 1F);
            this.cells.putVariable(x, -1f);
        }
    }

    /**
     * Finds the pivot candidate using a simplex strategy
     *
     * @param avoid not null if we should avoid specified variables from choosing pivot
     * @return the pivot variable
     */
    public EquationVariable pickPivot(final boolean[] avoid) {
        // Passing null as the existing variable means that only the avoid flags exclude variables.
        return getPivotCandidate(avoid, null);
    }

    /**
     * @return true if the row has no key, no constant and no variables
     */
    public boolean isEmpty() {
        // The solved flag and the variables list play no part in this check.
        return (this.key == null && this.constant == 0f && this.cells.getCurrentSize() == 0);
    }

    /**
     * Returns the variable of type 3 or 4 with the most negative weight that is not flagged in
     * avoid and is not existing, or null if none qualifies. avoid is indexed by variable id.
     */
    public final EquationVariable getPivotCandidate(final boolean[] avoid, final EquationVariable existing) {
        EquationVariable ret = null;
        // Starting at 0 means only strictly negative weights can be picked, and on a tie the
        // earlier entry wins.
        float min = 0f;

        final int currentSize = this.cells.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {

            float value = this.cells.getValueAt(i);
            if (value < 0) {
                final EquationVariable v = this.cells.getVariable(i);
                final boolean avoidFlagCondition = (avoid == null || !avoid[v.id]);
                if (avoidFlagCondition && v != existing
                        && (v.type == 3 || v.type == 4) && value < min) {
                    min = value;
                    ret = v;
                }
            }
        }
        return ret;
    }

    /**
     * Sets the key variable of this row
     *
     * @param value the new key variable
     */
    public final void setKey(final EquationVariable value) {
        // The old key returns to the row as a term with weight -1 and no longer has a definition
        // row.
        if (this.key != null) {
            this.cells.putVariable(this.key, -1f);
            this.key.definitionRow = -1;
            this.key = null;
        }

        // remove from current
        final float current = this.cells.removeVariable(value, true) * -1f;
        this.key = value;

        // Example: a removed weight of -2 gives current 2, so a constant of 6 becomes 3 and every
        // weight is halved. A removed weight of -1 needs no scaling.
        if (current == 1f) {
            return;
        }

        // divide opposite by negative current
        this.constant /= current;
        final LinkedVariableRow cells = this.cells;
        int head = cells.head;
        int i = 0;
        // Walks the linked cells from head and stops at the -1 end marker or after size steps,
        // whichever comes first.
        for (; head != -1 && i < cells.size; head = cells.nextIndices[head], i++) {
            cells.values[head] /= current;
        }
    }

    /**
     * Removes variable from {@link #cells} and adjusts current value
     *
     * @param camera system to flag when the row becomes empty
     * @param v      variable to remove
     * @param del    if true the variable is also detached from this row
     */
    public final void removeVariable(final EquationSystem camera, final EquationVariable v, final boolean del) {
        //removes a variable from the list and adjusts current value to compensate for the existence
        if (v.isFinal) {
            // Only final variables are folded in, as weight times fixed value added to the
            // constant. Example: weight 2 and value 3 add 6. Other variables leave the row
            // unchanged.
            final float value = this.cells.getVariableValue(v);
            this.constant += (value * v.value);
            this.cells.removeVariable(v, del);
            if (del) {
                v.removeFromRow(this);
            }
            if (this.cells.getCurrentSize() == 0) { // is empty, this variable can be solved now
                this.solved = true;
                camera.hasSolvedRow = true;
            }
        }
    }

    /**
     * Adds a new Poolable at the current row
     *
     * @param camera system to flag when the row becomes empty
     * @param r      Poolable to add
     * @param del    if true the key of r is detached from this row
     */
    public void addRow(final EquationSystem camera, final Poolable r, final boolean del) {
        // The weight is read before removal because removal drops it. Each term of r is then
        // scaled by it. Example: weight 2 and r = 3 + x add 6 to the constant and 2 to the weight
        // of x.
        final float value = this.cells.getVariableValue(r.key);
        this.cells.removeVariable(r.key, del);

        final int currentSize = r.cells.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            final EquationVariable v = r.cells.getVariable(i);

            final float rightValue = r.cells.getVariableValue(v);
            this.cells.addVariable(v, value * rightValue, del);
        }

        this.constant += (value * r.constant);
        if (del) {
            r.key.removeFromRow(this);
        }

        // A row is marked solved here only if it has a key.
        if (this.key != null && this.cells.getCurrentSize() == 0) { // we been added all zeros!
            this.solved = true;
            camera.hasSolvedRow = true;
        }
    }

    @Override
    public String toString() {
        // Example: key x, constant 2 and weights -1 for a and 3 for b print as "x = 2.0 - a + 3.0
        // b". A row without a key starts with "0 = ".
        String result = (this.key == null ? "0" : "" + this.key) + " = ";
        boolean used = false;

        if (this.constant != 0) {
            result += this.constant;
            used = true;
        }
        final int currentSize = this.cells.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {

            final EquationVariable variable = this.cells.getVariable(i);
            if (variable == null) {
                continue;
            }

            float value = this.cells.getValueAt(i);
            if (value == 0) {
                continue;
            }

            final String name = variable.toString();

            // The first printed term gets a bare "- " prefix and never a leading plus.
            if (!used) {
                if (value < 0) {
                    result += "- ";
                    value *= -1;
                }
            } else if (value > 0) {
                result += (" + ");
            } else {
                result += (" - ");
                value *= -1;
            }

            if (value == 1) {
                result += (name);
            } else {
                result += (value + " " + name);
            }
            used = true;
        }

        // With no constant and no nonzero terms, the right side prints as 0.0.
        if (!used) {
            result += ("0.0");
        }
        return result;
    }
}
