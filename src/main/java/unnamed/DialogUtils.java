/*
 * Every dialog is put together in up to four steps: build sets the title, message and content
 * view, withButtons adds the negative and positive buttons, setCancelable is applied where needed,
 * and showNow puts the dialog on screen unless its context is a finishing or destroyed activity.
 * Most public names only forward to a few core builders: createLoadingDialog, the seven-argument
 * createProgressDialog, createCustomDialog, showViewDialog, showConfirmDialog, showMessageDialog
 * and showErrorDialog. A change to one of these reaches every name that forwards to it. Nothing is
 * kept between calls: each call builds a new dialog and returns it, whether or not it was shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.velveza.aidata.plus.R;

/**
 * The app's dialogs, built as AppCompat alert dialogs (LoadingDialog) under the app's dialog
 * style. The show* forms open the dialog at once; create* and showLoading with a button only
 * build it, and the caller shows it when its request has started. Button pairs are given as
 * (negative label, negative listener, positive label, positive listener); a null listener only
 * closes the dialog, a null label leaves its button out. Loading and progress dialogs can't be
 * cancelled by back or an outside touch; nor can the error dialog, whose OK is its only way out.
 */
public final class DialogUtils {

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private DialogUtils() {
    }

    /**
     * A dialog with a title (none when null or empty), a message and/or a content view.
     */
    public static LoadingDialog build(Context context, String title, String message, View view) {
        // Every path in this class starts here, so each dialog it makes gets R.style.DialogStyle.
        LoadingDialog dialog = new LoadingDialog(context, R.style.DialogStyle);
        // An empty title counts as none, so setTitle is skipped. The message below is set even
        // when it is an empty string, because only null is tested there.
        if (title != null && title.length() != 0) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (view != null) {
            // A binding's root is handed over again each time its dialog is rebuilt.
            ViewGroup parent = (ViewGroup) view.getParent();
            // Android throws when a view that still has a parent is added to another one, so the
            // view is first detached from its old container. A view that was never attached has a
            // null parent and is passed on as it is.
            if (parent != null) {
                parent.removeView(view);
            }
            dialog.setView(view);
        }
        return dialog;
    }

    public static LoadingDialog withButtons(LoadingDialog dialog, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        // With both labels null, as createLoadingDialog passes when it has no cancel text, the
        // dialog ends up with no buttons at all.
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        return dialog;
    }

