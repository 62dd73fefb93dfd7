/*
 * Turns an error code into a localized message and shows it in an alert dialog over the calling
 * activity. The shorter overloads pass -1 and null listeners on to the full one. That method picks
 * the message with a switch and falls back to default_error_msg for any code without a case, such
 * as -2. Codes 5009, 5015 and 5020 share one volume message that names the current server.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velveza.aidata.phone.R;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

public class UtilErrorHandler {
    /**
     * With no code, the error is treated as -1 and gets the connection-error message.
     */
    public static void handleError(Context context) {
        handleError(context, -1, null);
    }

    public static void handleError(Context context, int error_code) {
        handleError(context, error_code, null);
    }
    public static void handleError(Context context, int error_code, DialogInterface.OnClickListener positiveListener) {
        handleError(context, error_code, positiveListener, null);
    }

    public static void handleError(Context context, int error_code,
                            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // This default stays for every code the switch does not list.
        String errMsg = context.getString(R.string.default_error_msg);
        switch (error_code) {
            case -1:
                errMsg = context.getString(R.string.msg_connect_error);
                break;
            case -3:
                // The recycle-bin message takes the EzSync manager's display string as its
                // argument.
                errMsg = context.getString(R.string.recycle_bin_not_enable, context.getString(R.string.ezsync_manager));
                break;
            case 5000:
                errMsg = context.getString(R.string.SESSION_TIMEOUT);
                break;
            case 5001:
                errMsg = context.getString(R.string.AUTHEN_FAIL);
                break;
            case 5011:
                errMsg = context.getString(R.string.err_msg_5011);
                break;
            case 5009:
                errMsg = context.getString(R.string.ezsync_volume_problem, LoginInfoProvider.getInstance().getServerName());
                break;
            case 5008:
                errMsg = context.getString(R.string.msg_already_folder_or_file);
                break;
            case 5025:
                errMsg = context.getString(R.string.msg_acl_deny_multi_file_action);
                break;
            case 5005:
                errMsg = context.getString(R.string.err_msg_5005);
                break;
            case 5401:
                errMsg = context.getString(R.string.CANNOT_APPLY);
                break;
            case 5015:
                errMsg = context.getString(R.string.ezsync_volume_problem, LoginInfoProvider.getInstance().getServerName());
                break;
            case 5020:
                errMsg = context.getString(R.string.ezsync_volume_problem, LoginInfoProvider.getInstance().getServerName());
                break;
            case 5302:
                errMsg = context.getString(R.string.err_msg_5302);
                break;
            case 5019:
                errMsg = context.getString(R.string.err_msg_5019);
                break;
        }

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException. If the activity is finishing or destroyed, no dialog is shown and
        // the error is dropped.
        Activity activity = (Activity) context;
        if (!activity.isDestroyed() && !activity.isFinishing())
            showErrorDialog(context, errMsg, positiveListener, negativeListener);
    }

    private static void showErrorDialog(Context context, String msg,
                                 DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.confirmation));
        builder.setMessage(msg);
        // A null listener still gives an OK button, which only closes the dialog.
        builder.setPositiveButton(R.string.ok, positiveListener);
        // The Cancel button appears only when a negative listener is given.
        if (negativeListener != null)
            builder.setNegativeButton(context.getString(R.string.cancel), negativeListener);

        builder.create().show();
    }
}
