package unnamed

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * When the input dialog shows, typed text goes through the sanitizer (characters it drops are
 * taken out of the field), typing clears the field's error, and the OK button is enabled only
 * while the validator accepts the text.
 */
class InputDialogShowListener(
    val dialog: AlertDialog,
    val sanitizer: Function1<*, *>,
    val dialogView: DialogView,
    val validator: Function1<*, *>?
) : DialogInterface.OnShowListener {
    @Suppress("UNCHECKED_CAST")
    override fun onShow(d: DialogInterface?) {
        val edit = dialogView.inputEdit as TextInputEditText
        val layout = dialogView.inputLayout as TextInputLayout
        val sanitize = sanitizer as Function1<Any?, Any?>
        val check = validator as Function1<Any?, Any?>?
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        ok?.isEnabled = check == null || check(edit.text?.toString() ?: "") == true
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val clean = sanitize(text)?.toString() ?: ""
                if (clean != text) {
                    edit.setText(clean)
                    edit.setSelection(clean.length)
                    return
                }
                layout.error = null
                layout.isErrorEnabled = false
                ok?.isEnabled = check == null || check(text) == true
            }
        })
        edit.requestFocus()
    }
}
