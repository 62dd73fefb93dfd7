package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The passcode settings sheets' behaviour callback (kind 1 the relock delay sheet, 2 the
 * notification rule sheet): a sheet swiped or set hidden (after a choice) closes its dialog.
 */
class SheetStateCallback(val kind: Int, val sheet: BottomSheetDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) sheet.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
