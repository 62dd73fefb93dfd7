/*
 * Touch listener with two behaviours chosen by mode. Mode 0 serves a ListPopupWindow: a press
 * inside the shown popup schedules its resize runnable after 250 ms, and a release cancels it. Any
 * other mode forwards events to a GestureDetector only while the view is checked.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class TouchHandler implements View.OnTouchListener {
   public final int mode;
   public final Object target;

   public TouchHandler(int index, Object target) {
      this.mode = index;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (mode) {
         case 0:
            ListPopupWindow popup = (ListPopupWindow) this.target;
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            PopupWindow popupWindow = popup.mPopup;
            // The bounds check uses view-local coordinates with an exclusive upper end. Example:
            // with width 200, x=199 counts and x=200 does not.
            if (action == MotionEvent.ACTION_DOWN && popupWindow != null
                    && popupWindow.isShowing()
                    && x >= 0
                    && x < popup.mPopup.getWidth()
                    && y >= 0
                    && y < popup.mPopup.getHeight()) {
               popup.mHandler.postDelayed(popup.mResizePopupRunnable, 250L);
            } else if (action == MotionEvent.ACTION_UP) {
               popup.mHandler.removeCallbacks(popup.mResizePopupRunnable);
            }
            // Returning false leaves the event to the view's normal handling.
            return false;
         default:
            // The view must implement Checkable; an unchecked view returns false without the
            // detector seeing the event.
            return ((Checkable) view).isChecked()
                    ? ((GestureDetector) this.target).onTouchEvent(event)
                    : false;
      }
   }
}
