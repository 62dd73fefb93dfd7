/*
 * Keeps a group of DividerModels in step with a DividerHost. The constructor claims each model,
 * adds this controller to the host's list once, and copies the host's insets and color onto the
 * models. applyStates walks the models from last to first: it gives each model the start and end
 * insets, sizes it along its side from the end insets, and shows it only when its start thickness
 * is positive. The margins of each model build up from the models after it. Changes reach the
 * screen only for models whose properties hold a ResourceHolder2, whose primary layout params and
 * secondary view are updated.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls a group of {@link DividerModel}s, applying the host's start and end
 * insets and background color to each of them.
 */
public final class GroupLayoutController {

    public final DividerHost host;
    /**
     * Models claimed by this controller, in attach order; applyStates and applyColor walk this
     * list from last to first.
     */
    public final ArrayList controlledItems = new ArrayList();
    public boolean isMoving;
    /**
     * Start insets decide each divider's offset contribution and visibility in applyStates.
     */
    public Insets2 startState;
    public int lastPosition;
    /**
     * End insets decide each divider's width or height in applyStates.
     */
    public Insets2 endState;

    public GroupLayoutController(DividerHost backingLayout, ArrayList collection) {
        this.endState = this.startState = Insets2.NONE;
        // The first pass claims nothing and only touches each element, so a null element throws
        // before any model is claimed; the second pass claims them.
        this.attachItems(collection, false);
        this.attachItems(collection, true);
        ArrayList list = backingLayout.controllers;
        // Registration and the first apply of states and color happen only when the host doesn't
        // already list this controller.
        if (!list.contains(this)) {
            list.add(this);
            Insets2 tweens = backingLayout.startInsets;
            Insets2 toTweens = backingLayout.endInsets;
            this.startState = tweens;
            this.endState = toTweens;
            this.applyStates();
            this.applyColor(backingLayout.color);
        }
        this.host = backingLayout;
    }

