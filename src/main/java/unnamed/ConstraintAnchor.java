/*
 * Models one connection point of a ConstraintWidget. An anchor may point at a target anchor, and
 * connecting also adds it to that target's dependents set, so links can be walked in both
 * directions until reset removes them. A connection carries an offset and an optional gone margin,
 * which is used while the target's widget has visibility 8. A separate margin is reported by
 * getMargin only after setMargin marks it resolved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public boolean resolved;
    public int margin;
    /**
     * Anchors whose target is this one. The set is created on the first connection and set back to
     * null when the last dependent leaves.
     */
    public HashSet dependents;
    public int offset;
    /**
     * Integer.MIN_VALUE means no gone margin was given.
     */
    public int goneMargin;
    public ConstraintAnchor target;
    public SolverVariable solverVariable;
    public final ConstraintWidget owner;
    public final int type;

    public ConstraintAnchor(ConstraintWidget owner, int i) {
        this.dependents = null;
        this.offset = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = owner;
        this.type = i;
    }

    /**
     * Passes the owner widget of every dependent anchor to WidgetGroups.collect with the same
     * arguments, and does nothing when no anchor depends on this one.
     */
    public final void addToGroup(int i, WidgetGroup widgetGroup, ArrayList groupsToSolve) {
        HashSet dependents = this.dependents;
        if (dependents != null) {
            Iterator iterator = dependents.iterator();
            while (iterator.hasNext()) {
                WidgetGroups.collect(((ConstraintAnchor) iterator.next()).owner, i, groupsToSolve, widgetGroup);
            }
        }
    }

    public final int getMargin() {
        if (this.resolved) {
            return this.margin;
        }
        return 0;
    }

    /**
     * Returns 0 when this anchor's own widget has visibility 8. Returns the gone margin when one
     * is set and the target's widget has visibility 8, and the offset otherwise. For example,
     * offset 16 with gone margin 4 gives 4 while the target's widget is at visibility 8, and 16
     * otherwise.
     */
    public final int getResolvedMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int i = this.goneMargin;
        if (i != Integer.MIN_VALUE) {
            ConstraintAnchor target = this.target;
            if (target != null && target.owner.visibility == 8) {
                return i;
            }
        }
        return this.offset;
    }

    /**
     * Ordinals 1 and 3 pair the owner's right and left anchors, and 2 and 4 pair its bottom and
     * top. Ordinals 0 and 5 to 8 have no opposite and yield null.
     */
    public final ConstraintAnchor getOpposite() {
        int i = this.type;
        switch (ErrorFactory.ordinalOf(i)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.right;
            case 2:
                return this.owner.bottom;
            case 3:
                return this.owner.left;
            case 4:
                return this.owner.top;
            default:
                throw new AssertionError(ErrorFactory.nameOf(this.type));
        }
    }

    /**
     * True as soon as any dependent's opposite anchor has a target, and false when there are no
     * dependents.
     */
    public final boolean isDependentsConnected() {
        HashSet set = this.dependents;
        if (set == null) {
            return false;
        }
        for (ConstraintAnchor constraintAnchor : (HashSet<ConstraintAnchor>) set) {
            if (constraintAnchor.getOpposite().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * A null candidate is never valid. Equal types pass, subject to the type 6 check below.
     * Otherwise the ordinal of this anchor's type decides: 0, 7 and 8 refuse; 1 and 3 accept types
     * 2 and 4, plus 8 on a Guideline; 2 and 4 accept 3 and 5, plus 9 on a Guideline; 5 refuses 2
     * and 4; 6 refuses 6, 8 and 9.
     */
    public final boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor != null) {
            ConstraintWidget targetOwner = constraintAnchor.owner;
            int targetType = constraintAnchor.type;
            int ownType = this.type;
            if (targetType == ownType) {
                // Anchors of type 6 connect only when both widgets have the flag set
                if (ownType == 6 && (!targetOwner.hasBaseline || !this.owner.hasBaseline)) {
                    return false;
                }
            } else {
                switch (ErrorFactory.ordinalOf(ownType)) {
                    case 0:
                    case 7:
                    case 8:
                        return false;
                    case 1:
                    case 3: {
                        boolean z = targetType == 2 || targetType == 4;
                        if (targetOwner instanceof Guideline) {
                            if (!z && targetType != 8) {
                                return false;
                            }
                            break;
                        }
                        return z;
                    }
                    case 2:
                    case 4: {
                        boolean z = targetType == 3 || targetType == 5;
                        if (targetOwner instanceof Guideline) {
                            if (!z && targetType != 9) {
                                return false;
                            }
                            break;
                        }
                        return z;
                    }
                    case 5:
                        if (targetType != 2 && targetType != 4) {
                            break;
                        }
                        return false;
                    case 6:
                        if (targetType != 6 && targetType != 8 && targetType != 9) {
                            break;
                        }
                        return false;
                    default:
                        throw new AssertionError(ErrorFactory.nameOf(ownType));
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Removes this anchor from its target's dependents and drops that set once it is empty. It
     * then clears its own links and restores the offset, gone margin and resolved margin to their
     * initial values.
     */
    public final void reset() {
        HashSet set;
        ConstraintAnchor constraintAnchor2 = this.target;
        if (constraintAnchor2 != null && (set = constraintAnchor2.dependents) != null) {
            set.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.margin = 0;
    }

    /**
     * Creates the solver variable on first use and afterwards reuses it by resetting it in place.
     */
    public final void resetSolverVariable() {
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.owner.debugName);
        stringBuilder.append(":");
        stringBuilder.append(ErrorFactory.nameOf(this.type));
        return stringBuilder.toString();
    }

    /**
     * A null target disconnects through reset and still returns true. When z is true the type
     * check is skipped. Otherwise an invalid pair returns false and leaves the anchor unchanged.
     * On success the anchor is added to the target's dependents, and that set is created if
     * needed.
     */
    public final boolean connectInternal(ConstraintAnchor constraintAnchor, int i, int i2, boolean z) {
        if (constraintAnchor == null) {
            reset();
            return true;
        } else if (!z && !isValidConnection(constraintAnchor)) {
            return false;
        } else {
            this.target = constraintAnchor;
            if (constraintAnchor.dependents == null) {
                constraintAnchor.dependents = new HashSet();
            }
            HashSet set = this.target.dependents;
            if (set != null) {
                set.add(this);
            }
            this.offset = i;
            this.goneMargin = i2;
            return true;
        }
    }

    /**
     * Connects with no gone margin and with the type check applied; the boolean result is dropped.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int i) {
        connectInternal(constraintAnchor, i, Integer.MIN_VALUE, false);
    }

    public final void setMargin(int i) {
        this.margin = i;
        this.resolved = true;
    }
}
