/*
 * Holds the integer error codes shared by the connection layer and maps each one to a fixed
 * English message, used whenever a reply carries no error_msg of its own.
 */
package com.velveza.connection;

public class BaseErrorCode {

    public static final int ERROR_CODE_9011 = 9011;

    public static final int ERROR_CODE_9010 = 9010;

    public static final int ERROR_CODE_9009 = 9009;

    public static final int ERROR_CODE_9008 = 9008;

    public static final int ERROR_CODE_9007 = 9007;

    public static final int ERROR_CODE_9006 = 9006;

    public static final int ERROR_CODE_9005 = 9005;

    public static final int ERROR_CODE_9004 = 9004;

    public static final int ERROR_CODE_9003 = 9003;

    public static final int ERROR_CODE_9002 = 9002;

    public static final int ERROR_CODE_9001 = 9001;

    public static final int ERROR_CODE_9000 = 9000;

    /**
     * 9999 is the default when a failure reply lacks error_code, and also when a response has
     * neither a body nor an error body.
     */
    public static final int ERROR_CODE_9999 = 9999;

    /**
     * 8888 is what VelvezaCallback reports for transport failures, paired with the throwable's
     * message rather than this table's text.
     */
    public static final int ERROR_CODE_8888 = 8888;

    /**
     * Codes with no case here return an empty string. That includes 9000, which the parser reports
     * for a missing body, and any code from error_code that is not listed, so callers falling back
     * to this text get a blank message.
     */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case ERROR_CODE_8888:
                return "Network Error";
            case ERROR_CODE_9001:
                return "JSON error";
            case ERROR_CODE_9002:
                return "I/O error";
            case ERROR_CODE_9003:
                return "Can not find Server from database";
            case ERROR_CODE_9004:
                return "The target file lost or destroy";
            case ERROR_CODE_9005:
                return "The source file not found";
            case ERROR_CODE_9006:
                return "Storage not enough";
            case ERROR_CODE_9007:
                return "Login fail after retry";
            case ERROR_CODE_9008:
                return "Lose network";
            case ERROR_CODE_9009:
                return "Params Error";
            case ERROR_CODE_9010:
                return "Over receiver limit";
            case ERROR_CODE_9011:
                return "Can not find NAS";
            case ERROR_CODE_9999:
                return "NAS is busy";
            default:
                return "";
        }
    }
}
