/*
 * Offers four level choices in a bottom sheet and passes the picked one to listener.
 * onCreateDialog binds the layout, takes the BottomSheetBehavior from the sheet's parent view and
 * routes clicks on all four rows to onClick. onClick maps the row id to a fixed number (default
 * -1, low 1, medium 5, high 7) and then hides the sheet. onStart expands the sheet, and onPause
 * dismisses it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.databinding.SheetCompressLevelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CompressLevelDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var mBinding: SheetCompressLevelBinding
    /**
     * With no listener set, a click still hides the sheet but reports nothing.
     */
    @JvmField var listener: CompressLevelListener? = null
    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = layoutInflater.inflate(R.layout.sheet_compress_level, null, false)
        mBinding = SheetCompressLevelBinding.bind(contentView)
        dialog.setContentView(mBinding.root)

        // The parent exists only after setContentView above has wrapped the root in the sheet
        // container, so this must follow that call.
        val parent = mBinding.root.parent as View
        behavior = BottomSheetBehavior.from(parent)

        mBinding.layoutDefault.setOnClickListener(this)
        mBinding.layoutHigh.setOnClickListener(this)
        mBinding.layoutLow.setOnClickListener(this)
        mBinding.layoutMedium.setOnClickListener(this)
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
        v?.let {
            when (it.id) {
                R.id.layout_default -> {
                    listener?.onLevelSelected(-1)
                }
                R.id.layout_high -> {
                    listener?.onLevelSelected(7)
                }
                R.id.layout_low -> {
                    listener?.onLevelSelected(1)
                }
                R.id.layout_medium -> {
                    listener?.onLevelSelected(5)
                }
            }
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
