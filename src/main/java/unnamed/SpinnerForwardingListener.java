/*
 * Drag-to-open listener for an AppCompatSpinner. It reports the dropdown passed in as its popup,
 * and when forwarding starts it acts only if the spinner's internal popup is not showing.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerForwardingListener extends PopupForwardingListener {
    public final AppCompatSpinner spinner;
    public final SpinnerDropdownPopup adapter;

    public SpinnerForwardingListener(AppCompatSpinner spinner, AppCompatSpinner appCompatSpinner, SpinnerDropdownPopup dropdownPopup) {
        super(appCompatSpinner);
        this.spinner = spinner;
        this.adapter = dropdownPopup;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.adapter;
    }

    @Override
    public final boolean onForwardingStarted() {
        AppCompatSpinner spinner = this.spinner;
        // open the popup only when it is not already showing
        if (!spinner.getInternalPopup().a()) {
            // The spinner's current text direction and alignment are passed along.
            spinner.d0.n(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        // True is returned in both cases, so forwarding always counts as started.
        return true;
    }
}
