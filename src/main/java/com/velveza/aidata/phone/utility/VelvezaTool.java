/*
 * Static helpers: reading the auto-rotate setting, formatting byte counts for display, reading a
 * stream into text, lenient number parsing, pulling a host out of a link, and building and
 * encoding query strings.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class VelvezaTool {

    private VelvezaTool() {
    }

    /**
     * Whether the system auto-rotate setting is on; a missing setting counts as off.
     */
    public static boolean isSystemAutoRotationEnable(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Scales in steps of 1024 and keeps at most two decimals: "1536" gives "1.5 KB", "3221225472"
     * gives "3 GB", "2199023255552" gives "2,048 GB". Below 1024 the double is printed as is, so
     * "512" gives "512.0 Bytes"; null, empty, "null" or unparseable text gives "--".
     */
    public static String convertSizeWithBytes(String size) {
        if (size == null || size.equals("") || size.equalsIgnoreCase("null")) {
            return "--";
        } else {
            double length;

            try {
                length = Double.parseDouble(size);
            } catch (Exception e) {
                return "--";
            }

            // Locale.US fixes '.' as the decimal mark and ',' as the grouping mark whatever the
            // device locale.
            NumberFormat nf = NumberFormat.getInstance(Locale.US);
            nf.setMaximumFractionDigits(2);

            if (length >= 1073741824) {//GB
                length /= 1073741824;
                return nf.format(length) + " GB";
            } else if (length >= 1048576) {//MB
                length /= 1048576;
                return nf.format(length) + " MB";
            } else if (length >= 1024) {//KB
                length /= 1024;
                return nf.format(length) + " KB";
            } else {
                return length + " Bytes";
            }
        }
    }

    /**
     * Reads to end of stream in 4 KB blocks and decodes all bytes as UTF-8 at once, so a
     * multi-byte character split across blocks still decodes; the stream is left open for the
     * caller to close.
     */
    public static String convertInputStreamToString(InputStream inputStream) throws Exception, Error {
        if (inputStream == null)
            return "";

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            result.write(buffer, 0, len);
        }
        return result.toString("UTF-8");
    }


    /**
     * Returns 0 for null, empty or non-numeric text, so a real "0" cannot be told apart from bad
     * input.
     */
    public static long convertToLong(String strLong) {
        long result = 0;

        if (strLong != null && strLong.length() != 0) {
            try {
                result = Long.parseLong(strLong);
            } catch (NumberFormatException nFE) {
                nFE.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns 0 for null, empty or text that is not a number, as convertToLong does.
     */
    public static int convertToInt(String strInt) {
        int result = 0;

        if (strInt != null && strInt.length() != 0) {
            try {
                result = Integer.parseInt(strInt);
            } catch (NumberFormatException nFE) {
                nFE.printStackTrace();
            }
        }

        return result;
    }

    /**
     * @param link Ex: http://192.168.1.161:8000/fb/fb9007...
     * @return 192.168.1.161:8000
     */
    public static String getHostByLink(String link) {
        String host = null;
        if (link != null && link.length() != 0 && link.contains(Define.COLON_HALF_WIDTH + Define.SLASH + Define.SLASH)) {
            // Adding 3 skips the "://" itself, so sIndex points at the first host character.
            int sIndex = link.indexOf(Define.COLON_HALF_WIDTH + Define.SLASH + Define.SLASH) + 3;
            int eIndex = link.indexOf(Define.SLASH, sIndex);
            if (sIndex > 0 && eIndex > sIndex) {
                host = link.substring(sIndex, eIndex);
            }
        }
        return host;
    }

    /**
     * Joins the pairs as a query string, "a=1&b=2"; values are put as they are (callers encode
     * what needs it with encoderStringToUTF8).
     */
    public static String parseParamsToString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        // An empty map gives ""; pairs appear in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return query.toString();
    }

    /**
     * Percent-encodes the text as UTF-8, spaces as "%20"; null or a failure gives "".
     */
    public static String encoderStringToUTF8(String text) {
        try {
            // URLEncoder writes spaces as "+" and encodes literal plus signs as "%2B", so this
            // replace changes only the spaces.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
