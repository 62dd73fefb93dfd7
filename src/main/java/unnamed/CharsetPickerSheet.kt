package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Mode 0 picks a single charset from a plain list; mode 1 is a multi-select task filter fed by
 * ChoiceSource.
 */
class CharsetPickerSheet : BottomSheetFragment {
    private val mode: Int
    /**
     * Typed as Any because the two modes store different shapes; onCreateDialog casts by mode, so
     * the field and mode must match.
     */
    private val choices: Any
    private val selection: Any
    @JvmField var behavior: BottomSheetBehavior<*>? = null
    @JvmField var binding: Any? = null
    /** Mode 1: the sheet's binding; mode 0: the charset pick listener the reader sets. */
    @JvmField var filterBinding: Any? = null

    constructor(choices: List<String>, currentCharset: String) : super() {
        mode = 0
        this.choices = choices
        this.selection = currentCharset
    }

    constructor(choices: ChoiceSource<List<String>>, selection: ChoiceSource<Set<String>>, filterHandler: TaskFilterHandler) : super() {
        this.mode = 1
        this.choices = choices
        this.selection = selection
        // The filter handler is parked in binding until onCreateDialog replaces it or uses
        // filterBinding instead.
        this.binding = filterHandler
    }

    override fun onStart() {
        when (mode) {
            0 -> {
                // Mode 0 forces the sheet open in onStart; mode 1 keeps the parent behaviour.
                shouldExpand = true
                expandBottomSheet()
            }
            else -> super.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        when (mode) {
            // Both modes set the same state on the behavior, which is null until onCreateDialog
            // has run.
            0 -> behavior?.P(3)
            else -> behavior?.P(3)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when (mode) {
            0 -> {
                val dialog = super.onCreateDialog(savedInstanceState) as AppBottomSheetDialog
                val binding = SheetEncodingBinding.inflate(layoutInflater)
                this.binding = binding
                dialog.setContentView(binding.root)

                // The behavior is taken from the content's parent view, so setContentView must
                // come first.
                behavior = BottomSheetBehavior.from(binding.root.parent as View)
                RecyclerViewHelper.applyLayout(1, binding.list)
                val adapter = MultiItemAdapter(choices as List<String>).apply {
                    this.selected = selection as String
                    this.filter = DispatchingCallback(CoroutineUtils2.CODE_FIFTEEN, this@CharsetPickerSheet)
                }
                binding.list.setAdapter(adapter)

                dialog
            }
            else -> {
                val dialog = super.onCreateDialog(savedInstanceState) as AppBottomSheetDialog
                val binding = SheetTaskFilterBinding.inflate(layoutInflater)
                this.filterBinding = binding
                dialog.setContentView(binding.root)

                behavior = BottomSheetBehavior.from(binding.root.parent as View)

                val adapter = MultiItemAdapter(
                    (choices as ChoiceSource<List<String>>).get(),
                    (selection as ChoiceSource<Set<String>>).get()
                ).apply {
                    selected = MultiCallback(CoroutineUtils2.CODE_FIFTEEN, this@CharsetPickerSheet)
                }
                RecyclerViewHelper.applyLayout(1, binding.list)
                binding.list.setAdapter(adapter)

                dialog
            }
        }
    }
}
