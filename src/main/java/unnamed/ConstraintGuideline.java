/*
 * A layout widget holding one line across its parent. Orientation 1 uses the left anchor and an x
 * position; any other value uses the top anchor and a y position. setPosition stores a fixed value
 * and marks the widget dirty. addToSolver then turns that value, a start margin, an end margin or
 * a ratio into solver constraints against the parent's matching begin and end anchors.
 * updateFromSolver reads the solved value back into the widget's bounds.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintGuideline extends ConstraintWidget {
  /**
   * Set by setPosition and cleared once addToSolver has used the fixed value; both isResolved
   * checks report it.
   */
  public boolean dirty;
  /**
   * A value of -1 means unset for ratio and both margins; addToSolver tries startMargin, then
   * endMargin, then ratio.
   */
  public float ratio = -1.0f;
  public int startMargin = -1;
  public int endMargin = -1;
  public ConstraintAnchor anchor = mTop;
  public int orientation;

  /**
   * Every anchor slot points to the single active anchor, so any lookup through mListAnchors
   * reaches the same line.
   */
  public ConstraintGuideline() {
    int i = 0;
    this.orientation = 0;
    this.mAnchors.clear();
    this.mAnchors.add(this.anchor);
    int length = this.mListAnchors.length;
    for (; i < length; i++) {
      this.mListAnchors[i] = this.anchor;
    }
  }

  @Override
  public final boolean isResolvedHorizontally() {
    return this.dirty;
  }

  @Override
  public final boolean isResolvedVertically() {
    return this.dirty;
  }

  @Override
  public final void updateFromSolver(LinearSystem linearSystem, boolean z) {
    // Without a parent there is no extent to span, so the bounds stay unchanged.
    if (this.mParent == null) {
      return;
    }
    ConstraintAnchor constraintAnchor = this.anchor;
    // getClass throws NullPointerException for a null solver before the static read.
    linearSystem.getClass();
    int n = LinearSystem.getObjectVariableValue(constraintAnchor);
    // A vertical line takes the solved value as x, spans the parent's height and has width 0;
    // otherwise the roles of x and y swap.
    if (this.orientation == 1) {
      this.mX = n;
      this.mY = 0;
      setHeight(this.mParent.getHeight());
      setWidth(0);
      return;
    }
    this.mX = 0;
    this.mY = n;
    setWidth(this.mParent.getWidth());
    setHeight(0);
  }

  public final void setPosition(int i) {
    this.anchor.setFinalValue(i);
    this.dirty = true;
  }

  /**
   * Changing orientation swaps the anchor and repoints mAnchors and every mListAnchors slot at it;
   * setting the same value does nothing.
   */
  public final void setOrientation(int i) {
    if (this.orientation != i) {
      this.orientation = i;
      ArrayList arrayList = this.mAnchors;
      arrayList.clear();
      if (this.orientation == 1) {
        this.anchor = mLeft;
      } else {
        this.anchor = mTop;
      }
      arrayList.add(this.anchor);
      ConstraintAnchor[] constraintAnchorArr = this.mListAnchors;
      int length = constraintAnchorArr.length;
      for (int i2 = 0; i2 < length; i2++) {
        constraintAnchorArr[i2] = this.anchor;
      }
    }
  }

  @Override
  public final void addToSolver(LinearSystem linearSystem, boolean z) {
    // The parent is cast to ConstraintContainer, so a parent of another type throws
    // ClassCastException.
    ConstraintWidget constraintWidget = (ConstraintContainer) this.mParent;
    if (constraintWidget != null) {
      ConstraintAnchor begin = constraintWidget.getAnchor(2);
      ConstraintAnchor end = constraintWidget.getAnchor(4);
      ConstraintWidget constraintWidget2 = this.mParent;
      // For orientation 0 this uses anchors 3 and 5 and the parent's behavior at index 1; any
      // other orientation uses anchors 2 and 4 and index 0. The flag is true when that behavior
      // equals 2.
      boolean parentWrapContent = constraintWidget2 != null && constraintWidget2.mListDimensionBehaviors[0] == 2;
      if (this.orientation == 0) {
        begin = constraintWidget.getAnchor(3);
        end = constraintWidget.getAnchor(5);
        ConstraintWidget constraintWidget3 = this.mParent;
        parentWrapContent = constraintWidget3 != null && constraintWidget3.mListDimensionBehaviors[1] == 2;
      }
      // A fixed position wins only when dirty is set and the anchor has a final value. The
      // equality pins the guide there, and the margins then add only inequalities against the
      // parent's end, plus the begin for an end margin. Clearing dirty makes the next pass use
      // margins or ratio.
      if (this.dirty) {
        ConstraintAnchor constraintAnchor = this.anchor;
        if (constraintAnchor.mHasFinalValue) {
          SolverVariable guide = linearSystem.createObjectVariable(constraintAnchor);
          linearSystem.addEquality(guide, this.anchor.getFinalValue());
          if (this.startMargin != -1) {
            if (parentWrapContent) {
              linearSystem.addGreaterThan(linearSystem.createObjectVariable(end), guide, 0, 5);
            }
          } else if (this.endMargin != -1 && parentWrapContent) {
            SolverVariable parentEnd = linearSystem.createObjectVariable(end);
            linearSystem.addGreaterThan(guide, linearSystem.createObjectVariable(begin), 0, 5);
            linearSystem.addGreaterThan(parentEnd, guide, 0, 5);
          }
          this.dirty = false;
          return;
        }
      }
      // With a start margin, the guide equals begin plus startMargin at strength 8, so margin 16
      // with begin at 0 puts it at 16. With the flag set, the parent's end must also stay at or
      // after the guide.
      if (this.startMargin != -1) {
        SolverVariable guide = linearSystem.createObjectVariable(this.anchor);
        linearSystem.addEquality(guide, linearSystem.createObjectVariable(begin), this.startMargin, 8);
        if (parentWrapContent) {
          linearSystem.addGreaterThan(linearSystem.createObjectVariable(end), guide, 0, 5);
          return;
        }
      } else if (this.endMargin != -1) {
        SolverVariable guide = linearSystem.createObjectVariable(this.anchor);
        SolverVariable parentEnd = linearSystem.createObjectVariable(end);
        linearSystem.addEquality(guide, parentEnd, -this.endMargin, 8);
        if (parentWrapContent) {
          linearSystem.addGreaterThan(guide, linearSystem.createObjectVariable(begin), 0, 5);
          linearSystem.addGreaterThan(parentEnd, guide, 0, 5);
          return;
        }
      } else if (this.ratio != -1.0f) {
        SolverVariable guide = linearSystem.createObjectVariable(this.anchor);
        SolverVariable parentEnd = linearSystem.createObjectVariable(end);
        float ratio = this.ratio;
        ArrayRow row = linearSystem.createRow();
        row.variables.put(guide, -1.0f);
        row.variables.put(parentEnd, ratio);
        linearSystem.addConstraint(row);
      }
    }
  }

  @Override
  public final boolean allowedInBarrier() {
    return true;
  }

  /**
   * Exposes only the anchor on the guideline's own axis: cases 1 and 3 return it for orientation
   * 1, cases 2 and 4 for orientation 0, and every other case gets null.
   */
  @Override
  public final ConstraintAnchor getAnchor(int i) {
    switch (ErrorFactory.ordinal(i)) {
      case 1:
      case 3:
        if (this.orientation == 1) {
          return this.anchor;
        }
        return null;
      case 2:
      case 4:
        if (this.orientation == 0) {
          return this.anchor;
        }
        return null;
      default:
        return null;
    }
  }
}
