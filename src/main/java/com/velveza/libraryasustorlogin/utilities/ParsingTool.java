/*
 * Converts passwords to and from their stored form, and joins or splits string arrays with a
 * separator. The AES pair keys on the first 16 characters of the device's Android ID from
 * UtilMobileDeviceInfo, so a value encoded on one device decodes only with that device's ID. The
 * DES pair uses the class constants KEY and IV. Each crypto method returns its input unchanged on
 * failure instead of throwing.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;

import com.velveza.libraryasustorlogin.log.LogTool;

public class ParsingTool {
    private final static String TAG = "ParsingTool";

    private static final String strSeparator = "__,__";
    private static final String KEY = "javax.crypto.spec.Secret";
    private static final String IV = "01234567";

    public static String encodePasswordByAES(Context context, String passwd) {
        if (context == null) {
            return passwd;
        }

        // Decodes first so an already-encoded value is not encrypted twice. If decoding fails, the
        // input comes back unchanged and is then encrypted.
        String decodedPasswd = decodePasswordByAES(context, passwd);
        try {
            // An Android ID shorter than 16 characters makes substring throw. The exception is
            // caught, and the decoded text is returned unencrypted.
            String key = UtilMobileDeviceInfo.getAndroidID(context).substring(0, 16);
            return AESTool.encode(key, decodedPasswd);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
            return decodedPasswd;
        }
    }

    public static String decodePasswordByAES(Context context, String passwd) {
        if (context == null) {
            return passwd;
        }

        try {
            String key = UtilMobileDeviceInfo.getAndroidID(context).substring(0, 16);
            return AESTool.decode(key, passwd);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
            return passwd;
        }
    }

    public static String encodePasswordByDES(String passwd) {
        try {
            return DESTool.encode(KEY, IV, passwd);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
            return passwd;
        }
    }

    public static String decodePasswordByDES(String passwd) {
        try {
            return DESTool.decode(KEY, IV, passwd);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
            return passwd;
        }
    }


    public static String convertArrayToString(String[] strArray) {
        if (strArray == null || strArray.length == 0) {
            return "";
        }
        return convertArrayToString(strArray, strSeparator);
    }

    /**
     * Each element is followed by the separator, and the last one is then trimmed. For example,
     * {"a","b"} gives "a__,__b__,__", which becomes "a__,__b". Null elements appear as "null".
     */
    public static String convertArrayToString(String[] strArray, String mSeparateString) {

        if (strArray == null || strArray.length == 0) {
            return "";
        }

        StringBuilder strReturn = new StringBuilder();
        for (String aStrArray : strArray) {
            strReturn.append(aStrArray).append(mSeparateString);
        }

        strReturn = new StringBuilder(strReturn.substring(0, strReturn.length() - mSeparateString.length()));

        return strReturn.toString();
    }

    public static String[] convertStringToArray(String mString) {
        if (mString == null || (mString != null && mString.equalsIgnoreCase(""))) {
            return new String[0];
        }

        return convertStringToArray(mString,strSeparator);
    }

    /**
     * split treats the separator as a regular expression and drops trailing empty strings, so
     * "a__,__b__,__" gives {"a","b"}. A string without the separator comes back as a one-element
     * array.
     */
    public static String[] convertStringToArray(String mString, String mSeparateString) {

        if (mString == null || (mString != null && mString.equalsIgnoreCase(""))) {
            return new String[0];
        }
        String[] mPublicPath;

        String tempString = mString;
        if (tempString.contains(mSeparateString)) {
            mPublicPath = tempString.split(mSeparateString);
        }else {
            mPublicPath = new String[]{tempString};
        }
        return mPublicPath;
    }


}
