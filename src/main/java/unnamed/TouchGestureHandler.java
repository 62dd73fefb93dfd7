/*
 * Turns raw touch events into drag and fling moves on a ZoomController reached through the host
 * holder. onTouchEvent tracks one active pointer and requires movement beyond the system touch
 * slop before a gesture counts as a drag. While dragging, it translates the controller's matrix
 * unless a scale gesture is running, and decides whether the parent view may intercept. On release
 * after a drag, a velocity at or above the minimum fling velocity starts a FlingRunnable posted to
 * the view. The lastX, lastY, dragging and tracker fields carry state across calls, so events must
 * arrive in down, move, up order.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    /**
     * -1 means no pointer is tracked; the end of onTouchEvent then resolves the index for pointer
     * 0.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer in the current event, refreshed after every event. It can be -1
     * when that pointer is missing, which the getX and getY fallbacks cover.
     */
    public int activePointerIndex = 0;
    public boolean dragging;
    public final Holder3 host;
    public float lastX;
    public float lastY;
    /**
     * Both thresholds come from ViewConfiguration, scaled for screen density; the fling velocity
     * is in pixels per second.
     */
    public final float minFlingVelocity;
    /**
     * Move handling reads its isInProgress state, through the controller's handler, to pause
     * dragging while a pinch runs.
     */
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public TouchGestureHandler(Context context, Holder3 host) {
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        this.minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfig.getScaledTouchSlop();
        this.host = host;
        ScaleListener listener = new ScaleListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, listener);
    }

    public final void onTouchEvent(MotionEvent event) {
        // Masking with 255 strips the pointer-index bits, so pointer-specific actions fall into
        // the plain cases: 0 down, 1 up, 2 move, 3 cancel and 6 pointer up.
        int action = event.getAction() & 255;
        Holder3 holder = this.host;
        switch (action) {
            case 0: {
                this.activePointerId = event.getPointerId(0);
                // Each gesture gets a fresh tracker, which up and cancel recycle.
                VelocityTracker velocityTrackerObtain = VelocityTracker.obtain();
                this.velocityTracker = velocityTrackerObtain;
                if (velocityTrackerObtain != null) {
                    velocityTrackerObtain.addMovement(event);
                }
                // getX(index) throws for a bad index, so the first pointer's position is used
                // instead.
                try {
                    this.lastX = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    this.lastX = event.getX();
                }
                try {
                    this.lastY = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    this.lastY = event.getY();
                }
                // Each gesture must cross the touch slop again before it drags.
                this.dragging = false;
                break;
            }
            case 1: {
                this.activePointerId = -1;
                // A fling is considered only for a gesture that actually dragged.
                if (this.dragging && this.velocityTracker != null) {
                    try {
                        this.lastX = event.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        this.lastX = event.getX();
                    }
                    try {
                        this.lastY = event.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        this.lastY = event.getY();
                    }
                    this.velocityTracker.addMovement(event);
                    // 1000 gives pixels per second, the same unit as minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // The faster axis decides. For example, velocities (-300, 1200) with a minimum
                    // of 150 pass, because 1200 >= 150.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ZoomController zoomController = (ZoomController) holder.value;
                        View view = zoomController.view;
                        FlingRunnable flingRunnable = new FlingRunnable(zoomController, view.getContext());
                        zoomController.currentFling = flingRunnable;
                        int width = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                        int height = (view.getHeight() - view.getPaddingTop()) - view.getPaddingBottom();
                        // Scroller positions grow as the image moves left or up, so the finger
                        // velocity is negated.
                        int velocityX = (int) (-xVelocity);
                        int velocityY = (int) (-yVelocity);
                        zoomController.checkBounds();
                        RectF rectF = zoomController.getDisplayRect(zoomController.getDrawMatrix());
                        if (rectF != null) {
                            // For example, a view width of 1000 and an image rect with left -200
                            // and width 1500 give startX 200, minX 0 and maxX 500.
                            int startX = Math.round(-rectF.left);
                            float viewWidth = width;
                            int maxX;
                            int minX;
                            if (viewWidth < rectF.width()) {
                                maxX = Math.round(rectF.width() - viewWidth);
                                minX = 0;
                            } else {
                                // An image no wider than the view gets a zero-length range, so it
                                // cannot scroll horizontally.
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rectF.top);
                            float viewHeight = height;
                            int maxY;
                            int minY;
                            if (viewHeight < rectF.height()) {
                                maxY = Math.round(rectF.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.currentX = startX;
                            flingRunnable.currentY = startY;
                            // The scroller is started unless both axes already sit at their
                            // maximum; the runnable's current position is set either way.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // Posted whenever the velocity test passes, including when no display rect
                        // was available.
                        view.post(zoomController.currentFling);
                    }
                }
                // The tracker is released on every up, whether or not a fling started.
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 2: {
                float x;
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                float y;
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                // Deltas are measured from the last committed position, which advances only while
                // dragging. Before the slop is crossed, the distance therefore grows from the down
                // point.
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.dragging) {
                    // For example, a slop of 8 with dx 6 and dy 6 gives a distance of about 8.49,
                    // which starts the drag.
                    this.dragging = Math.sqrt((double) ((dy * dy) + (dx * dx))) >= ((double) this.touchSlop);
                }
                if (this.dragging) {
                    ZoomController zoomController = (ZoomController) holder.value;
                    TouchGestureHandler touchGestureHandler = zoomController.gestureHandler;
                    // While a pinch is in progress the image is not translated, though lastX and
                    // lastY still advance below.
                    if (!touchGestureHandler.scaleDetector.isInProgress()) {
                        zoomController.matrix.postTranslate(dx, dy);
                        zoomController.updateMatrix();
                        ViewParent parent = zoomController.view.getParent();
                        // The parent is kept from intercepting when edge handoff is off, when a
                        // pinch runs, or when the controller sets blockParentIntercept.
                        if (!zoomController.allowParentInterceptOnEdge || touchGestureHandler.scaleDetector.isInProgress() || zoomController.blockParentIntercept) {
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // the parent may take over once the drag pushes against an edge the image already reached
                            int horizontalEdge = zoomController.horizontalEdge;
                            // horizontalEdge 2 releases the parent on any move. A value of 0
                            // releases it on a rightward move of at least one pixel, and 1 on a
                            // leftward move of at least one pixel. Vertical edges are tried only
                            // when none of these match.
                            if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1.0f) || (horizontalEdge == 1 && dx <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                int verticalEdge = zoomController.verticalEdge;
                                // If no edge condition matches, the earlier disallow request is
                                // left as it was.
                                if ((verticalEdge == 0 && dy >= 1.0f) || (verticalEdge == 1 && dy <= -1.0f)) {
                                    if (parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                            }
                        }
                    }
                    // Only a drag moves the reference point and feeds the tracker.
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            case 3: {
                // Cancel drops the gesture without a fling.
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 6: {
                // Bits 8 to 15 of the action hold the index of the pointer going up; for example,
                // action 0x0106 gives index 1.
                int pointerIndex = (event.getAction() & 65280) >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // The replacement is the other of the first two pointers: index 1 when pointer
                    // 0 lifts, otherwise index 0.
                    int newPointerIndex = 1;
                    if (pointerIndex != 0) {
                        newPointerIndex = 0;
                    }
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    // Moving the reference point to the new pointer keeps the next move from
                    // jumping by the distance between fingers.
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                }
                break;
            }
            default:
                break;
        }
        int pointerId = this.activePointerId;
        // With no active pointer, pointer 0 is used to find the index.
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = event.findPointerIndex(pointerId);
    }
}
