package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class MultiChoiceListener(private val checkedItems: BooleanArray) : DialogInterface.OnMultiChoiceClickListener {

    /**
     * Records the toggle, then recomputes from the whole array so unchecking the last item
     * disables the button again.
     */
    override fun onClick(dialog: DialogInterface?, i: Int, b: Boolean) {
        checkedItems[i] = b
        val checked = checkedItems.any { it }
        // Enable the button only while at least one item is selected.
        val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.isEnabled = checked
    }
}
