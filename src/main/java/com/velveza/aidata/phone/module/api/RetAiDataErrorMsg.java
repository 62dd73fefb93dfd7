/*
 * Maps server error codes to localized text. getErrorMsg uses its own switch and does not touch
 * ErrCode. The enum only names codes and finds a constant from its number.
 */
package com.velveza.aidata.phone.module.api;

import android.content.Context;

import com.velveza.aidata.phone.R;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class RetAiDataErrorMsg {

    public enum ErrCode {

        /**
         * The only constant. It stands for 5000, the code that getErrorMsg maps to err_msg_5000.
         */
        LoginTimeOut(5000);

        private int mValue;
        /**
         * Filled once when the enum class loads. It is declared before the static block, so it
         * already exists when the block runs, which is after all constants are created.
         */
        private static final Map<Integer, ErrCode> lookup = new HashMap<>();

        static {
            for (ErrCode s : EnumSet.allOf(ErrCode.class))
                lookup.put(s.getValue(), s);
        }

        private ErrCode(int value) {
            mValue = value;
        }

        /**
         * Returns null for any number without a constant, which here is anything but 5000.
         */
        public static ErrCode getKey(int _value) {
            return lookup.get(_value);
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * A code not listed in the switch gives an empty string.
     */
    public static String getErrorMsg(Context context, int errCode){
        String retErrorMsg = "";
        switch (errCode){
            // Some messages are shared: 1002 and 5002 both give the account-disabled text.
            case 1002:
                retErrorMsg = context.getString(R.string.err_msg_acct_dis);
                break;

            case 5000:
                retErrorMsg = context.getString(R.string.err_msg_5000);
                break;

            case 5011:
                retErrorMsg = context.getString(R.string.err_msg_5011);
                break;

            // Fall-through pairs: 5003 and 1003 share the expired-account text, and 5001 and 1001
            // below share the authentication-failure text.
            case 5003:
            case 1003:
                retErrorMsg = context.getString(R.string.err_msg_acct_exp);
                break;

            case 5001:
            case 1001:
                retErrorMsg = context.getString(R.string.err_msg_auth_fail);
                break;

            case 5006:
                retErrorMsg = context.getString(R.string.err_msg_5006);
                break;

            case 5002:
                retErrorMsg = context.getString(R.string.err_msg_acct_dis);
                break;

            case 5005:
                retErrorMsg = context.getString(R.string.err_msg_5005);
                break;

            case 5007:
                retErrorMsg = context.getString(R.string.err_msg_5007);
                break;

            case 5008:
                retErrorMsg = context.getString(R.string.err_msg_5008);
                break;

            // 6008 shows the existing-folder-or-file message.
            case 6008:
                retErrorMsg = context.getString(R.string.msg_already_folder_or_file);
                break;

            case 5018:
                retErrorMsg = context.getString(R.string.err_msg_5018);
                break;

            case 5019:
                retErrorMsg = context.getString(R.string.err_msg_5019);
                break;

            case 5025:
                retErrorMsg = context.getString(R.string.err_msg_5025);
                break;

            case 5028:
                retErrorMsg = context.getString(R.string.err_msg_5028);
                break;

            case 5301:
                retErrorMsg = context.getString(R.string.err_msg_5301);
                break;

            case 5302:
                retErrorMsg = context.getString(R.string.err_msg_5302);
                break;
        }

        return retErrorMsg;
    }


}
