/*
 * When the popup closes, removes the layout listener from the anchor view's ViewTreeObserver so it
 * stops firing. The observer is fetched at dismiss time rather than stored.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AnchoredPopup popup;
    public final LayoutListener listener;

    public PopupDismissListener(AnchoredPopup anchoredPopup, LayoutListener layoutListener) {
        this.popup = anchoredPopup;
        this.listener = layoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
