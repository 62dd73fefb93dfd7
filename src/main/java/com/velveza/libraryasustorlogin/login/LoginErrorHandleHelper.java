/*
 * Lists the numeric login error codes and turns each into a user-facing string resource.
 * ConnectionTask creates codes 9000, 9001, 9002, 9200, 9201, 9210 and 9211 on its own; other codes
 * come from a reply's error_code and are passed on unchanged. getErrorMessage maps a code to
 * localized text and returns "" without a Context.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

public class LoginErrorHandleHelper {

    /**
     * Sources in ConnectionTask: 9000 means no login body, 9001 login JSON failure, 9002 login
     * read failure, 9200 other login failures, 9201 ping failures, 9210 passport mismatch and 9211
     * base URL rejected.
     */
    public static final int ERROR_CODE_9000 = 9000;
    public static final int ERROR_CODE_9001 = 9001;
    public static final int ERROR_CODE_9002 = 9002;
    public static final int ERROR_CODE_9200 = 9200;
    public static final int ERROR_CODE_9201 = 9201;
    public static final int ERROR_CODE_9202 = 9202;
    public static final int ERROR_CODE_9203 = 9203;
    public static final int ERROR_CODE_9204 = 9204;
    public static final int ERROR_CODE_9205 = 9205;
    public static final int ERROR_CODE_9206 = 9206;
    public static final int ERROR_CODE_9207 = 9207;
    public static final int ERROR_CODE_9208 = 9208;
    public static final int ERROR_CODE_9209 = 9209;
    public static final int ERROR_CODE_9210 = 9210;
    public static final int ERROR_CODE_9211 = 9211;
    public static final int ERROR_CODE_5000 = 5000;
    public static final int ERROR_CODE_5001 = 5001;
    public static final int ERROR_CODE_5002 = 5002;
    public static final int ERROR_CODE_5003 = 5003;
    public static final int ERROR_CODE_5006 = 5006;
    public static final int ERROR_CODE_5034 = 5034;
    /**
     * ping treats 5301 and 5303 as a successful connection rather than an error.
     */
    public static final int ERROR_CODE_5303 = 5303;
    public static final int ERROR_CODE_5302 = 5302;
    public static final int ERROR_CODE_5301 = 5301;
    public static final int ERROR_CODE_6200 = 6200;
    public static final int ERROR_CODE_3001 = 3001;

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static members.
     */
    private LoginErrorHandleHelper(){

    }

    /**
     * Codes without a case, such as 9206, 9207, 5034 and 5301, fall to the default unknown-error
     * text, just like 9200 and 9201.
     */
    public static String getErrorMessage(Context context, int errorCode){
        if(context == null){
            return "";
        }

        switch(errorCode){
            case ERROR_CODE_9000:
                return context.getString(R.string.NETWORK_ERROR);
            case ERROR_CODE_9001:
            case ERROR_CODE_9002:
                return context.getString(R.string.try_later);
            case ERROR_CODE_9200:
                return context.getString(R.string.unknown_error);
            case ERROR_CODE_9201:
                return context.getString(R.string.unknown_error);
            case ERROR_CODE_9202:
                return context.getString(R.string.UNABLE_USE_AIMASTER_BY_USER_ACCOUNT);
            case ERROR_CODE_9203:
                // The service name from UtilTool fills the format argument of these three strings.
                return context.getString(R.string.APP_PRIVILEGE_REQUIRED, UtilTool.getAdmServiceName(context));
            case ERROR_CODE_9204:
                return context.getString(R.string.app_enable, UtilTool.getAdmServiceName(context));
            case ERROR_CODE_9205:
                return context.getString(R.string.app_exist_check, UtilTool.getAdmServiceName(context));
            case ERROR_CODE_9211:
                return context.getString(R.string.ip_address_format_is_invalid);
            case ERROR_CODE_9208:
            case ERROR_CODE_9209:
                return context.getString(R.string.cloud_id_error_message);
            case ERROR_CODE_9210:
                return context.getString(R.string.NOTE_DEVICE_PORT_CONFLICT);
            case ERROR_CODE_5000:
                return context.getString(R.string.SESSION_TIMEOUT);
            case ERROR_CODE_5006:
            case ERROR_CODE_3001:
                return context.getString(R.string.CONFIG_ERROR);
            case ERROR_CODE_5001:
                return context.getString(R.string.ACCOUNT_PASSWORD_ERROR);
            case ERROR_CODE_5002:
            case ERROR_CODE_5003:
                return context.getString(R.string.account_error_message);
            case ERROR_CODE_5302:
            case ERROR_CODE_5303:
                // 5303 still has a message here even though ping reports it as connected rather
                // than passing it on.
                return context.getString(R.string.INCORRECT_PARAMETER);
            case ERROR_CODE_6200:
                return context.getString(R.string.error_two_step_authentication_failed);
            default:
                return context.getString(R.string.unknown_error);
        }
    }
}
