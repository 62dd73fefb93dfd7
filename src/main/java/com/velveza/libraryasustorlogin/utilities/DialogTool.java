/*
 * Builds and shows AlertDialogs for an Activity: progress spinners, dialogs that wrap a caller's
 * custom view, and message dialogs with OK and cancel buttons. Show methods that return a Dialog
 * call show() only while the activity is neither finishing nor destroyed, but usually still return
 * the unshown dialog, so callers must not assume it is visible. The non-deprecated custom-view
 * builders return null when a required view or listener is missing, and they detach a reused view
 * from its old parent first. The showDialog overloads fill in default labels, a dismissing cancel
 * listener and cancelability, and every one of them ends in the eight-argument overload.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.velveza.libraryasustorlogin.R;

public class DialogTool {

    private DialogTool() {
    }

    public static Dialog showNoMessageProgressDialog(@NonNull Activity activity, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, the parent only supplies layout parameters for the
        // inflated root; the view itself goes into the dialog, not the parent.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_no_message, parent, false);
        Dialog progressDialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        if (progressDialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout visible instead of
            // the usual dialog frame.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    public static Dialog showNoMessageProgressDialog(@NonNull Activity activity) {
        // Unlike the two-argument overload, this one returns null for a finishing or destroyed
        // activity, so its callers must check for null.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return null;
        }
        // The activity's content root, android.R.id.content, serves as the inflation parent.
        return showNoMessageProgressDialog(activity, activity.findViewById(android.R.id.content));
    }

    public static Dialog showProgressDialog(@NonNull Activity activity, String message) {
        return showProgressDialog(activity, activity.findViewById(android.R.id.content), message);
    }

    public static Dialog showProgressDialog(@NonNull Activity activity, @Nullable ViewGroup parent, String message) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, parent, false);
        // The layout must contain dialog_progress_message as a TextView, or setText throws.
        TextView textView = dialogView.findViewById(R.id.dialog_progress_message);
        textView.setText(message);
        Dialog progressDialog = new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    public static Dialog showCustomDialog(@NonNull Activity activity, View customView, boolean cancelable) {
        Dialog dialog = buildCustomDialog(activity, customView, cancelable);
        // A null build result means the custom view was null, so nothing is shown and null is
        // returned.
        if (null != dialog && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    @Nullable
    public static Dialog buildCustomDialog(@NonNull Activity activity, View customView, boolean cancelable) {
        if (customView == null) {
            return null;
        }

        // A view can have only one parent, so a view reused from an earlier dialog or layout is
        // removed first; otherwise adding it to the new dialog throws IllegalStateException. The
        // cast assumes that parent is a ViewGroup.
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }

        return new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setView(customView)
                .setCancelable(cancelable)
                .create();
    }

    public static Dialog showCustomDialog(Activity activity, String title, View customView, String ignoreContent, DialogInterface.OnClickListener listenerIgnore, String resetContent, DialogInterface.OnClickListener listenerReset) {
        Dialog dialog = buildCustomDialog(activity, title, customView, ignoreContent, listenerIgnore, resetContent, listenerReset);
        if (null != dialog && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    @Nullable
    public static Dialog buildCustomDialog(Activity activity, String title, View customView, String ignoreContent, DialogInterface.OnClickListener listenerIgnore, String resetContent, DialogInterface.OnClickListener listenerReset) {
        // The view and both listeners are required; if any is missing the method returns null
        // rather than a dialog whose button only dismisses it.
        if (null == customView || null == listenerIgnore || null == listenerReset) {
            return null;
        }

        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }

        return new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setNegativeButton(ignoreContent, listenerIgnore)
                .setPositiveButton(resetContent, listenerReset)
                .create();
    }

    public static Dialog showCustomDialog(Activity activity, String title, View customView, String ignoreContent, final DialogInterface.OnClickListener ignoreClickListener, String positiveContent, final View.OnClickListener positiveClickListener) {
        if (customView == null || ignoreClickListener == null || positiveClickListener == null) {
            return null;
        }

        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setNegativeButton(ignoreContent, ignoreClickListener)
                .setPositiveButton(positiveContent, null)
                .create();
        // If the activity is finishing, the dialog is returned unshown and without the positive
        // handler, so a later show() gives a positive button that only dismisses it.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();

            // Set after show() so that clicking the positive button does not dismiss the dialog automatically
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positiveClickListener);
        }

        return dialog;
    }

    public static Dialog showCustomDialog(Activity activity, String title, View customView, String positiveContent, final DialogInterface.OnClickListener positiveClickListener) {
        Dialog dialog = buildCustomDialog(activity, title, customView, positiveContent, positiveClickListener);
        if (null != dialog && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    @Nullable
    public static Dialog buildCustomDialog(Activity activity, String title, View customView, String positiveContent, final DialogInterface.OnClickListener positiveClickListener) {
        // Builds a dialog with a single positive button, and returns null when the view or the
        // listener is missing.
        if (customView == null || positiveClickListener == null) {
            return null;
        }

        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }

        return new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setPositiveButton(positiveContent, positiveClickListener)
                .create();
    }

    /**
     * The dialog is only built here; the caller decides when to show and dismiss it.
     */
    public static Dialog buildCancelProgressDialog(Activity activity, String message, String cancelContent, DialogInterface.OnClickListener cancelListener) {
        return buildCancelProgressDialog(activity, activity.findViewById(android.R.id.content), message, cancelContent, cancelListener);
    }

    public static Dialog buildCancelProgressDialog(Activity activity, @Nullable ViewGroup parent, String message, String cancelContent, DialogInterface.OnClickListener cancelListener) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, parent, false);
        TextView textView = dialogView.findViewById(R.id.dialog_progress_message);
        textView.setText(message);
        // The dialog is not cancelable, so the back key does not close it. The only way out is the
        // cancel action on the positive button, which runs cancelListener and then dismisses the
        // dialog.
        Dialog progressDialog = new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(cancelContent, cancelListener)
                .create();
        return progressDialog;
    }

    public static void showCheckDialog(@NonNull Activity activity, String title, String content) {
        // The default listener only dismisses, which gives a plain acknowledgement dialog with one
        // OK button.
        showCheckDialog(activity, title, content, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public static void showCheckDialog(@NonNull Activity activity, String title, String content, DialogInterface.OnClickListener listener) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), listener)
                .show();
    }

    @Deprecated
    public static Dialog buildCancelCustomDialog(@NonNull Activity activity, String title, View customView, String cancelContent, DialogInterface.OnClickListener cancelListener) {
        // Unlike the other builders there is no null check, so a null customView throws
        // NullPointerException here.
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }

        return new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setNegativeButton(cancelContent, cancelListener)
                .create();
    }

    @Deprecated
    public static Dialog showCancelCustomDialog(Activity activity, String title, View customView, String cancelContent, DialogInterface.OnClickListener cancelListener) {
        Dialog dialog = buildCancelCustomDialog(activity, title, customView, cancelContent, cancelListener);
        // The result is shown without a null check because this builder never returns null.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    public static void showDialog(@NonNull Activity activity, String title, String msg, DialogInterface.OnClickListener positivListener) {
        // Uses the R.string.ok resource as the confirm label.
        showDialog(activity, title, msg, activity.getString(R.string.ok), positivListener);
    }

    public static void showDialog(@NonNull Activity activity, String title, String msg, String okString, DialogInterface.OnClickListener positivListener) {
        // Uses R.string.cancel as the cancel label, with a listener that only dismisses.
        showDialog(activity, title, msg, activity.getString(R.string.cancel), okString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, positivListener);
    }

    public static void showDialog(@NonNull Activity activity, String title, String msg, DialogInterface.OnClickListener negativListener, DialogInterface.OnClickListener positivListener) {
        showDialog(activity, title, msg, activity.getString(R.string.cancel), activity.getString(R.string.ok), negativListener, positivListener);
    }

    public static void showDialog(@NonNull Activity activity, String title, String msg, String cancelString, String okString, DialogInterface.OnClickListener negativListener, DialogInterface.OnClickListener positivListener) {
        // Overloads that omit cancelability pass true, so the back key can close the dialog.
        showDialog(activity, title, true, msg, cancelString, okString, negativListener, positivListener);
    }

    public static void showDialog(Activity activity, String title, boolean isCancelable, String msg, String cancelString, String okString, DialogInterface.OnClickListener negativListener, DialogInterface.OnClickListener positivListener) {
        // A finishing or destroyed activity gets no dialog at all, and since nothing is returned
        // the caller cannot dismiss it later.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.DialogMoreStyle)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(isCancelable)
                .setPositiveButton(okString, positivListener)
                .setNegativeButton(cancelString, negativListener)
                .show();
    }
}