    /**
     * Shows the dialog unless its activity is going away (a window can't be added then).
     */
    public static LoadingDialog showNow(Context context, LoadingDialog dialog) {
        // Only an Activity context is checked. Any other context goes straight to show().
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                // The dialog comes back unshown here, and callers can find that out with
                // isShowing(), as showErrorDialog does.
                return dialog;
            }
        }
        dialog.show();
        return dialog;
    }

    // ---- loading dialogs: a spinner and a message ----

    public static LoadingDialog createLoadingDialog(Context context, String message, String cancelText, DialogInterface.OnClickListener cancelListener) {
        // Nothing is passed to build: setLoadingView takes the message instead, and the cancel
        // label goes on the negative button.
        LoadingDialog dialog = build(context, null, null, null);
        dialog.setLoadingView(message);
        dialog.setCancelable(false);
        return withButtons(dialog, cancelText, cancelListener, null, null);
    }

    /**
     * Forwards to createLoadingDialog, so the dialog is not shown. Example: showLoading(context,
     * msg, "Cancel") returns a hidden dialog, while showLoading(context, msg) goes through
     * showLoadingDialog and is on screen at once.
     */
    public static LoadingDialog showLoading(Context context, String message, String cancelText, DialogInterface.OnClickListener cancelListener) {
        return createLoadingDialog(context, message, cancelText, cancelListener);
    }

    /**
     * With a null listener, Cancel only closes the dialog and runs nothing else.
     */
    public static LoadingDialog showLoading(Context context, String message, String cancelText) {
        return createLoadingDialog(context, message, cancelText, null);
    }

    /**
     * Same as createLoadingDialog. The overload of this name below takes seven arguments and
     * builds a titled view dialog instead, so the number of arguments decides which one runs.
     */
    public static LoadingDialog createProgressDialog(Context context, String message, String cancelText, DialogInterface.OnClickListener cancelListener) {
        return createLoadingDialog(context, message, cancelText, cancelListener);
    }

    /**
     * There are no buttons and it can't be cancelled, so the dialog stays up until the caller
     * dismisses the returned instance.
     */
    public static LoadingDialog showLoadingDialog(Context context, String message) {
        return showNow(context, createLoadingDialog(context, message, null, null));
    }

    public static LoadingDialog showLoading(Context context, String message) {
        return showLoadingDialog(context, message);
    }

    public static LoadingDialog showProgress(Context context, String message) {
        return showLoadingDialog(context, message);
    }

    // ---- a progress view (the caller's binding) with buttons ----

    public static LoadingDialog createProgressDialog(Context context, String title, View view, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        // Both buttons may be given, and setCancelable(false) follows them. The dialog is returned
        // unshown, for the caller to show later.
        LoadingDialog dialog = withButtons(build(context, title, null, view), negativeText, negativeListener, positiveText, positiveListener);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Only the negative button is set, because the positive label is passed as null.
     */
    public static LoadingDialog createCustomDialog(Context context, String title, View view, String cancelText, DialogInterface.OnClickListener cancelListener) {
        LoadingDialog dialog = withButtons(build(context, title, null, view), cancelText, cancelListener, null, null);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Like createCustomDialog, but shown at once, and back or an outside touch can't close it.
     */
    public static LoadingDialog showWithProgress(Context context, String title, View view, String cancelText, DialogInterface.OnClickListener cancelListener) {
        return showNow(context, createCustomDialog(context, title, view, cancelText, cancelListener));
    }

    public static LoadingDialog showProgressDialog(Context context, String title, View view, String cancelText, DialogInterface.OnClickListener cancelListener) {
        return showWithProgress(context, title, view, cancelText, cancelListener);
    }

    // ---- a content view (the caller's binding) with buttons ----

    public static LoadingDialog showViewDialog(Context context, String title, View view, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        // setCancelable is not called here, so back and an outside touch follow LoadingDialog's
        // own default. A cancel like that is not a button click, so neither listener runs for it.
        return showNow(context, withButtons(build(context, title, null, view), negativeText, negativeListener, positiveText, positiveListener));
    }

    public static LoadingDialog show(Context context, String title, View view, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showViewDialog(context, title, view, negativeText, negativeListener, positiveText, positiveListener);
    }

    public static LoadingDialog showConfirm(Context context, String title, View view, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showViewDialog(context, title, view, negativeText, negativeListener, positiveText, positiveListener);
    }

    public static LoadingDialog showCustomConfirmDialog(Context context, String title, View view, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showViewDialog(context, title, view, negativeText, negativeListener, positiveText, positiveListener);
    }

    public static LoadingDialog showCustomDialog(Context context, String title, View view, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showViewDialog(context, title, view, negativeText, negativeListener, positiveText, positiveListener);
    }

    /**
     * Only the positive button is set, and cancelability again follows LoadingDialog's default.
     */
    public static LoadingDialog showCustomDialog(Context context, String title, View view, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showNow(context, withButtons(build(context, title, null, view), null, null, positiveText, positiveListener));
    }

    // ---- a message with two buttons ----

    public static LoadingDialog showConfirmDialog(Context context, String title, boolean cancelable, String message, String negativeText, String positiveText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        // The caller decides whether the dialog can be cancelled. Closing it by back does not run
        // negativeListener, so a caller that must react to every way of leaving can't rely on the
        // negative button alone.
        LoadingDialog dialog = withButtons(build(context, title, message, null), negativeText, negativeListener, positiveText, positiveListener);
        dialog.setCancelable(cancelable);
        return showNow(context, dialog);
    }

    /**
     * The next four names forward unchanged. This shape lists both labels before both listeners,
     * unlike withButtons, which takes label and listener in pairs, so swapping arguments here puts
     * the listeners on the wrong buttons.
     */
    public static LoadingDialog showDialog(Context context, String title, boolean cancelable, String message, String negativeText, String positiveText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        return showConfirmDialog(context, title, cancelable, message, negativeText, positiveText, negativeListener, positiveListener);
    }

    public static LoadingDialog showChoiceDialog(Context context, String title, boolean cancelable, String message, String negativeText, String positiveText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        return showConfirmDialog(context, title, cancelable, message, negativeText, positiveText, negativeListener, positiveListener);
    }

    public static LoadingDialog showConfirmation(Context context, String title, boolean cancelable, String message, String negativeText, String positiveText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        return showConfirmDialog(context, title, cancelable, message, negativeText, positiveText, negativeListener, positiveListener);
    }

    public static LoadingDialog showMessageDialog(Context context, String title, boolean cancelable, String message, String negativeText, String positiveText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        return showConfirmDialog(context, title, cancelable, message, negativeText, positiveText, negativeListener, positiveListener);
    }

    /**
     * A confirmation: the given action under positiveText, and Cancel, which only closes.
     */
    public static LoadingDialog showConfirmDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        // This always passes cancelable as true and a null negative listener, with the label taken
        // from R.string.cancel. Example: showConfirmDialog(context, t, m, listener) gets
        // R.string.ok as its positive label, comes here, and ends with Cancel and OK, where only
        // OK runs listener.
        return showConfirmDialog(context, title, true, message, context.getString(R.string.cancel), positiveText, null, positiveListener);
    }

    public static LoadingDialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener) {
        return showConfirmDialog(context, title, message, context.getString(R.string.ok), positiveListener);
    }

    // ---- a message with one button ----

    public static LoadingDialog showMessageDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        // Unlike showErrorDialog, this never calls setCancelable, so back may close the dialog
        // without positiveListener running.
        return showNow(context, withButtons(build(context, title, message, null), null, null, positiveText, positiveListener));
    }

    public static LoadingDialog showMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, context.getString(R.string.ok), positiveListener);
    }

    public static LoadingDialog show(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveText, positiveListener);
    }

    public static LoadingDialog showActionDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveText, positiveListener);
    }

    public static LoadingDialog showAlert(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveText, positiveListener);
    }

    /**
     * The listener is null, so OK only closes the dialog.
     */
    public static LoadingDialog showAlert(Context context, String title, String message) {
        return showMessageDialog(context, title, message, context.getString(R.string.ok), null);
    }

    public static LoadingDialog showDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveText, positiveListener);
    }

    public static LoadingDialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveListener);
    }

    public static LoadingDialog showInfoDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveText, positiveListener);
    }

    public static LoadingDialog showMessage(Context context, String title, String message, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, message, positiveListener);
    }

    /**
     * An error under its code as the title; OK (the listener) is the only way to close it. An
     * error that can't be shown (its activity is going away) counts as acknowledged: the listener
     * runs at once, so whatever waits for the OK (ErrorMessageResolver's lock) is let go.
     */
    public static LoadingDialog showErrorDialog(Context context, String code, String message, DialogInterface.OnClickListener positiveListener) {
        // The code goes into build as the title, so a null or empty code gives an error dialog
        // with no title. setCancelable(false) comes before showNow, so the dialog is never on
        // screen while it can still be cancelled.
        LoadingDialog dialog = withButtons(build(context, code, message, null), null, null, context.getString(R.string.ok), positiveListener);
        dialog.setCancelable(false);
        showNow(context, dialog);
        // isShowing() is checked after showNow instead of testing the activity again, so the
        // listener runs whenever the dialog did not appear. It gets BUTTON_POSITIVE as its which,
        // just as if OK had been pressed. With a null listener there is nothing to run and the
        // hidden dialog is simply returned.
        if (!dialog.isShowing() && positiveListener != null) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        return dialog;
    }
}
