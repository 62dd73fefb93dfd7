/*
 * Turns numeric error codes into user-facing text and reacts to them. getErrorMessage maps a code
 * to a localized string resource, some formatted with limits from Define or app names from
 * UtilTool, and returns "" for any code it doesn't know. handleError is the entry point: for a few
 * codes it asks LoginInfoProvider to revive the session, and for the rest it shows a check dialog
 * titled with the code. The static flag isProcessingError and the weak reference errorActivity
 * together stop a second dialog from opening while one is still pending.
 */
package com.velveza.aidata.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.connection.BaseErrorCode;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.lang.ref.WeakReference;

public class ErrorHandleHelper extends BaseErrorCode {

    /**
     * Private constructor; the class is used only through its static members.
     */
    private ErrorHandleHelper() {
    }

    /**
     * Only some handled codes have constants; many others appear as bare literals in the switch
     * and the if below, so searching by constant name misses them.
     */
    public static final int ERROR_CODE_5000                 = 5000;
    public static final int ERROR_CODE_5007                 = 5007;
    public static final int ERROR_CODE_5008                 = 5008;
    public static final int ERROR_CODE_5019                 = 5019;//	ADD FAIL TO LINK
    public static final int ERROR_CODE_5025                 = 5025;
    public static final int ERROR_CODE_5028                 = 5028;//FILE NOT FOUND
    public static final int ERROR_CODE_5053                 = 5053;
    public static final int ERROR_CODE_5301                 = 5301;
    public static final int ERROR_CODE_5809                 = 5809;
    public static final int ERROR_CODE_9301                 = 9301;
    public static final int ERROR_CODE_9302                 = 9302;

    /**
     * volatile because the click listener clears it without holding the handleError lock, and the
     * next handleError call must see that write.
     */
    private static volatile boolean isProcessingError = false;

    /**
     * The activity that shows the error dialog. The dialog can't be cancelled, and it goes away
     * unclicked with its activity, so once that activity is finishing or gone the flag is stale.
     */
    private static WeakReference<Activity> errorActivity = new WeakReference<>(null);

