/*
 * Inflates the format sheet's layout into the dialog the bottom-sheet fragment builds, and keeps
 * that sheet's behavior for two uses: onStart opens the sheet fully, and a tap on either row
 * reports its format and then hides the sheet. A null formatListener makes a tap only hide the
 * sheet. Any pause dismisses the fragment, so the sheet never outlives its screen going to the
 * background.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velveza.aidata.plus.R

/** The compression settings' format sheet: 7z or zip, told to formatListener. */
class CompressFormatSheet : BottomSheetDialogFragment(), View.OnClickListener {
    @JvmField var formatListener: FormatSelectionListener? = null
    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = layoutInflater.inflate(R.layout.sheet_compress_format, null, false)
        dialog.setContentView(contentView)
        // The behavior sits on the dialog's sheet container, the content view's parent, which
        // exists only after setContentView above.
        behavior = BottomSheetBehavior.from(contentView.parent as View)
        // The !! makes a missing row fail when the dialog is built rather than silently ignoring
        // taps.
        contentView.findViewById<View>(R.id.layout_7z)!!.setOnClickListener(this)
        contentView.findViewById<View>(R.id.layout_zip)!!.setOnClickListener(this)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_7z -> formatListener?.onFormatSelected("7z")
            R.id.layout_zip -> formatListener?.onFormatSelected("zip")
        }
        // Runs for any id, so every tap closes the sheet; a BottomSheetDialog cancels itself once
        // its sheet is hidden.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
