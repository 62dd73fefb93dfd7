package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity

/**
 * Mode 0 picks a single charset from a plain list; mode 1 is a multi-select task filter fed by
 * ChoiceSource (its constructor and dialog wait in CharsetPickerSheetPendingCases.kt).
 */
class CharsetPickerSheet : BottomSheetDialogFragment {
    private val mode: Int
    /**
     * Typed as Any because the two modes hold different shapes; onCreateDialog casts by mode. Mode 0
     * reads both from its arguments, which a re-created sheet gets back; the pending mode 1 needs
     * its own storage for them.
     */
    private val choices: Any
        get() = requireArguments().getStringArrayList(CHOICES)!!
    private val selection: Any
        get() = requireArguments().getString(CHARSET)!!
    @JvmField var behavior: BottomSheetBehavior<*>? = null
    @JvmField var binding: Any? = null
    /**
     * Mode 1: the sheet's binding; mode 0: the charset pick listener the reader sets (a re-created
     * sheet makes its own for the reader hosting it).
     */
    @JvmField var filterBinding: Any? = null

    constructor(choices: List<String>, currentCharset: String) : super() {
        mode = 0
        arguments = Bundle().apply {
            putStringArrayList(CHOICES, ArrayList(choices))
            putString(CHARSET, currentCharset)
        }
    }

    // The system re-creates a shown sheet (rotation, process restore) through this constructor:
    // the charsets come back from the arguments, and a pick goes to the reader hosting it.
    constructor() : super() {
        mode = 0
    }

    override fun onStart() {
        // Mode 0 read "shouldExpand = true; expandBottomSheet()" here, which skipped
        // super.onStart() and dismissed the sheet as it showed; both modes keep the parent
        // behaviour, and onResume expands the sheet.
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        when (mode) {
            // Both modes set the same state on the behavior, which is null until onCreateDialog
            // has run.
            0 -> behavior?.setState(3)
            else -> behavior?.setState(3)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when (mode) {
            0 -> {
                val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
                val binding = SheetEncodingBinding.inflate(layoutInflater)
                this.binding = binding
                dialog.setContentView(binding.root)

                // The behavior is taken from the content's parent view, so setContentView must
                // come first.
                behavior = BottomSheetBehavior.from(binding.root.parent as View)
                ApiServiceFactory.setupLayoutManager(1, binding.list)
                val adapter = MultiItemAdapter(choices as List<String>).apply {
                    this.selected = selection as String
                    this.filter = DispatchingCallback(15, this@CharsetPickerSheet)
                }
                if (filterBinding == null) filterBinding = MultiActionListener(21, requireActivity() as TextFileReaderActivity, this)
                binding.list.setAdapter(adapter)

                dialog
            }
            else -> throw IllegalArgumentException("CharsetPickerSheet mode $mode waits in CharsetPickerSheetPendingCases")
        }
    }

    companion object {
        private const val CHOICES = "CHOICES"
        private const val CHARSET = "CHARSET"
    }
}
