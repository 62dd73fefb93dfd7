/*
 * Shows a bottom sheet with install and open rows, passes each tap to an ApkInstallListener and
 * then hides the sheet. onCreateDialog inflates the layout, checks that the required views exist
 * and builds the binding. It then takes the BottomSheetBehavior of the content's parent, which
 * onStart expands and onClick hides. On pause the sheet dismisses itself, allowing state loss so
 * the dismiss does not throw after state has been saved.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velveza.aidata.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ApkInstallSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateDialog; onClick reads it, so a click before the dialog is built would
     * throw.
     */
    lateinit var mBinding: CompressFormatBinding
    var bottomSheet: BottomSheetBehavior<View>? = null
    var listener: ApkInstallListener? = null

    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully when it starts.
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onClick(view: View?) {
        if (view == mBinding.install) {
            listener?.onInstallClick()
        } else if (view == mBinding.open) {
            listener?.onOpenClick()
        }
        // Runs after any click, even for a view other than the two rows.
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val p = super.onCreateDialog(bundle) as BottomSheetDialog
        val view = layoutInflater.inflate(R.layout.sheet_apk_install, null, false)

        // Looks up a child view that the layout has to contain
        fun <T : View> required(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val layout = required<LinearLayout>(R.id.install)
        // The result is unused; the call only fails fast if the layout lacks this view.
        required<TextView>(R.id.install_title)
        val layout1 = required<LinearLayout>(R.id.open)
        required<TextView>(R.id.open_title)
        required<TextView>(R.id.title)

        val root = view as LinearLayout
        mBinding = CompressFormatBinding(root, layout, layout1)
        p.setContentView(root)
        // Must follow setContentView: the root was inflated with no parent, so before that call
        // the cast would fail.
        val parent = mBinding.root.parent as View
        bottomSheet = BottomSheetBehavior.from(parent)
        mBinding.install.setOnClickListener(this)
        mBinding.open.setOnClickListener(this)
        return p
    }
}
