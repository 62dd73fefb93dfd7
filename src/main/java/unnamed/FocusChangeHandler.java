/*
 * A single focus listener class serves four uses, picked by mode, with target holding the object
 * that mode expects. A target of the wrong type fails with ClassCastException on the first focus
 * change.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velveza.aidata.plus.search.BaseSearchActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                BaseSearchActivity baseSearchActivity = (BaseSearchActivity) this.target;
                int i = BaseSearchActivity.INITIAL_MODE;
                // The search activity is told only when the field gains focus; losing focus is
                // ignored.
                if (hasFocus) {
                    baseSearchActivity.onSearchFieldFocused();
                    return;
                }
                return;
            case 1:
                SearchFieldHolder searchFieldHolder = (SearchFieldHolder) this.target;
                // The icon is refreshed on both gain and loss of focus.
                searchFieldHolder.updateIcon(searchFieldHolder.currentIconState());
                return;
            case 2:
                // The keyboard is hidden only when no field in the array holds focus. The window
                // token comes from the view whose focus changed.
                for (EditText editText : (EditText[]) this.target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                ReloadableView reloadableView = (ReloadableView) this.target;
                // The pending flag mirrors focus and is set before refreshState runs. On losing
                // focus, the popup is closed and the touch flag is cleared.
                reloadableView.hasPendingPopup = hasFocus;
                reloadableView.refreshState();
                if (hasFocus) {
                    return;
                }
                reloadableView.setPopupShowing(false);
                reloadableView.touchedDuringPopup = false;
                return;
        }
    }

    public FocusChangeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
