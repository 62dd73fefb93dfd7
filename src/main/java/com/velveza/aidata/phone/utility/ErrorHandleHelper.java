/*
 * Turns numeric error codes from server calls into localized messages and reacts to them in the
 * UI. getErrorMessage maps each known code to a string resource, some filled with app names or the
 * receiver limits from Define, and returns "" for any other code. handleError either asks
 * LoginInfoProvider to revive the session for session-type codes or shows a check dialog with the
 * mapped message. The static isProcessingError flag, together with a weak reference to the
 * dialog's activity, drops further errors while that dialog is pending.
 */
package com.velveza.aidata.phone.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.velveza.aidata.phone.R;
import com.velveza.connection.BaseErrorCode;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.lang.ref.WeakReference;

public class ErrorHandleHelper extends BaseErrorCode {
    public static final int ERROR_CODE_5000 = 5000;
    public static final int ERROR_CODE_5053 = 5053;
    public static final int ERROR_CODE_5301 = 5301;
    public static final int ERROR_CODE_5007 = 5007;
    public static final int ERROR_CODE_5008 = 5008;
    public static final int ERROR_CODE_5019 = 5019;
    public static final int ERROR_CODE_5025 = 5025;
    public static final int ERROR_CODE_5028 = 5028;
    public static final int ERROR_CODE_5809 = 5809;   //: Device connect Error

    /**
     * Written inside the synchronized handleError and cleared from the dialog's click callback;
     * volatile so that callback's write is seen by the next call.
     */
    private static volatile boolean isProcessingError = false;
    // The activity that shows the error dialog. The dialog can't be cancelled and goes away
    // unclicked with its activity, so once that activity is finishing or gone the flag is stale.
    private static WeakReference<Activity> errorActivity = new WeakReference<>(null);

    private ErrorHandleHelper() {
    }

    /**
     * A null context gives "" just like an unmapped code, so callers check the length, as
     * handleError does, before falling back on their own text.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        if (context == null) {
            return "";
        }

        switch (errorCode) {
            case ERROR_CODE_5008:
                return context.getString(R.string.err_msg_5008);
            case 9006:
                return context.getString(R.string.no_enough_storage);
            case 5006:
                return context.getString(R.string.CONFIG_ERROR);
            case 3001:
                return context.getString(R.string.CONFIG_ERROR);
            case ERROR_CODE_5019:
                return context.getString(R.string.unable_to_add_share_link);
            case ERROR_CODE_5028:
                return context.getString(R.string.file_missing);
            case ERROR_CODE_5025:
                return context.getString(R.string.err_msg_5025);
            case 9003:
                return context.getString(R.string.reset_connection);
            case 9010:
                // Both limits come from Define; the size 2147483647 goes through
                // VelvezaTool.convertSizeWithBytes, where 2147483647 / 1073741824 ≈ 1.99999 rounds
                // at two decimals to "2 GB".
                return context.getString(R.string.over_limit, String.valueOf(Define.LIMIT_RECEIVER_COUNT), VelvezaTool.convertSizeWithBytes(String.valueOf(Define.LIMIT_RECEIVER_SIZE)));
            case ERROR_CODE_5809:
                return context.getString(R.string.msg_connect_error);
            case 9008:
            case 8888:
                return context.getString(R.string.lose_network);
            case 9200:
            case 9201:
            case 9207:
                return context.getString(R.string.unknown_error);
            case 9204:
                // These app-related messages are filled with names that UtilTool looks up for this
                // context.
                return context.getString(R.string.app_enable, UtilTool.getRelativeADMAppName(context));
            case 9203:
                return context.getString(R.string.APP_PRIVILEGE_REQUIRED, UtilTool.getRelativeADMAppName(context));
            case 9206:
                return context.getString(R.string.app_version_check, UtilTool.getRelativeADMAppName(context), "0", UtilTool.getLeastNasAppVersionCode(context), UtilTool.getAppName(context));
            case 9205:
                return context.getString(R.string.app_exist_check, UtilTool.getAdmServiceName(context));
            case ERROR_CODE_5301:
                return context.getString(R.string.err_msg_5301);
            case 9000:
                return context.getString(R.string.lose_network);
            case 9001:
            case 9002:
                return context.getString(R.string.try_later);
            case 9004:
            case 9005:
                return context.getString(R.string.file_missing);
            case ERROR_CODE_5007:
                return context.getString(R.string.err_msg_5007);
            case 5001:
                return context.getString(R.string.account_info_error);
            case 5002:
            case 5003:
                return context.getString(R.string.account_error_message);
            case 5302:
            case 5303:
                return context.getString(R.string.INCORRECT_PARAMETER);
            case 9009:
                return context.getString(R.string.unsupport_type);
            case 9208:
            case 9209:
                return context.getString(R.string.cloud_id_error_message);
            case 9210:
                return context.getString(R.string.NOTE_DEVICE_PORT_CONFLICT);
            default:
                break;
        }
        return "";
    }

    /**
     * Session-type codes revive the session quietly instead of showing a dialog. Any other code
     * shows a dialog, and further errors are dropped until its button is pressed or its activity
     * finishes.
     */
    public synchronized static void handleError(Activity activity, int statusCode, String errorMsg) {
        Activity dialogActivity = errorActivity.get();
        // && binds tighter than ||, so a null activity always returns, and otherwise the call is
        // dropped only while a dialog is pending and its activity is still alive.
        if (activity == null || isProcessingError && dialogActivity != null
                && !dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
            return;
        }

        isProcessingError = true;
        // No dialog waits for a click on this path, so the flag is cleared right after the revive
        // request is handed to LoginInfoProvider.
        if (statusCode == ERROR_CODE_5000
                || statusCode == 9999
                || statusCode == ERROR_CODE_5053
                || statusCode == 9000
                || statusCode == 8888) {
            LoginInfoProvider.getInstance().reviveSid(activity);
            isProcessingError = false;
        } else {
            String showMessage = getErrorMessage(activity, statusCode);
            // The caller's errorMsg is used only when the code has no mapped message; if both are
            // missing the dialog shows an empty message.
            if (showMessage.length() == 0 && errorMsg != null) {
                showMessage = errorMsg;
            }
            // Recorded before the dialog is shown, so the guard above can tell when this dialog's
            // activity has finished or been destroyed.
            errorActivity = new WeakReference<>(activity);
            DialogTool.showCheckDialog(activity, String.valueOf(statusCode), showMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes otherwise only with its activity, which the check
                    // above sees.
                    isProcessingError = false;
                }
            });
        }
    }
}
