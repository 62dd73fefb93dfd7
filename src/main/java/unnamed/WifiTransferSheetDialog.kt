/*
 * Builds a bottom sheet with two choices and reports the tapped one to a caller-supplied listener.
 * onCreateDialog inflates the layout, checks that each required child view is present, stores the
 * binding and takes the sheet's BottomSheetBehavior. onStart then opens the sheet fully through
 * that behavior. onClick maps the tapped row to an option number, passes it to the listener and
 * hides the sheet.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velveza.aidata.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

class WifiTransferSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set by the caller. While it is null, a tap still hides the sheet but reports nothing.
     */
    @JvmField
    var listener: TransferOptionListener? = null
    /**
     * Assigned only once onCreateDialog has found every required view. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CompressFormatBinding
    /**
     * Stays null until onCreateDialog succeeds, which is why onStart and onClick use safe calls on
     * it.
     */
    var behavior: BottomSheetBehavior<View>? = null

    /**
     * The sheet is not kept while the screen is left: its listener holds the waiting transfer,
     * which a recreated sheet would not have.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet at full height instead of its default state.
        this.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            val id = view.id
            // Click listeners are attached only to the two rows. The wifi transfer row gives
            // option 0 and the settings row gives option 1.
            if (id != R.id.layout_setting) {
                if (id == R.id.layout_wifi_transfer) {
                    val listener2: TransferOptionListener? = this.listener
                    listener2?.onOptionSelected(0)
                }
            } else {
                val listener3: TransferOptionListener? = this.listener
                listener3?.onOptionSelected(1)
            }
            // Runs after either option, so the sheet closes once the choice has been passed on.
            this.behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val p = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflate = layoutInflater.inflate(R.layout.sheet_transfer_wifi_restricted, null as ViewGroup?, false)
        // Holds the id currently being looked up, so that when a lookup returns null the error at
        // the end names that view. For example, if R.id.message is absent, i is R.id.message when
        // the exception is built.
        var i = R.id.layout_setting
        val linearLayout = ViewBindings.findChildViewById<View>(inflate, R.id.layout_setting) as LinearLayout?
        if (linearLayout != null) {
            i = R.id.layout_wifi_transfer
            val linearLayout2 = ViewBindings.findChildViewById<View>(inflate, R.id.layout_wifi_transfer) as LinearLayout?
            if (linearLayout2 != null) {
                i = R.id.message
                val textView = ViewBindings.findChildViewById<View>(inflate, R.id.message) as TextView?
                if (textView != null) {
                    i = R.id.setting_icon
                    val imageView = ViewBindings.findChildViewById<View>(inflate, R.id.setting_icon) as ImageView?
                    if (imageView != null) {
                        i = R.id.title
                        val textView2 = ViewBindings.findChildViewById<View>(inflate, R.id.title) as TextView?
                        if (textView2 != null) {
                            i = R.id.title_setting
                            val textView3 = ViewBindings.findChildViewById<View>(inflate, R.id.title_setting) as TextView?
                            if (textView3 != null) {
                                i = R.id.title_wifi_transfer
                                val textView4 = ViewBindings.findChildViewById<View>(inflate, R.id.title_wifi_transfer) as TextView?
                                if (textView4 != null) {
                                    i = R.id.wifi_transfer_icon
                                    val imageView2 = ViewBindings.findChildViewById<View>(inflate, R.id.wifi_transfer_icon) as ImageView?
                                    if (imageView2 != null) {
                                        // The layout root must itself be a LinearLayout; any other
                                        // root type throws ClassCastException here.
                                        val linearLayout3 = inflate as LinearLayout
                                        this.mBinding = CompressFormatBinding(linearLayout3, linearLayout, linearLayout2)
                                        p.setContentView(linearLayout3)
                                        // After setContentView, the root's parent is the sheet
                                        // container. BottomSheetBehavior.from needs that
                                        // container's layout params to carry a BottomSheetBehavior
                                        // and throws IllegalArgumentException otherwise.
                                        val parent = this.mBinding.root.parent as View
                                        this.behavior = BottomSheetBehavior.from(parent)
                                        this.mBinding.layoutSetting.setOnClickListener(this)
                                        this.mBinding.layoutWifiTransfer.setOnClickListener(this)
                                        return p
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing, and reports its resource name.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
