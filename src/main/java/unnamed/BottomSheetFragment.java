/*
 * Dialog fragment that builds its dialog as a bottom sheet. The theme comes from an explicit
 * resource, then from the context's bottom-sheet theme attribute, then from a fixed light default,
 * and the edge-to-edge flag is read from the dialog's own theme. The expand method prepares the
 * sheet behavior before dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

public class BottomSheetFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        int theme;
        Context context = requireContext();
        int i = this.themeResId;
        // A themeResId of 0 means none was set, so the theme attribute is looked up instead.
        if (i != 0) {
            theme = i;
        } else {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(MotionTokens.bottomSheetDialogTheme, typedValue, true)) {
                theme = typedValue.resourceId;
            } else {
                theme = MaterialStyles.Theme_Design_Light_BottomSheetDialog;
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, theme);
        bottomSheetDialog.cancelable = true;
        bottomSheetDialog.canceledOnTouchOutside = true;
        bottomSheetDialog.bottomSheetCallback = new BottomSheetCallback(0, bottomSheetDialog);

        // Feature id 1 is Window.FEATURE_NO_TITLE, so the sheet shows without a title bar.
        bottomSheetDialog.getDelegate().requestWindowFeature(1);
        TypedArray typedArrayObtainStyledAttributes = bottomSheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{MotionTokens.enableEdgeToEdge});
        bottomSheetDialog.edgeToEdgeEnabled = typedArrayObtainStyledAttributes.getBoolean(0, false);
        // The TypedArray is recycled only after its single value has been read, because it must
        // not be read after recycling.
        typedArrayObtainStyledAttributes.recycle();
        return bottomSheetDialog;
    }

    public final void expandBottomSheet() {
        Dialog dialog = this.dialog;
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            if (bottomSheetDialog.behavior == null) {
                bottomSheetDialog.ensureContainerAndBehavior();
            }
            boolean hideable = bottomSheetDialog.behavior.hideable;
        }
        // dismissInternal(true, false) is reached for any dialog type, including a null dialog,
        // not only for a BottomSheetDialog.
        dismissInternal(true, false);
    }
}
