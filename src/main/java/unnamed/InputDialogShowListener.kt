package unnamed

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * When the input dialog shows, the OK button follows the validator: it is enabled only while the
 * text is valid; typing clears the error shown on the field. The optional dismiss action runs when
 * the dialog goes away.
 */
class InputDialogShowListener(
    val dialog: AlertDialog,
    val validator: Function1<*, *>,
    val dialogView: DialogView,
    val dismissListener: Function1<*, *>?
) : DialogInterface.OnShowListener {
    @Suppress("UNCHECKED_CAST")
    override fun onShow(d: DialogInterface?) {
        val edit = dialogView.inputEdit as TextInputEditText
        val layout = dialogView.inputLayout as TextInputLayout
        val check = validator as Function1<Any?, Any?>
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        ok?.isEnabled = check(edit.text?.toString() ?: "") == true
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                layout.error = null
                layout.isErrorEnabled = false
                ok?.isEnabled = check(s?.toString() ?: "") == true
            }
        })
        edit.requestFocus()
        val onDismiss = dismissListener as Function1<Any?, Any?>?
        if (onDismiss != null) {
            dialog.setOnDismissListener { onDismiss(edit) }
        }
    }
}
