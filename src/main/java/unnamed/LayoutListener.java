/*
 * Global-layout callback shared by several popup kinds. kind chooses how target is cast and
 * handled, so a kind paired with the wrong target type throws ClassCastException. Kind 0 shows a
 * spinner's popup after layout and then unregisters itself, so it runs once. Kind 1 keeps a
 * spinner dropdown sized and shown while its anchor view is attached and visible. Kind 2 and every
 * other kind keep cascading and standard menu popups following their anchor, and dismiss them once
 * the anchor is hidden.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;      // selects which popup the target is
    public final Object target; // the spinner or popup being laid out

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: { // spinner: show the popup once laid out, then stop listening
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                // Shows the popup only if it is not already showing.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.mPopup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver vto = spinner.getViewTreeObserver();
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 1: { // spinner dropdown: re-show while visible, else dismiss
                DropdownPopup popup = (DropdownPopup) target;
                View attachedInView = popup.z0;
                if (attachedInView.isAttachedToWindow()
                        && attachedInView.getGlobalVisibleRect(popup.mVisibleRect)) {
                    // The width is recomputed before show, so the dropdown matches any new content
                    // or anchor size.
                    popup.computeContentWidth();
                    popup.show();
                } else {
                    popup.dismiss();
                }
                return;
            }
            case 2: { // cascading menu: re-show every menu while the anchor is shown
                CascadingMenuPopup menuPopup = (CascadingMenuPopup) target;
                ArrayList showingMenus = menuPopup.mShowingMenus;
                boolean isShowing = menuPopup.isShowing();
                // Modal menus are left alone, and only the first showing menu's modal flag is
                // checked. Nothing happens when the popup is not showing or has no menus.
                if (isShowing && showingMenus.size() > 0
                        && !((CascadingMenuInfo) showingMenus.get(0)).window.mModal) {
                    View anchor = menuPopup.mShownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        int size = showingMenus.size();
                        // Each cascaded submenu window is shown again, so each one follows the
                        // anchor's new layout.
                        for (int k = 0; k < size; k++) {
                            CascadingMenuInfo menuInfo = (CascadingMenuInfo) showingMenus.get(k);
                            menuInfo.window.show();
                        }
                    } else {
                        menuPopup.dismiss();
                    }
                }
                return;
            }
            // Reached for every kind other than 0, 1 and 2.
            default: { // standard menu: re-show while the anchor is shown
                StandardMenuPopup standardPopup = (StandardMenuPopup) target;
                ListPopupWindow popupWindow = standardPopup.mPopup;
                boolean isShowing = standardPopup.isShowing();
                // Same rule as kind 2, applied to a single ListPopupWindow: only a showing,
                // non-modal popup is updated.
                if (isShowing && !popupWindow.mModal) {
                    View anchor = standardPopup.mShownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        popupWindow.show();
                    } else {
                        standardPopup.dismiss();
                    }
                }
                return;
            }
        }
    }
}
