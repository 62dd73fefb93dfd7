package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's alert dialogs: a message with one OK button, or a custom view with a negative
 * and a positive button.
 */
object DialogFactory {
    @JvmStatic
    fun showMessage(
        activity: Activity,
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        // A finishing or destroyed activity cannot show a window.
        if (activity.isFinishing || activity.isDestroyed) return null
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .create()
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun createDialog(
        activity: Activity,
        title: String?,
        view: View,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(view)
            .setNegativeButton(negativeText, negativeListener)
            .setPositiveButton(positiveText, positiveListener)
            .create()
    }
}
