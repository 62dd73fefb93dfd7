/*
 * Shows a bottom sheet of sort choices and reports the picked code to `listener`. `onCreateDialog`
 * inflates the binding, finds the sheet behavior, marks the current choice and wires the clicks.
 * `onStart` expands the sheet and `onClick` hides it. Both rely on the behavior that
 * `onCreateDialog` stored.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.velveza.aidata.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Sort codes: 0/4 name, 2/6 size, 3/7 date (ascending/descending).
class SortOptionsSheet(
    val sortType: Int,
    val showExtraOptions: Boolean
) : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Assigned in `onCreateDialog`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: SortOptionsBinding
    /**
     * Stays null until `onCreateDialog` runs, so the safe calls skip state changes before that.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * When no listener is set, a click still hides the sheet but reports nothing.
     */
    var listener: SortListener? = null

    override fun onPause() {
        super.onPause()

        // Dismissing on pause keeps the sheet from outliving the screen.
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Opens fully expanded instead of at peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        // A click on a view whose id is not listed reports no code.
        when (view.id) {
            R.id.name_asc_layout -> {
                listener?.onSortSelected(0)
            }
            R.id.name_desc_layout -> {
                listener?.onSortSelected(4)
            }
            R.id.size_asc_layout -> {
                listener?.onSortSelected(2)
            }
            R.id.date_asc_layout -> {
                listener?.onSortSelected(3)
            }
            R.id.date_desc_layout -> {
                listener?.onSortSelected(7)
            }
            R.id.size_desc_layout -> {
                listener?.onSortSelected(6)
            }
        }

        // Hides the sheet after any non-null click, whether or not a code was reported.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = SortOptionsBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val container = binding.root.parent as View
        // `from` needs a view whose layout params hold the behavior, so it takes the parent
        // container; it throws `IllegalArgumentException` otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(container)

        binding.extraSizeAscLayout.visibility = if (showExtraOptions) View.VISIBLE else View.GONE
        binding.extraSizeDescLayout.visibility = if (showExtraOptions) View.VISIBLE else View.GONE

        // Show a check mark for current sort type, only while attached to an activity.
        if (activity != null) {
            // Marks only the current code; a value such as 1 or 5 leaves every check hidden.
            when (sortType) {
                0 -> binding.nameAscCheck.visibility = View.VISIBLE
                4 -> binding.nameDescCheck.visibility = View.VISIBLE
                2 -> binding.sizeAscCheck.visibility = View.VISIBLE
                6 -> binding.sizeDescCheck.visibility = View.VISIBLE
                3 -> binding.dateAscCheck.visibility = View.VISIBLE
                7 -> binding.dateDescCheck.visibility = View.VISIBLE
            }
        }

        // Set click listeners for different options.
        binding.nameAscLayout.setOnClickListener(this)
        binding.nameDescLayout.setOnClickListener(this)
        binding.dateAscLayout.setOnClickListener(this)
        binding.dateDescLayout.setOnClickListener(this)
        binding.extraSizeAscLayout.setOnClickListener(this)

        binding.extraSizeDescLayout.setOnClickListener(this)

        return dialog
    }
}