    public static String getErrorMessage(Context context, int errorCode)
    {
        // Starts empty, so a null context or an unknown code both return "", which handleError
        // reads as "no mapped message".
        String errorMsg = "";

        if(null == context)
            return errorMsg;

        // Several codes share a message: 5002 and 5003 fall through to one string, and 3001 and
        // 5006 use the same resource, as do 5028, 9004 and 9005, and also 8888, 9000 and 9008.
        switch (errorCode)
        {
            case 3001:
                errorMsg = context.getString(R.string.CONFIG_ERROR);
                break;
            case 5001:
                errorMsg = context.getString(R.string.account_info_error);
                break;
            case 5002:
            case 5003:
                errorMsg = context.getString(R.string.account_error_message);
                break;
            case 5006:
                errorMsg = context.getString(R.string.CONFIG_ERROR);
                break;
            case ERROR_CODE_5007:
                errorMsg = context.getString(R.string.err_msg_5007);
                break;
            case ERROR_CODE_5008:
                errorMsg = context.getString(R.string.err_msg_5008);
                break;
            case ERROR_CODE_5019:
                errorMsg = context.getString(R.string.unable_to_add_share_link);
                break;
            case ERROR_CODE_5025:
                errorMsg = context.getString(R.string.err_msg_5025);
                break;
            case ERROR_CODE_5028:
                errorMsg = context.getString(R.string.file_missing);
                break;
            case ERROR_CODE_5301:
                errorMsg = context.getString(R.string.err_msg_5301);
                break;
            case 5302:
            case 5303:
                errorMsg = context.getString(R.string.INCORRECT_PARAMETER);
                break;
            case ERROR_CODE_5809:
                errorMsg = context.getString(R.string.msg_connect_error);
                break;
            case 8888:
            case 9000:
                errorMsg = context.getString(R.string.lose_network);
                break;
            case 9001:
            case 9002:
                errorMsg = context.getString(R.string.try_later);
                break;
            case 9003:
                errorMsg = context.getString(R.string.reset_connection);
                break;
            case 9004:
            case 9005:
                errorMsg = context.getString(R.string.file_missing);
                break;
            case 9006:
                errorMsg = context.getString(R.string.no_enough_storage);
                break;
            case 9008:
                errorMsg = context.getString(R.string.lose_network);
                break;
            case 9009:
                errorMsg = context.getString(R.string.unsupport_type);
                break;
            case 9010:
                // Formats with the count limit 200 and with Integer.MAX_VALUE, passed as the
                // string "2147483647" to convertSizeWithBytes.
                errorMsg = context.getString(R.string.over_limit, String.valueOf(Define.LIMIT_RECEIVER_COUNT), VelvezaTool.convertSizeWithBytes(String.valueOf(Define.LIMIT_RECEIVER_SIZE)));
                break;
            case 9200:
            case 9201:
            case 9207:
                errorMsg = context.getString(R.string.unknown_error);
                break;
            case 9203:
                // 9203 and 9204 insert the name from getRelativeADMAppName; 9205 uses
                // getAdmServiceName instead.
                errorMsg = context.getString(R.string.APP_PRIVILEGE_REQUIRED, UtilTool.getRelativeADMAppName(context));
                break;
            case 9204:
                errorMsg = context.getString(R.string.app_enable, UtilTool.getRelativeADMAppName(context));
                break;
            case 9205:
                errorMsg = context.getString(R.string.app_exist_check, UtilTool.getAdmServiceName(context));
                break;
            case 9208:
            case 9209:
                errorMsg = context.getString(R.string.cloud_id_error_message);
                break;
            case 9210:
                errorMsg = context.getString(R.string.NOTE_DEVICE_PORT_CONFLICT);
                break;
            // Any other code leaves errorMsg as "".
            default:
                break;
        }
        return errorMsg;
    }

    /**
     * Synchronized together with the flag so that two threads can't both pass the check. The flag
     * stays set until the dialog button is pressed or the dialog's activity finishes, so an error
     * raised meanwhile is ignored and not queued.
     */
    public static synchronized void handleError(Activity activity, int code, String msg){
        // Read once, so the null check and the liveness checks test the same object even if the
        // weak reference is cleared in between.
        Activity dialogActivity = errorActivity.get();
        // && binds tighter than ||, so a null activity alone returns. Otherwise the call returns
        // only while the flag is set and the dialog's activity is still alive. A flag left set
        // after that activity was destroyed, or after the reference was cleared, no longer blocks.
        if (activity == null || isProcessingError && dialogActivity != null
                && !dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
            return;
        }
        isProcessingError = true;
        // These five codes show no dialog: the session is revived and the flag is cleared at once,
        // so the next error is handled right away.
        if (code == ERROR_CODE_5000
                || code == ERROR_CODE_5053
                || code == 8888
                || code == 9000
                || code == 9999) {
            LoginInfoProvider.getInstance().reviveSid(activity);
            isProcessingError = false;
        }else {
            String errMsg = getErrorMessage(activity, code);
            // A mapped message wins; the caller's msg is used only for codes getErrorMessage
            // doesn't know. If msg is also null, the dialog shows an empty message.
            if (errMsg.length() == 0 && msg != null) {
                errMsg = msg;
            }
            // Stored before the dialog opens so the check above tests this activity; being weak,
            // it doesn't keep a destroyed activity in memory.
            errorActivity = new WeakReference<>(activity);
            // The title is the code as text, for example "5007"; the message is the mapped or
            // fallback text.
            DialogTool.showCheckDialog(
                    activity,
                    String.valueOf(code),
                    errMsg,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes otherwise only with its activity, which the
                            // check above sees.
                            isProcessingError = false;
                        }
                    });
        }
    }

}
