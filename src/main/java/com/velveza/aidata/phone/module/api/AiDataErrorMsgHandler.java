/*
 * Turns a numeric server error code into a localized message for an action type. A fresh map is
 * built on every call. The common codes go in first, then the action type adds its own codes and
 * may replace common ones. A code with no entry gives an empty string.
 */
package com.velveza.aidata.phone.module.api;

import android.content.Context;

import com.velveza.aidata.phone.R;

import java.util.HashMap;
import java.util.Map;

public class AiDataErrorMsgHandler {
    public static final String ACT_TYPE_RECYCLE_EMPTY = "recycle_empty";
    public static final String ACT_TYPE_RECYCLE_RESTORE = "recycle_restore";

    /**
     * act_type must not be null, since a switch on a null String throws NullPointerException. An
     * act_type that matches neither constant gets only the common codes.
     */
    public static String getErrorMsg(Context context, String act_type, int err_code){
        String err_msg = "";

        //common error code
        Map<Integer, String> errCode= new HashMap<>();
        errCode.put(3001, context.getResources().getString(R.string.CONFIG_ERROR));
        errCode.put(5000, context.getResources().getString(R.string.SESSION_TIMEOUT));
        errCode.put(5001, context.getResources().getString(R.string.AUTHEN_FAIL));
        errCode.put(5006, context.getResources().getString(R.string.CONFIG_ERROR));
        errCode.put(5301, context.getResources().getString(R.string.UNEXPECTED_ACTION));
        errCode.put(5302, context.getResources().getString(R.string.INCORRECT_PARAMETER));
        errCode.put(5303, context.getResources().getString(R.string.INCORRECT_PARAMETER));
        errCode.put(5401, context.getResources().getString(R.string.CANNOT_APPLY));
        errCode.put(8888, context.getResources().getString(R.string.unknown_error));

        // Later puts replace earlier ones. For recycle_empty, 5401 gives the recycle-bin message
        // instead of the common CANNOT_APPLY text.
        switch (act_type){
            case ACT_TYPE_RECYCLE_RESTORE:
                errCode.put(5005, context.getResources().getString(R.string.NO_FILE_RESTORE));
                errCode.put(5008, context.getResources().getString(R.string.FILE_ALREADY_EXIST));
                errCode.put(5016, context.getResources().getString(R.string.RESTORE_FLAG_EBADTYPE));
                errCode.put(5017, context.getResources().getString(R.string.RESTORE_FLAG_EOVERLIMIT));
                // 5018 maps to an empty string, so for a restore it gives the same result as an
                // unknown code.
                errCode.put(5018, "");
                errCode.put(5025, context.getResources().getString(R.string.RESTORE_FLAG_EPERM));
                errCode.put(5034, context.getResources().getString(R.string.UNABLE_RESTORE_FILE_FOLDER));
                errCode.put(5035, context.getResources().getString(R.string.UNABLE_RESTORE_FILE_FOLDER));
                errCode.put(5602, context.getResources().getString(R.string.RESTORE_FLAG_ENAMETOOLONG));
                break;
            case ACT_TYPE_RECYCLE_EMPTY:
                errCode.put(5015, context.getResources().getString(R.string.MOUNT_SHARED_FOLDER));
                errCode.put(5401, context.getResources().getString(R.string.CANNOT_EMPTY_RECYCLE_BIN));
                errCode.put(5549, context.getResources().getString(R.string.BUSY_TRY_LATER));
                break;
        }

        // Every pass does the same lookup, so the result is just the entry for err_code. For
        // example, 5000 gives the session-timeout text, and an absent code gives "".
        for(int i = 0 ; i < errCode.size(); i++){
            if(errCode.get(err_code)!= null)
                err_msg = errCode.get(err_code);
        }

        return err_msg;
    }
}
