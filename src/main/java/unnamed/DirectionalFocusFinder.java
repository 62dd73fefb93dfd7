/*
 * Picks the view that should take focus next inside a ViewGroup. findNext first walks the explicit
 * chain from FocusSearch.findNext and takes the first view that can take focus. If the chain gives
 * none, it collects the root's focusables and calls findNextFocusCandidate. That method orders
 * them with the sorter for forward and backward moves, or scores them by geometry in
 * findNextFocusInDirection for left, right, up and down. The three Rect fields and tempList are
 * scratch state shared by every call on one instance, so overlapping calls would overwrite each
 * other's values.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;

public final class DirectionalFocusFinder {
    public static final FocusComparator DIRECTION_COMPARATOR = new FocusComparator(7);
    /**
     * Start rectangle of the current search, in the parent's coordinates.
     */
    public final Rect focusedRect = new Rect();
    /**
     * Current best bound during a directional search; each candidate must beat it.
     */
    public final Rect offsetRect = new Rect();
    /**
     * Scratch rectangle that receives each candidate's bounds in turn.
     */
    public final Rect candidateRect = new Rect();
    /**
     * Orders views for FORWARD and BACKWARD moves; its caches are released after every sort.
     */
    public final FocusSorter sorter;
    public final ArrayList<View> tempList;

    public DirectionalFocusFinder() {
        this.sorter = new FocusSorter(new FinalListener(2, this));
        this.tempList = new ArrayList<>();
    }

    /**
     * Sets rect to a zero-size point at the bottom-right of the visible content. Example: scrollX
     * 0, scrollY 100, width 300, height 500 gives the point (300, 600).
     */
    public static void setRectToBottomRight(ViewGroup viewGroup, Rect rect) {
        int verticalOffset = viewGroup.getScrollY() + viewGroup.getHeight();
        int horizontalOffset = viewGroup.getScrollX() + viewGroup.getWidth();
        rect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
    }

    /**
     * Chooses a start rectangle, then either steps through the sorted list (forward or backward)
     * or runs a geometric search (the four arrow directions). views must hold the focusables of
     * parent.
     */
    public final View findNextFocusCandidate(int direction, Rect customRect, View focused, ViewGroup parent, ArrayList views) {
        Rect targetRect = this.focusedRect;
        // The focused view's rectangle comes in its own coordinates and is converted to parent
        // coordinates so it can be compared with the candidates.
        if (focused != null) {
            focused.getFocusedRect(targetRect);
            parent.offsetDescendantRectToMyCoords(focused, targetRect);
        } else if (customRect != null) {
            targetRect.set(customRect);
        } else {
            // With no reference view, the search starts at the edge the movement leaves from.
            // Forward, right and down start at the top-left scroll origin. Backward, left and up
            // start at the bottom-right. Forward and backward swap these in RTL layouts.
            switch (direction) {
                case View.FOCUS_BACKWARD:
                    if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        int y = parent.getScrollY();
                        int x = parent.getScrollX();
                        targetRect.set(x, y, x, y);
                    } else {
                        setRectToBottomRight(parent, targetRect);
                    }
                    break;
                case View.FOCUS_FORWARD:
                    if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        setRectToBottomRight(parent, targetRect);
                    } else {
                        int y = parent.getScrollY();
                        int x = parent.getScrollX();
                        targetRect.set(x, y, x, y);
                    }
                    break;
                case View.FOCUS_LEFT:
                case View.FOCUS_UP:
                    setRectToBottomRight(parent, targetRect);
                    break;
                case View.FOCUS_RIGHT:
                case View.FOCUS_DOWN:
                    int y = parent.getScrollY();
                    int x = parent.getScrollX();
                    targetRect.set(x, y, x, y);
                    break;
            }
        }
        switch (direction) {
            case View.FOCUS_BACKWARD:
            case View.FOCUS_FORWARD: {
                FocusSorter sorter = this.sorter;
                // The finally block clears the sorter caches even if sorting throws, so the next
                // sort starts empty.
                try {
                    sorter.sort(views, parent);
                    Collections.sort(views, sorter);
                } finally {
                    sorter.rectCache.release();
                    sorter.listCache.reset();
                    sorter.nodeCache.release();
                    sorter.pathCache.release();
                }
                int sortedCount = views.size();
                // With fewer than two focusables the result is null, even when one view exists.
                if (sortedCount < 2) {
                    return null;
                }
                View nextFocus = null;
                switch (direction) {
                    case View.FOCUS_BACKWARD:
                        if (sortedCount < 2) {
                            break;
                        }
                        if (focused != null) {
                            // BACKWARD uses the first occurrence and wraps when the view is at
                            // index 0 or absent (-1). Example: with 4 views, index 2 gives view 1
                            // and index 0 gives view 3.
                            int index = views.indexOf(focused);
                            if (index > 0) {
                                nextFocus = (View) views.get(index - 1);
                            } else {
                                nextFocus = (View) views.get(sortedCount - 1);
                            }
                        } else {
                            nextFocus = (View) views.get(sortedCount - 1);
                        }
                        break;
                    case View.FOCUS_FORWARD:
                        if (sortedCount < 2) {
                            break;
                        }
                        if (focused != null) {
                            // FORWARD uses the last occurrence and wraps to the first view when
                            // the view is last or absent. Example: with 4 views, index 3 gives
                            // view 0.
                            int index = views.lastIndexOf(focused);
                            if (index >= 0 && index + 1 < sortedCount) {
                                nextFocus = (View) views.get(index + 1);
                            } else {
                                nextFocus = (View) views.get(0);
                            }
                        } else {
                            nextFocus = (View) views.get(0);
                        }
                        break;
                    case View.FOCUS_LEFT:
                    case View.FOCUS_RIGHT:
                    case View.FOCUS_UP:
                    case View.FOCUS_DOWN:
                        nextFocus = findNextFocusInDirection(direction, this.focusedRect, focused, parent, views);
                        break;
                }
                // If no view was picked, the last sorted view is returned.
                if (nextFocus == null) {
                    return (View) views.get(sortedCount - 1);
                }
                return nextFocus;
            }
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return findNextFocusInDirection(direction, targetRect, focused, parent, views);
        }
        // Any direction outside the six handled constants throws.
        throw new IllegalArgumentException(FloatUtils.format(direction, "Unknown direction: "));
    }

    
    /**
     * Returns the next view to focus from referenceView within parent, or null when neither the
     * focus chain nor the focusables yield one.
     */
    public final View findNext(int direction, View referenceView, ViewGroup parent) {
        View next = null;
        ViewGroup root;
        // Search within the outermost touchscreen-blocking ancestor below the parent, if there is one.
        findRoot: {
            // root is overwritten while climbing, so it ends as the outermost blocking ancestor.
            // It is kept only if the climb reaches parent. If the climb leaves the ViewGroup chain
            // first, or finds no blocking ancestor, root falls back to parent.
            if (referenceView != null && referenceView != parent) {
                ViewParent current = referenceView.getParent();
                root = null;
                while (current instanceof ViewGroup) {
                    if (current == parent) {
                        if (root == null) {
                            break;
                        }
                        break findRoot;
                    }
                    ViewGroup viewGroup = (ViewGroup) current;
                    // A blocking ancestor counts only on devices that report a touchscreen
                    // feature.
                    if (viewGroup.getTouchscreenBlocksFocus()
                            && referenceView.getContext().getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                        root = viewGroup;
                    }
                    current = viewGroup.getParent();
                }
            }
            root = parent;
        }
        View traverse = FocusSearch.findNext(referenceView, root, direction);
        int iteration = 1;
        View slow = traverse;
        while (traverse != null) {
            // A view is accepted if it is focusable and VISIBLE; in touch mode it must also be
            // focusable in touch mode.
            if (traverse.isFocusable() && traverse.getVisibility() == View.VISIBLE
                    && (!traverse.isInTouchMode() || traverse.isFocusableInTouchMode())) {
                next = traverse;
                break;
            }
            traverse = FocusSearch.findNext(traverse, root, direction);
            // iteration alternates 1, 0, 1, 0, so the slow walker moves on every second step while
            // traverse moves on every step.
            int nextIteration = iteration ^ 1;
            if (iteration == 0) {
                // The slower walker advances every other step; meeting it means the order loops.
                if (slow != null) {
                    slow = FocusSearch.findNext(slow, root, direction);
                } else {
                    slow = null;
                }
                if (slow == traverse) {
                    break;
                }
            }
            iteration = nextIteration;
        }
        if (next != null) {
            return next;
        }
        // Fallback path: collect every focusable under root. Passing 1 limits the search to views
        // focusable in touch mode (FOCUSABLES_TOUCH_MODE); passing 0 includes all
        // (FOCUSABLES_ALL).
        ArrayList<View> tempList = this.tempList;
        try {
            tempList.clear();
            root.addFocusables(tempList, direction, root.isInTouchMode() ? 1 : 0);
            if (!tempList.isEmpty()) {
                View candidate = findNextFocusCandidate(direction, null, referenceView, root, tempList);
                if (candidate != null) {
                    return candidate;
                }
            }
            return next;
        } finally {
            // The list is cleared on every exit so it holds no view references between calls.
            tempList.clear();
        }
    }

    
    /**
     * The starting best bound is the search bounds shifted one width or height plus 1 opposite the
     * direction, which puts it just behind the source. Example: LEFT with bounds (100,0,150,50),
     * width 50, gives (151,0,201,50).
     */
    public final View findNextFocusInDirection(int direction, Rect searchBounds, View source, ViewGroup currentGroup, ArrayList candidateViews) {
        Rect offsetRect = this.offsetRect;
        offsetRect.set(searchBounds);
        switch (direction) {
            case View.FOCUS_LEFT:
                offsetRect.offset(searchBounds.width() + 1, 0);
                break;
            case View.FOCUS_UP:
                offsetRect.offset(0, searchBounds.height() + 1);
                break;
            case View.FOCUS_RIGHT:
                offsetRect.offset(-searchBounds.width() - 1, 0);
                break;
            case View.FOCUS_DOWN:
                offsetRect.offset(0, -searchBounds.height() - 1);
                break;
        }
        int totalViews = candidateViews.size();
        View bestCandidate = null;
        for (int i = 0; i < totalViews; i++) {
            View currentView = (View) candidateViews.get(i);
            // The source view and the group itself are never candidates.
            if (!Intrinsics.areEqual(currentView, source) && !Intrinsics.areEqual(currentView, currentGroup)) {
                Rect candidateBounds = this.candidateRect;
                currentView.getFocusedRect(candidateBounds);
                currentGroup.offsetDescendantRectToMyCoords(currentView, candidateBounds);
                FocusRect candidateFocusRect = RectConversions.toFocusRect(candidateBounds);
                FocusRect offsetFocusRect = RectConversions.toFocusRect(offsetRect);
                FocusRect searchFocusRect = RectConversions.toFocusRect(searchBounds);
                DirectionWeight weight = FocusDirections.findByDirection(direction);
                // The weight comes from FocusDirections and falls back to 1 when no weight is
                // found. Each winner's bounds replace offsetRect, so later candidates have to beat
                // the best one so far.
                boolean isBetter = FocusUtils.isBetter(candidateFocusRect, offsetFocusRect, searchFocusRect, weight != null ? weight.value : 1);
                if (isBetter) {
                    offsetRect.set(candidateBounds);
                    bestCandidate = currentView;
                }
            }
        }
        return bestCandidate;
    }
}
