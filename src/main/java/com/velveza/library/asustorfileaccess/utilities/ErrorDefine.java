/*
 * Holds retry delay constants and numeric error codes, and maps each code to a short English
 * message for display or logging. getErrorMessage returns an empty string for any code without a
 * case.
 */
package com.velveza.library.asustorfileaccess.utilities;

public class ErrorDefine {
    /**
     * Short retry delay in milliseconds: 5 seconds.
     */
    public static final int ERROR_DELAY_TIME = 5 * 1000;
    /**
     * Long retry delay in milliseconds: 5 minutes.
     */
    public static final int ERROR_LONG_DELAY_TIME = 5 * 60 * 1000;

    /**
     * These values are reported by the server side; the 9000 range below holds the library's own
     * codes.
     */
    public static final int ERROR_CODE_5000 = 5000;
    public static final int ERROR_CODE_5022 = 5022;
    public static final int ERROR_CODE_5025 = 5025;
    public static final int ERROR_CODE_5028 = 5028;
    public static final int ERROR_CODE_5045 = 5045;
    public static final int ERROR_CODE_5053 = 5053;
    public static final int ERROR_CODE_5605 = 5605;
    public static final int ERROR_CODE_8888 = 8888;
    public static final int ERROR_CODE_9200 = 9200;
    public static final int ERROR_CODE_9999 = 9999;

    public static final int ERROR_CODE_9000 = 9000;
    public static final int ERROR_CODE_9001 = 9001;
    public static final int ERROR_CODE_9002 = 9002;
    public static final int ERROR_CODE_9003 = 9003;
    public static final int ERROR_CODE_9004 = 9004;
    public static final int ERROR_CODE_9005 = 9005;
    public static final int ERROR_CODE_9006 = 9006;
    public static final int ERROR_CODE_9007 = 9007;
    public static final int ERROR_CODE_9008 = 9008;
    public static final int ERROR_CODE_9009 = 9009;
    public static final int ERROR_CODE_9010 = 9010;
    public static final int ERROR_CODE_9011 = 9011;

    /**
     * Maps a code to its fixed message text; the result is never null.
     */
    public static String getErrorMessage(final int errorCode) {
        String message = "";
        switch(errorCode) {
            case ERROR_CODE_9000:
                message = "Connection failed";
                break;
            case ERROR_CODE_9001:
                message = "Json Exception";
                break;
            case ERROR_CODE_9002:
                message = "IO Exception";
                break;
            case ERROR_CODE_9003:
                message = "Server not found in database";
                break;
            case ERROR_CODE_9004:
                message = "Target file lost or destroy";
                break;
            case ERROR_CODE_9005:
                message = "Source file not found";
                break;
            case ERROR_CODE_9006:
                message = "Not enough storage";
                break;
            case ERROR_CODE_9007:
                message = "Login fail after retry";
                break;
            case ERROR_CODE_9008:
                message = "Lose network";
                break;
            case ERROR_CODE_9009:
                message = "Hasn't permission";
                break;
            case ERROR_CODE_5000:
                message = "Connect invalid";
                break;
            case ERROR_CODE_5053:
                message = "Connect forbidden";
                break;
            case ERROR_CODE_5028:
                message = "Source file miss";
                break;
            case ERROR_CODE_5025:
                message = "None Permission";
                break;
            case ERROR_CODE_5022:
                message = "Database is busy";
                break;
            case ERROR_CODE_5045:
                message = "Quota full";
                break;
            case ERROR_CODE_5605:
                message = "Volume full";
                break;
            case ERROR_CODE_9999:
                message = "NAS is busy";
                break;
            case ERROR_CODE_9200:
                message = "error";
                break;
            case ERROR_CODE_8888:
                message = "Network error";
                break;
            // Codes with no case, including 9010 and 9011, leave the message as an empty string.
            default:
                break;
        }
        return message;
    }
}
