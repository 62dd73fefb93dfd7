/*
 * Bottom sheet for picking a file sort order. On creation it shows a check next to the order
 * stored in SettingsHolder. A tap on a row reports that row's sort code to listener and then hides
 * the sheet. The sheet opens fully expanded on start and dismisses itself on the second resume.
 * Reading the setting and reporting a choice use the same integer codes: 0 and 4 for name, 2 and 6
 * for size, 3 and 7 for date, ascending then descending.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.velveza.aidata.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortOptionsSheet2 : BottomSheetDialogFragment(), View.OnClickListener {
    var behavior: BottomSheetBehavior<*>? = null
    var binding: SortOptionsBinding? = null
    var listener: SortListener? = null
    private var resumedOnce = false

    override fun onResume() {
        // Dismisses on every resume after the first, so the sheet never stays open across a resume.
        super.onResume()
        if (resumedOnce) {
            dismiss()
        } else {
            resumedOnce = true
        }
    }

    override fun onStart() {
        super.onStart()
        // 3 is BottomSheetBehavior.STATE_EXPANDED. behavior is set in onCreateDialog, which runs
        // before onStart.
        behavior?.state = 3
    }


    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val p = super.onCreateDialog(bundle) as BottomSheetDialog
        val b = SortOptionsBinding.inflate(layoutInflater)
        binding = b
        p.setContentView(b.root)
        // The BottomSheetBehavior belongs to the sheet container that setContentView places around
        // the root, so it is looked up from the root's parent.
        val parent: View = b.root.parent as View
        behavior = BottomSheetBehavior.from(parent)
        val context: Context? = context
        if (context != null) {
            // Codes without a branch, such as 1 or 5, leave every check hidden.
            when (SettingsHolder.getInstance(context).getSortType()) {
                0 -> {
                    b.nameAscCheck.setVisibility(View.VISIBLE)
                }
                2 -> {
                    b.sizeAscCheck.setVisibility(View.VISIBLE)
                }
                3 -> {
                    b.dateAscCheck.setVisibility(View.VISIBLE)
                }
                4 -> {
                    b.nameDescCheck.setVisibility(View.VISIBLE)
                }
                6 -> {
                    b.sizeDescCheck.setVisibility(View.VISIBLE)
                }
                7 -> {
                    b.dateDescCheck.setVisibility(View.VISIBLE)
                }
            }
        }
        b.nameAscLayout.setOnClickListener(this)
        b.nameDescLayout.setOnClickListener(this)
        b.dateAscLayout.setOnClickListener(this)
        b.dateDescLayout.setOnClickListener(this)
        b.extraSizeAscLayout.setOnClickListener(this)
        b.extraSizeDescLayout.setOnClickListener(this)
        return p
    }


    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        when (view.getId()) {
            R.id.date_asc_layout -> {
                listener?.onSortSelected(3)
            }
            R.id.date_desc_layout -> {
                listener?.onSortSelected(7)
            }
            R.id.name_asc_layout -> {
                listener?.onSortSelected(0)
            }
            R.id.name_desc_layout -> {
                listener?.onSortSelected(4)
            }
            R.id.size_asc_layout -> {
                listener?.onSortSelected(2)
            }
            R.id.size_desc_layout -> {
                listener?.onSortSelected(6)
            }

        }
        // 5 is STATE_HIDDEN. This runs after every non-null click, including ids that no branch
        // matches.
        behavior?.state = 5
    }
}
