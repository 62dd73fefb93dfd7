/*
 * Shows a bottom sheet listing the notification rules for ruleType and hands the chosen rule to a
 * RuleSelectCallback. ruleType is kept in the fragment arguments so it survives re-creation.
 * onCreateDialog inflates the layout, finds the sheet behavior, sets its peek height to 70% of the
 * window height and fills the RecyclerView. onStart then collapses the sheet to that peek height
 * each time it starts.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.velveza.aidata.plus.R
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity

class NotificationRuleSheet(
    ruleType: Int,
    val listener: RuleSelectCallback?
) : BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) through this constructor:
    // the rule comes back from the arguments, and a choice goes to the settings screen hosting it.
    constructor() : this(0, null)

    init {
        arguments = Bundle().apply { putInt(RULE_TYPE, ruleType) }
    }

    val ruleType: Int
        get() = requireArguments().getInt(RULE_TYPE)

    lateinit var mBinding: SheetNotificationRuleBinding
    var behavior: BottomSheetBehavior<View>? = null

    companion object {
        private const val PEEK_HEIGHT_PERCENTAGE = 0.70
        private const val RULE_TYPE = "RULE_TYPE"
    }

    override fun onStart() {
        super.onStart()
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = layoutInflater.inflate(R.layout.sheet_notification_rule, null, false)

        view.let {
            mBinding = SheetNotificationRuleBinding.bind(it)
        }

        dialog.setContentView(view)

        // Initialize BottomSheetBehavior
        behavior = BottomSheetBehavior.from(mBinding.root.parent as View)

        // Calculate PeekHeight based on current window metrics
        context?.let { ctx ->
            behavior?.let { bottomSheetBehavior ->
                val peek = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .currentWindowMetrics.bounds.height()
                } else {
                    val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    wm.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.heightPixels
                }
                // For example, a window 2000 px tall gives a peek height of 1400 px.
                bottomSheetBehavior.peekHeight =
                    (peek * PEEK_HEIGHT_PERCENTAGE).toInt()
            }
        }

        behavior?.addBottomSheetCallback(SheetStateCallback(2, this))
        mBinding.ruleRecyclerView.layoutManager = LinearLayoutManager(context)
        // Without a listener the choice goes to a RuleSelectCallback on the host activity, which
        // must be a LockedSettingActivity or the cast throws.
        val callback = listener ?: RuleSelectCallback(requireActivity() as LockedSettingActivity, 1)
        val adapter =  RuleAdapter(ruleType) { ruleData ->
            callback.onSelectedRule(ruleData)
        }
        mBinding.ruleRecyclerView.adapter = adapter
        mBinding.ruleRecyclerView.setHasFixedSize(true)
        return dialog
    }
}