    /**
     * With state true, every model must be free. A model that already has a controller throws
     * IllegalStateException naming its 1-based index, e.g. "(2/3)". Models earlier in the list
     * stay claimed by this controller.
     */
    public final void attachItems(List list, boolean state) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DividerModel controlledItem = (DividerModel) list.get(i);
            // Acts as a null check: a null element throws NullPointerException here.
            controlledItem.getClass();
            if (state == true) {
                GroupLayoutController existingController = controlledItem.controller;
                if (existingController != null) {
                    throw new IllegalStateException(controlledItem + " (" + (i + 1) + "/" + size + ") is already controlled by " + existingController + " but is still added to " + this);
                }
                controlledItem.controller = this;
                ArrayList items = this.controlledItems;
                List list2 = items;
                list2.add(controlledItem);
            }
        }
    }

    /**
     * Skips models whose color is fixed or already equals newColor. For the rest, it updates the
     * model's color and drawable, stores the drawable as the background, and applies it to the
     * view when a holder exists.
     */
    public final void applyColor(int newColor) {
         ArrayList items = this.controlledItems;
        int index = items.size() - 1;
        while (index >= 0) {
            DividerModel item = (DividerModel) items.get(index);
            if (!item.colorFixed) {
                ColorDrawable view = item.colorDrawable;
                if (item.color != newColor) {
                    item.color = newColor;
                    int i = newColor;
                    view.setColor(i);
                    DividerProperties controller = item.properties;
                    controller.background = view;
                    ResourceHolder2 backingProperties = controller.holder;
                    if (backingProperties != null) {
                        ((View)backingProperties.secondary).setBackground(view);
                    }
                }
            }
            index--;
        }
    }

    /**
     * Side values 1, 2, 4 and 8 pick the left, top, right and bottom insets. Any other side gets
     * no size change, zero thickness, and is hidden.
     */
    public final void applyStates() {
        int appliedThickness;
        ArrayList mDividerViewModels = this.controlledItems;
        int size = mDividerViewModels.size() - 1;
        Insets2 offset = Insets2.NONE;
        int i = size;
        while (i >= 0) {
            DividerModel currentState = (DividerModel) mDividerViewModels.get(i);
            DividerModel dvm = currentState;
            Insets2 startState = this.startState;
            Insets2 endState = this.endState;
            dvm.startInsets = startState;
            dvm.endInsets = endState;
            DividerProperties mDividerProperties = dvm.properties;
            Insets2 mStartState = dvm.startInsets;
            Insets2 mEndState = dvm.endInsets;
            // Walking backward makes each model's margins the offset built from the applied insets
            // of the models after it, so the last model always gets Insets2.NONE.
            Insets2 finalBounds = offset;
            // Margins and sizes are written only when they change, which avoids needless
            // setLayoutParams calls.
            if (!mDividerProperties.margins.equals(finalBounds)) {
                mDividerProperties.margins = finalBounds;
                ResourceHolder2 properties = mDividerProperties.holder;
                if (properties != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) properties.primary;
                    params.leftMargin = finalBounds.left;
                    params.topMargin = finalBounds.top;
                    params.rightMargin = finalBounds.right;
                    params.bottomMargin = finalBounds.bottom;
                    ((View) properties.secondary).setLayoutParams(params);
                }
            }
            int thickness = dvm.side;
            Insets2 appliedInsets;
            // Size comes from the end state and visibility from the start state, e.g. start left 0
            // with end left 5 gives width 5 but a hidden divider.
            if (thickness == 1) {
                int startThickness = mStartState.left;
                int endThickness = mEndState.left;
                if (mDividerProperties.width != endThickness) {
                    mDividerProperties.width = endThickness;
                    ResourceHolder2 thickProp = mDividerProperties.holder;
                    if (thickProp != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thickProp.primary;
                        layoutParams.width = endThickness;
                        ((View) thickProp.secondary).setLayoutParams(layoutParams);
                    }
                }
                appliedInsets = Insets2.of(startThickness, 0, 0, 0);
                appliedThickness = startThickness;
            } else {
                if (thickness == 2) {
                    int startTopThickness = mStartState.top;
                    int endTopThickness = mEndState.top;
                    if (mDividerProperties.height != endTopThickness) {
                        mDividerProperties.height = endTopThickness;
                        ResourceHolder2 properties2 = mDividerProperties.holder;
                        if (properties2 != null) {
                            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) properties2.primary;
                            params2.height = endTopThickness;
                            ((View) properties2.secondary).setLayoutParams(params2);
                        }
                    }
                    appliedInsets = Insets2.of(0, startTopThickness, 0, 0);
                    appliedThickness = startTopThickness;
                } else {
                    if (thickness != 4) {
                        if (thickness == 8) {
                            int startBottomThickness = mStartState.bottom;
                            int endBottomThickness = mEndState.bottom;
                            if (mDividerProperties.height != endBottomThickness) {
                                mDividerProperties.height = endBottomThickness;
                                ResourceHolder2 properties3 = mDividerProperties.holder;
                                if (properties3 != null) {
                                    FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) properties3.primary;
                                    params3.height = endBottomThickness;
                                    ((View) properties3.secondary).setLayoutParams(params3);
                                }
                            }
                            appliedInsets = Insets2.of(0, 0, 0, startBottomThickness);
                            appliedThickness = startBottomThickness;
                        } else {
                            appliedInsets = Insets2.NONE;
                            appliedThickness = 0;
                        }
                    } else {
                        int startRightThickness = mStartState.right;
                        int endRightThickness = mEndState.right;
                        if (mDividerProperties.width != endRightThickness) {
                            mDividerProperties.width = endRightThickness;
                            ResourceHolder2 properties4 = mDividerProperties.holder;
                            if (properties4 != null) {
                                FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) properties4.primary;
                                params4.width = endRightThickness;
                                ((View) properties4.secondary).setLayoutParams(params4);
                            }
                        }
                        appliedInsets = Insets2.of(0, 0, startRightThickness, 0);
                        appliedThickness = startRightThickness;
                    }
                }
            }
            // A divider is visible only when its start thickness on its side is positive.
            boolean isVisible = appliedThickness > 0;
            if (mDividerProperties.visible != isVisible) {
                mDividerProperties.visible = isVisible;
                ResourceHolder2 instance = mDividerProperties.holder;
                if (instance != null) {
                    View divider = (View) instance.secondary;
                    divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
            // Both fractions become 1 for a visible divider and 0 for a hidden one.
            dvm.setStartFraction(appliedThickness > 0 ? 1.0f : 0.0f);
            dvm.setEndFraction(appliedThickness > 0 ? 1.0f : 0.0f);
            i--;
            offset = Insets2.add(offset, appliedInsets);
        }
    }
}
