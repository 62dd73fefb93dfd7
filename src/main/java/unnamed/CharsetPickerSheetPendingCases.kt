/*
 * Mode 1 of CharsetPickerSheet (the task list's action filter) waiting for its classes; it goes back
 * into CharsetPickerSheet when they come in. Moved verbatim; not built (stays out).
 * - its constructor and its onCreateDialog branch: ChoiceSource, TaskFilterHandler and
 *   SheetTaskFilterBinding exist nowhere, and nothing in the sources constructs mode 1; its adapter
 *   (MultiItemAdapter kind 2) waits in MultiItemAdapterPendingCases.
 */
package unnamed

class CharsetPickerSheetPendingCases {
    constructor(choices: ChoiceSource<List<String>>, selection: ChoiceSource<Set<String>>, filterHandler: TaskFilterHandler) : super() {
        this.mode = 1
        this.choices = choices
        this.selection = selection
        // The filter handler is parked in binding until onCreateDialog replaces it or uses
        // filterBinding instead.
        this.binding = filterHandler
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when (mode) {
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
