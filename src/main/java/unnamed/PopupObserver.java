/*
 * Keeps a ListPopupWindow in step with its adapter's data: a change calls show() again only on a
 * popup already showing, so it updates in place, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupObserver extends DataSetObserver {
    public final ListPopupWindow popupWindow;

    public PopupObserver(ListPopupWindow listPopupWindow) {
        this.popupWindow = listPopupWindow;
    }

    @Override
    public final void onChanged() {
        ListPopupWindow listPopupWindow = this.popupWindow;
        if (listPopupWindow.isShowing()) {
            listPopupWindow.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popupWindow.dismiss();
    }
}
