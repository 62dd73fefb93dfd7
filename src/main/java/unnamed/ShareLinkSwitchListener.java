/*
 * Checked-change listener shared by two switches on the share-link screen. The mode field chooses
 * which switch it serves, and each branch writes the new state into the view model's link info and
 * updates the related views.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.velveza.aidata.plus.sharelink.ShareLinkCreateActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ShareLinkSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Mode 0 handles the date-type switch; any other value handles the password switch.
     */
    public final int mode;
    public final ShareLinkCreateActivity activity;

    public ShareLinkSwitchListener(ShareLinkCreateActivity shareLinkCreateActivity, int i) {
        this.mode = i;
        this.activity = shareLinkCreateActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        ShareLinkCreateActivity shareLinkCreateActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ShareLinkCreateActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                ShareLinkCreateBinding listItemBinding = shareLinkCreateActivity.mBinding;
                // The binding must be set before a switch fires. Otherwise the
                // uninitialized-property exception is thrown, and the throw null after it is never
                // reached.
                if (listItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) listItemBinding.thumbnailLayout;
                boolean z2 = !z;
                // thumbnailLayout is visible (0) while the switch is off and gone (8) while it is
                // on. The date type becomes 2 when checked and 1 when unchecked.
                linearLayout.setVisibility(z2 ? 0x0 : 0x8);
                int i3 = z ? 2 : 1;
                shareLinkCreateActivity.getViewModel().getLinkInfo().setDateType(i3);
                return;
            default:
                int i4 = ShareLinkCreateActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                shareLinkCreateActivity.getViewModel().getLinkInfo().setEnablePassword(z);
                // Turning the password on focuses the input and asks the input method to show the
                // keyboard. Turning it off hides the keyboard.
                if (z) {
                    ShareLinkCreateBinding listItemBinding2 = shareLinkCreateActivity.mBinding;
                    if (listItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) listItemBinding2.icon;
                    try {
                        // Any exception from focus or the input method is only printed, so the
                        // visibility change and updateViews below still run.
                        textInputEditText.requestFocus();
                        ((InputMethodManager) shareLinkCreateActivity.getSystemService("input_method")).showSoftInput(textInputEditText, 0x1);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    AppUtils.hideKeyboard(shareLinkCreateActivity);
                }
                ShareLinkCreateBinding listItemBinding3 = shareLinkCreateActivity.mBinding;
                if (listItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextInputLayout textInputLayout = (TextInputLayout) listItemBinding3.selectCheckBox;
                // The input's layout follows the switch, and updateViews runs only after both the
                // model and the visibility have been updated.
                textInputLayout.setVisibility(z ? 0x0 : 0x8);
                shareLinkCreateActivity.updateViews();
                return;
        }
    }
}
