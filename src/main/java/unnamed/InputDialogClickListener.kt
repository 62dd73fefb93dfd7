package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

/**
 * Buttons of the input dialog. Kind 0 (cancel) runs the cancel action, kind 1 (OK) hands the typed
 * text to the confirm action; both hide the keyboard first.
 */
class InputDialogClickListener(
    val activity: Activity,
    val dialogView: DialogView,
    val action: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val edit = dialogView.inputEdit as TextInputEditText
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(edit.windowToken, 0)
        when (kind) {
            0 -> (action as? Function0<*>)?.invoke()
            else -> {
                @Suppress("UNCHECKED_CAST")
                (action as? Function1<Any?, Any?>)?.invoke(edit.text?.toString() ?: "")
            }
        }
    }
}
