/*
 * Time formatting helpers: fixed patterns for display and file names, and a converter that turns
 * timestamps from different cloud services into one display string in the device locale. The three
 * public formatters are static and shared by every caller.
 */
package com.velveza.aidata.phone.utility.helper;

import android.content.Context;

import com.velveza.aidata.phone.enumeration.EnumMember;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HelperTimer {
    public static SimpleDateFormat appFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    public static SimpleDateFormat apiFormat = new SimpleDateFormat("MM/dd/yyyy a hh:mm", Locale.ENGLISH);
    public static SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * DateFormat.format(Object) treats the long as milliseconds since the epoch.
     */
    public static String parseToAppFormat(long secondTime) {
        return appFormat.format(secondTime);
    }

    /**
     * Returns fourteen digits, from year down to seconds, for the current time.
     */
    public static String getNowForFileName() {
        Date date = new Date();
        apiFormat.format(date);
        return fileNameFormat.format(date);
    }

    /**
     * Chooses the input pattern by service, and parses in English so day and month names match.
     * Any other service type returns the input unchanged. If parsing fails, date stays null,
     * formatting it throws and is caught, and the result is an empty string.
     */
    public static String unifiedTimeStamp(Context context, String time, EnumMember.Type type) {
        SimpleDateFormat apiFormat;
        Locale locale = context.getResources().getConfiguration().locale;
        Locale LOCALE_ENGLISH = Locale.ENGLISH;
        switch (type) {
            case BoxNet:
                apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", LOCALE_ENGLISH);
                break;
            case Dropbox:
                apiFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", LOCALE_ENGLISH);
                break;
            case GoogleDrive:
                apiFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", LOCALE_ENGLISH);
                break;
            default:
                return time;
        }

        Date date = null;
        try {
            date = apiFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The output uses the device configuration locale: weekday, date, and 12-hour time with an
        // AM/PM marker.
        SimpleDateFormat appFormat = new SimpleDateFormat("EEE, yyyy/MM/dd h:mm a", locale);
        String strFormattedDate = "";
        try {
            strFormattedDate = appFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFormattedDate;
    }
}
