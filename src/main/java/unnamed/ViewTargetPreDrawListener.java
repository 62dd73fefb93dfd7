/*
 * A pre-draw listener whose behaviour is chosen by the constructor used. For a coordinator layout,
 * it reports child-view changes on each pre-draw. For the two size determiners, which it holds
 * through weak references, it waits until the view yields usable width and height, passes that
 * size to each queued callback once, then unregisters the determiner's listener and clears the
 * queue. It always returns true, so drawing goes on.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    /**
     * Kind 2 holds the layout strongly and is never removed by this class.
     */
    public ViewTargetPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.kind = 2;
        this.target = coordinatorLayout;
    }

    /**
     * Kind 1 keeps only a weak reference, so this listener does not keep the determiner alive.
     */
    public ViewTargetPreDrawListener(ViewSizeDeterminer sizeDeterminer) {
        this.kind = 1;
        this.target = new WeakReference(sizeDeterminer);
    }

    /**
     * Kind 0 is the same as kind 1, for the custom-view determiner.
     */
    public ViewTargetPreDrawListener(CustomViewSizeDeterminer sizeDeterminer) {
        this.kind = 0;
        this.target = new WeakReference(sizeDeterminer);
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for the tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // If the determiner has been collected, the pre-draw passes without action.
                CustomViewSizeDeterminer determiner = (CustomViewSizeDeterminer) ((WeakReference) this.target).get();
                if (determiner != null) {
                    ArrayList arrayList = determiner.callbacks;
                    View view = determiner.view;
                    if (!arrayList.isEmpty()) {
                        int paddingLeft = view.getPaddingLeft();
                        int paddingRight = view.getPaddingRight();
                        int i = 0;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Width comes from the current width, the layout width (0 when there are
                        // no layout params) and the horizontal padding sum; height is computed the
                        // same way on the next lines.
                        int i3 = determiner.getTargetDimen(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft + paddingRight);
                        int paddingTop = view.getPaddingTop();
                        int paddingBottom = view.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int i4 = determiner.getTargetDimen(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingTop + paddingBottom);
                        // Both sizes must be positive or exactly Integer.MIN_VALUE. Anything else
                        // keeps waiting for a later pre-draw; for example, width 300 with height 0
                        // waits.
                        if ((i3 > 0 || i3 == Integer.MIN_VALUE) && (i4 > 0 || i4 == Integer.MIN_VALUE)) {
                            // Callbacks are run from a copy, so they can change the live list
                            // without disturbing the loop.
                            ArrayList arrayList2 = new ArrayList(arrayList);
                            int size = arrayList2.size();
                            while (i < size) {
                                Object obj = arrayList2.get(i);
                                i++;
                                ((SizedRequest) ((SizeReadyCallback) obj)).onSizeReady(i3, i4);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // A dead ViewTreeObserver throws on removal, so removal happens only
                            // while the observer is alive.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(determiner.preDrawListener);
                            }
                            // The field is cleared and the queue emptied once, so the callbacks
                            // are not notified again.
                            determiner.preDrawListener = null;
                            arrayList.clear();
                        }
                    }
                }
                return true;
            case 1:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewSizeDeterminer viewDeterminer = (ViewSizeDeterminer) ((WeakReference) this.target).get();
                if (viewDeterminer != null) {
                    ArrayList arrayList3 = viewDeterminer.callbacks;
                    View view2 = viewDeterminer.view;
                    if (!arrayList3.isEmpty()) {
                        int paddingLeft2 = view2.getPaddingLeft();
                        int paddingRight2 = view2.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
                        int i5 = viewDeterminer.getTargetDimen(view2.getWidth(), layoutParams3 != null ? layoutParams3.width : 0, paddingLeft2 + paddingRight2);
                        int paddingTop2 = view2.getPaddingTop();
                        int paddingBottom2 = view2.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams4 = view2.getLayoutParams();
                        int i6 = viewDeterminer.getTargetDimen(view2.getHeight(), layoutParams4 != null ? layoutParams4.height : 0, paddingTop2 + paddingBottom2);
                        // Same size test as kind 0, written as an early return.
                        if ((i5 <= 0 && i5 != Integer.MIN_VALUE) || (i6 <= 0 && i6 != Integer.MIN_VALUE)) {
                            return true;
                        }
                        ArrayList arrayList4 = new ArrayList(arrayList3);
                        int size2 = arrayList4.size();
                        int i7 = 0;
                        while (i7 < size2) {
                            Object obj2 = arrayList4.get(i7);
                            i7++;
                            ((SizedRequest) ((SizeReadyCallback) obj2)).onSizeReady(i5, i6);
                        }
                        ViewTreeObserver viewTreeObserver2 = view2.getViewTreeObserver();
                        if (viewTreeObserver2.isAlive()) {
                            viewTreeObserver2.removeOnPreDrawListener(viewDeterminer.preDrawListener);
                        }
                        viewDeterminer.preDrawListener = null;
                        arrayList3.clear();
                    }
                }
                return true;
            // Notifies the coordinator layout with argument 0 on every pre-draw.
            default:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                return true;
        }
    }
}
