/*
 * Shows a bottom sheet listing delay choices for a session id kept in the fragment arguments under
 * "LATENCY". onCreateDialog inflates the sheet layout, checks its two required views by hand,
 * installs the layout as the dialog content, then takes the sheet behavior from the content's
 * parent to set a peek height of 70% of the screen and attach a state callback. The list's adapter
 * reports a chosen delay and hides the sheet, and onStart puts the sheet in the collapsed state
 * each time the fragment starts.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.velveza.aidata.plus.R
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity

class LatencyBottomSheetDialog(
    sessionId: Long,
    val listener: RuleSelectCallback?
) : BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) through this constructor:
    // the delay comes back from the arguments, and a choice goes to the settings screen hosting it.
    constructor() : this(0L, null)

    /**
     * Storing the id in the arguments rather than in a field lets it be read back after the
     * fragment is re-created.
     */
    init {
        arguments = Bundle().apply { putLong("LATENCY", sessionId) }
    }

    /**
     * Read on every access, so it reflects whatever arguments bundle the fragment holds at that
     * moment.
     */
    val sessionId: Long
        get() = requireArguments().getLong("LATENCY")

    lateinit var binding: NotificationRuleBinding
    var behavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = layoutInflater.inflate(R.layout.sheet_latency, null, false)
        var id = R.id.latency_recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        
        // A missing view means the layout and this code disagree, so creation fails at once with
        // the resource name in the message.
        if (recyclerView == null) {
            val name = "Missing required view with ID: ${view.resources.getResourceName(id)}"
            throw NullPointerException(name)
        }

        id = R.id.title
        val titleView = ViewBindings.findChildViewById<TextView>(view, id)
        
        if (titleView == null) {
            val name = "Missing required view with ID: ${view.resources.getResourceName(id)}"
            throw NullPointerException(name)
        }

        // The cast assumes the layout root is a LinearLayout and throws ClassCastException
        // otherwise.
        val targetView = view as LinearLayout
        binding = NotificationRuleBinding(targetView, recyclerView, titleView)
        dialog.setContentView(targetView)

        // BottomSheetBehavior.from is given the root's parent, which the dialog creates in
        // setContentView, so this must run after it.
        val parent = binding.root.parent as View
        behavior = BottomSheetBehavior.from(parent)
        
        val ctx = context
        if (ctx != null) {
            val sheetBehavior = behavior
            if (sheetBehavior != null) {
                val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val screenHeight = if (Build.VERSION.SDK_INT >= 30) {
                    windowManager.currentWindowMetrics.bounds.height()
                } else {
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.heightPixels
                }
                // For example, a 2400 px screen gives a peek height of 1680 px, the height the
                // collapsed sheet shows.
                sheetBehavior.peekHeight = (screenHeight * 0.7).toInt()
            }
        }

        behavior?.addBottomSheetCallback(SheetStateCallback(1, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        
        // A chosen delay reaches the listener, then the sheet is hidden (and so closed).
        val callback = listener ?: RuleSelectCallback(requireActivity() as LockedSettingActivity, 0)
        val adapter = LatencyAdapter(sessionId) { delay ->
            callback.onSelectedRule(delay)
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Starting collapsed makes the sheet open at the peek height set in onCreateDialog.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
