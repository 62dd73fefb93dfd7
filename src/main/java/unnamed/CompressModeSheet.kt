/*
 * A bottom sheet lets the user pick one of four compress modes and hands the choice to a
 * caller-set callback as an integer from 1 to 4. onCreateDialog inflates the layout, takes the
 * sheet behavior from the content's parent and routes the four rows to onClick. onStart then
 * expands the sheet through that behavior. A tap reports the mode and hides the sheet, and pausing
 * the screen dismisses it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.velveza.aidata.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CompressModeSheet : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var mBinding: CompressModeBinding
    /**
     * When no listener is set, a tap only hides the sheet.
     */
    @JvmField var listener: SettingChoiceCallbacks? = null
    /**
     * Stays null until onCreateDialog runs, so the safe calls in onStart and onClick do nothing
     * before then.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    // This read onResume and expandBottomSheet (Material's dismissAllowingStateLoss under another
    // name), which closed the sheet as it showed; the sheet closes as its screen pauses.
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onCreateDialog, so the behavior is already set and the sheet opens fully
        // expanded.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.layout_add -> {

                    listener?.setCompressMode(1)
                }

                R.id.layout_update -> {

                    listener?.setCompressMode(2)
                }

                R.id.layout_freshen -> {

                    // Freshen maps to 3 and sync to 4, whatever order the rows are wired in below.
                    listener?.setCompressMode(3)
                }

                R.id.layout_sync -> {

                    listener?.setCompressMode(4)
                }
            }
            // Runs for any non-null view, even one whose id matched no branch.
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val compressModeBinding = CompressModeBinding.inflate(layoutInflater)
        mBinding = compressModeBinding
        dialog.setContentView(mBinding.getRoot())
        val parent = mBinding.getRoot().getParent()
        // setContentView places the root inside the sheet container, so the behavior is looked up
        // on that parent rather than on the root itself.
        bottomSheetBehavior = BottomSheetBehavior.from(parent as View)
        mBinding.layoutAdd.setOnClickListener(this)
        mBinding.layoutUpdate.setOnClickListener(this)
        mBinding.layoutSync.setOnClickListener(this)
        mBinding.layoutFreshen.setOnClickListener(this)
        return dialog;
    }
}
