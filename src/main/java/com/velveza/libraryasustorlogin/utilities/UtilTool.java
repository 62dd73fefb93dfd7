/*
 * Collects stateless helpers for localisation, app identity, version checks, address validation,
 * screen metrics, keyboard and theme. They map the default locale to a language code, and map the
 * running app's package name to labels and a User-Agent string. They also compare dotted version
 * strings, validate cloud IDs and IP hosts with regexes, measure the screen, hide the soft
 * keyboard and detect dark mode. Each package-name helper branches on context.getPackageName() and
 * falls back to a default for unlisted packages. checkHost strips the scheme, port and IPv6
 * brackets before passing the bare address to isIpv4 and isIpv6, and getDeviceInch combines the
 * pixel sizes with the display's physical DPI.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.velveza.libraryasustorlogin.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilTool {

    private UtilTool() {
    }

    public static String getLanguage() {
        String language;
        Locale locale = Locale.getDefault();
        // Matching uses the lowercased Locale.toString(): zh_TW gives zh_tw and so "zh_tw", while
        // a bare language such as "de" has no underscore and falls through to "en".
        String nsLocale = locale.toString();
        nsLocale = nsLocale.toLowerCase();
        nsLocale = nsLocale.toLowerCase();

        // Chinese variants are resolved inside this branch, so a Chinese locale with another
        // region, e.g. zh_sg, gets "en".
        if (nsLocale.startsWith("zh_")) {
            if (nsLocale.startsWith("zh_tw")) {
                // 繁體中文
                language = "zh_tw";
            } else if (nsLocale.startsWith("zh_hk") || nsLocale.startsWith("zh_mo")) {
                // (香港),Android 7.0以上才支援
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    language = "en";
                } else {
                    language = "zh_tw";
                }
            } else if (nsLocale.startsWith("zh_cn")) {
                // 簡體中文
                language = "zh_cn";
            } else {
                language = "en";
            }
        } else if (nsLocale.startsWith("en_")) {
            language = "en";
        } else if (nsLocale.startsWith("cs_")) {
            language = "cs";
        } else if (nsLocale.startsWith("es_")) {
            language = "es";
        } else if (nsLocale.startsWith("de_")) {
            // Some results are three-letter codes (ger, kor, fre, ita, jpn, dut, rus) while others
            // stay two-letter, so callers must use exactly these strings.
            language = "ger";
        } else if (nsLocale.startsWith("ko_")) {
            language = "kor";
        } else if (nsLocale.startsWith("fr_")) {
            language = "fre";
        } else if (nsLocale.startsWith("it_")) {
            language = "ita";
        } else if (nsLocale.startsWith("tr_")) {
            language = "tr";
        } else if (nsLocale.startsWith("ja_")) {
            language = "jpn";
        } else if (nsLocale.startsWith("nl_")) {
            language = "dut";
        } else if (nsLocale.startsWith("ru_")) {
            language = "rus";
        } else {
            language = "en";
        }
        return language;
    }

    /**Return對應ADM的AppName*/
    public static String getRelativeADMAppName(Context context) {
        String mRelativeADMAppName;

        // Package names are compared ignoring case; the first two listed packages and any unlisted
        // package get an empty name.
        if (context.getPackageName().equalsIgnoreCase("as.arc.aicontrol"))
            mRelativeADMAppName = "";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus"))
            mRelativeADMAppName = "";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aidownload"))
            mRelativeADMAppName = "download-center";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aimusics"))
            mRelativeADMAppName = "soundsgood";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aifoto"))
            mRelativeADMAppName = "photo-gallery";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aisecure.plus"))
            mRelativeADMAppName = "nvr";
        else if (context.getPackageName().equalsIgnoreCase("as.arc.aivideos"))
            mRelativeADMAppName = "looksgood";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus"))
            mRelativeADMAppName = "photogallery";
        else
            mRelativeADMAppName = "";

        return mRelativeADMAppName;
    }

    /**Return對應的UA*/
    public static String getTwoStepUserAgentID(Context context) {
        // A null context gives "" instead of a partial User-Agent.
        if (context == null) {
            return "";
        }

        String userAgentApp;
        switch (context.getPackageName()) {
            // The first case shares the default branch, so any unlisted package gets the same
            // token; unlike the other package helpers, this switch is case-sensitive.
            case "as.arc.aicontrol":
            default:
                userAgentApp = "AiMaster/Android";
                break;
            case "com.velveza.aidata.plus":
                userAgentApp = "AiData/Android";
                break;
            case "com.velveza.aidownload":
                userAgentApp = "AiDownload/Android";
                break;
            case "com.velveza.aimusics":
                userAgentApp = "AiMusic/Android";
                break;
            case "com.velveza.aifoto":
                userAgentApp = "AiFoto/Android";
                break;
            case "com.velveza.aisecure.plus":
                userAgentApp = "AiSecure/Android";
                break;
            case "as.arc.aivideos":
                userAgentApp = "AiVideo/Android";
                break;
            case "com.velveza.aifoto.plus":
                userAgentApp = "AiFoto3/Android";
                break;
        }

        // The result is a fixed prefix, the app token and the device's ANDROID_ID, each separated
        // by one space.
        return "Velveza " + userAgentApp + " " + UtilMobileDeviceInfo.getAndroidID(context);
    }

    /**Return對應的AppName*/
    public static String getAppName(Context context) {
        String mAppName;

        // Unlisted packages fall back to this library's app_name string resource.
        if (context.getPackageName().equalsIgnoreCase("as.arc.aicontrol"))
            mAppName = "AiMaster";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aidownload"))
            mAppName = "AiDownload";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus"))
            mAppName = "AiData";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aifoto"))
            mAppName = "AiFoto";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aimusics"))
            mAppName = "AiMusic";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aisecure.plus"))
            mAppName = "AiSecure";
        else if (context.getPackageName().equalsIgnoreCase("as.arc.aivideos"))
            mAppName = "AiVideos";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus"))
            mAppName = "AiFoto 3";
        else
            mAppName = context.getString(R.string.app_name);

        return mAppName;
    }

    /**Return對應ADM的ServiceName*/
    public static String getAdmServiceName(Context context) {
        String mServiceName;

        // Unlisted packages get the same name as the first branch.
        if (context.getPackageName().equalsIgnoreCase("as.arc.aicontrol"))
            mServiceName = "ADM";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aidownload"))
            mServiceName = "Download Center";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus"))
            mServiceName = "ADM";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aifoto"))
            mServiceName = "Photo Gallery";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aimusics"))
            mServiceName = "SoundsGood";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aisecure.plus"))
            mServiceName = "Surveillance Center";
        else if (context.getPackageName().equalsIgnoreCase("as.arc.aivideos"))
            mServiceName = "Looksgood";
        else if (context.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus"))
            mServiceName = "Photo Gallery 3";
        else
            mServiceName = "ADM";

        return mServiceName;
    }

    /**檢查NasApp版本是否Valid*/
    public static boolean isNasAppVersionValid(String mNasAppVersion, String mLeastAppVersion) {
        String[] mNasAppVersionCodes;
        String[] mLeastAppVersionCodes;

        // Every "r" is removed so that versions such as 3.0.1.r12 parse as 3.0.1.12.
        mNasAppVersion = mNasAppVersion.replace("r", "");
        mLeastAppVersion = mLeastAppVersion.replace("r", "");

        // split takes a regex, so the dot must be escaped to split on a literal dot.
        mNasAppVersionCodes = mNasAppVersion.split("\\.");
        mLeastAppVersionCodes = mLeastAppVersion.split("\\.");

        return isNasAppVersionValid(mNasAppVersionCodes, mLeastAppVersionCodes);
    }

    private static boolean isNasAppVersionValid(String[] mNasAppVersionCodes, String[] mLeastAppVersionCodes) {
        int[] mInt_NasAppVersionCodes;
        int[] mInt_LeastAppVersionCodes;

        if (mNasAppVersionCodes == null || mLeastAppVersionCodes == null)
            return false;
        else {
            // Exactly four parts are required, and any other count gives false; a non-numeric part
            // makes Integer.parseInt throw NumberFormatException to the caller.
            if (mNasAppVersionCodes.length != 4 || mLeastAppVersionCodes.length != 4)
                return false;
            else {
                mInt_NasAppVersionCodes = new int[]{Integer.parseInt(mNasAppVersionCodes[0]), Integer.parseInt(mNasAppVersionCodes[1]), Integer.parseInt(mNasAppVersionCodes[2]), Integer.parseInt(mNasAppVersionCodes[3])};
                mInt_LeastAppVersionCodes = new int[]{Integer.parseInt(mLeastAppVersionCodes[0]), Integer.parseInt(mLeastAppVersionCodes[1]), Integer.parseInt(mLeastAppVersionCodes[2]), Integer.parseInt(mLeastAppVersionCodes[3])};
            }
        }

        if (mInt_NasAppVersionCodes[0] > mInt_LeastAppVersionCodes[0])
            return true;
        else if (mInt_NasAppVersionCodes[0] == mInt_LeastAppVersionCodes[0]) {
            if (mInt_NasAppVersionCodes[1] > mInt_LeastAppVersionCodes[1])
                return true;
            else if (mInt_NasAppVersionCodes[1] == mInt_LeastAppVersionCodes[1]) {
                if (mInt_NasAppVersionCodes[2] > mInt_LeastAppVersionCodes[2])
                    return true;
                else if (mInt_NasAppVersionCodes[2] == mInt_LeastAppVersionCodes[2]) {
                    return mInt_NasAppVersionCodes[3] >= mInt_LeastAppVersionCodes[3];
                }
            }
        }

        // Reached when a part of the app version is lower before any part was higher.
        return false;
    }

    /**
     * Checking cloudId with regex.
     *
     * @param cloudId String
     * @return Boolean
     */
    public static boolean checkCloudId(String cloudId) {
        boolean isValid;

        // Null, empty or colon-containing IDs are rejected before the regex runs.
        if (cloudId == null || cloudId.isEmpty() || cloudId.contains(":")) {
            return false;
        }

        // Needs at least two characters that start and end with a letter, digit or underscore,
        // with hyphens only inside: "a-b" matches, while "a" and "-ab" do not.
        String expr = "^[\\w]{1,}[\\w\\-]*[\\w]$";
        Pattern pattern = Pattern.compile(expr, Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(cloudId);
        isValid = matcher.matches();

        return isValid;
    }

    /**
     * Checking url with regex.
     *
     * @param url String
     * @return Boolean
     */
    public static boolean checkHost(String url) {
        boolean isValid;
        if (url.startsWith("http")) {
            String temp = url.substring(url.indexOf("://") + 3);
            int i = temp.lastIndexOf(":");
            // Comparing against the last ']' keeps colons inside a bracketed address from being
            // taken as a port: for "[::1]" the last colon comes before ']', so nothing is cut.
            url = i > temp.lastIndexOf("]") ? temp.substring(0, i) : temp;
            if (url.startsWith("[")) {
                i = url.lastIndexOf("]");
                url = url.substring(1, i);
            }
        }

        isValid = isIpv4(url) || isIpv6(url);

        return isValid;
    }

    public static boolean isIpv4(String url) {
        String expr = "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";
        Pattern pattern = Pattern.compile(expr);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    public static boolean isIpv6(String url) {
        // The three patterns cover eight full groups, a single "::" with optional groups on either
        // side, and six groups with "::" at the start or end.
        String fullPattern = "^(?:[0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$";
        String oneWayPattern = "^((?:[0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4})*)?)::((?:([0-9A-Fa-f]{1,4}:)*[0-9A-Fa-f]{1,4})?)$";  // not accurate , it will also match to Port
        String niwaPattern = "^(::(?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5})|((?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5}::)$";

        Pattern pattern[] = {Pattern.compile(fullPattern), Pattern.compile(oneWayPattern), Pattern.compile(niwaPattern)};
        Matcher matcher;

        // check : count
        int count = 0;
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) == ':')
                count++;
        }

        // have ":" over 7 times when IPv6.
        if (count > 7)
            return false;

        matcher = pattern[0].matcher(url);    // fullPattern
        if (matcher.matches()) {
            return true;
        }

        // The start-or-end "::" form is tried only when exactly seven colons are present, e.g.
        // "::1:2:3:4:5:6".
        if (count == 7 && pattern[2].matcher(url).matches()) {    // niwaPattern
            return true;
        }
        // Accepts compressed forms such as "fe80::1", "1::" and "::".
        matcher = pattern[1].matcher(url);    // oneWayPattern
        if (matcher.matches()) {
            return true;
        }

        return false;
    }

    /**
     * @param mTargetVersion  需要改版至那一版的版號
     * @param mCurrentVersion 當前版本號
     * @return boolean true:有高過新版本、false:沒有高過新版本
     */
    public static boolean isValidAdmVersion(String mTargetVersion, String mCurrentVersion) {
        // Returns true only when mCurrentVersion is strictly newer than mTargetVersion; equal
        // versions, null input and parse failures all give false.
        if (null == mCurrentVersion || null == mTargetVersion)
            return false;

        boolean result = false;

        try {
            //換成,隔開,並擷取~後三碼出來,並擷取第一碼出來轉成Char判斷(Main,Ext,bld)

            String mCurrentVersion_first = mCurrentVersion.substring(0, mCurrentVersion.lastIndexOf("."));
            String mTargetVersion_first = mTargetVersion.substring(0, mTargetVersion.lastIndexOf("."));

            String mCurrentVersion_last = mCurrentVersion.substring(mCurrentVersion.length() - 3);
            String mTargetVersion_last = mTargetVersion.substring(mTargetVersion.length() - 3);

            // Dots become commas before splitting, and only the first three numeric fields are
            // compared as integers.
            mCurrentVersion_first = mCurrentVersion_first.replace(".", ",");
            mTargetVersion_first = mTargetVersion_first.replace(".", ",");

            String[] sCurrentVersion_first_array = mCurrentVersion_first.split(",");
            String[] sTargetVersion_first_array = mTargetVersion_first.split(",");

            if (Integer.parseInt(sCurrentVersion_first_array[0]) > Integer.parseInt(sTargetVersion_first_array[0]))
                return true;
            else if (Integer.parseInt(sCurrentVersion_first_array[0]) == Integer.parseInt(sTargetVersion_first_array[0])) {
                if (Integer.parseInt(sCurrentVersion_first_array[1]) > Integer.parseInt(sTargetVersion_first_array[1]))
                    return true;
                else if (Integer.parseInt(sCurrentVersion_first_array[1]) == Integer.parseInt(sTargetVersion_first_array[1])) {

                    if (Integer.parseInt(sCurrentVersion_first_array[2]) > Integer.parseInt(sTargetVersion_first_array[2]))
                        return true;
                    else if (Integer.parseInt(sCurrentVersion_first_array[2]) == Integer.parseInt(sTargetVersion_first_array[2])) {
                        // With the numeric fields equal, the three trailing characters decide left
                        // to right by char code, e.g. "123" against "120": '1' and '2' are equal
                        // and '3' > '0', so the result is true.
                        char sCurrentVersion_first_last_index_0 = mCurrentVersion_last.charAt(0);
                        char sCurrentVersion_first_last_index_1 = mCurrentVersion_last.charAt(1);
                        char sCurrentVersion_first_last_index_2 = mCurrentVersion_last.charAt(2);
                        char sTargetVersion_first_last_index_0 = mTargetVersion_last.charAt(0);
                        char sTargetVersion_first_last_index_1 = mTargetVersion_last.charAt(1);
                        char sTargetVersion_first_last_index_2 = mTargetVersion_last.charAt(2);
                        if (sCurrentVersion_first_last_index_0 > sTargetVersion_first_last_index_0)
                            return true;
                        else if (sCurrentVersion_first_last_index_0 == sTargetVersion_first_last_index_0) {
                            if (sCurrentVersion_first_last_index_1 > sTargetVersion_first_last_index_1)
                                return true;
                            else if (sCurrentVersion_first_last_index_1 == sTargetVersion_first_last_index_1) {
                                if (sCurrentVersion_first_last_index_2 > sTargetVersion_first_last_index_2)
                                    return true;
                            }

                        }

                    }
                }
            }
        } catch (Exception e) {
            // A version with no dot, fewer than three numeric fields, fewer than three characters
            // or a non-numeric field throws and ends up here, leaving false.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 取得裝置螢幕的對角線英吋數
     */
    public static double getDeviceInch(Context context) {
        // 取得螢幕解析度
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // xdpi and ydpi are physical pixels per inch on each axis, so pixels divided by them give
        // inches: 1080×1920 at 400 dpi gives 2.7 and 4.8 inches and a diagonal of about 5.5.
        float densityw = dm.xdpi;
        float densityh = dm.ydpi;

        // 取得螢幕大小
        // 寬度
        float nw = getScreenWidth(context);
        // 高度
        float nh = getScreenHeight(context);

        nw = nw / densityw;
        nh = nh / densityh;

        return Math.sqrt(nw * nw + nh * nh);
    }

    /**
     * 取得裝置螢幕的pixel高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        return display.getHeight();
    }

    /**
     * 取得裝置螢幕的pixel寬度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 隱藏鍵盤
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm == null)
                return;

            View view = activity.getCurrentFocus();
            if (view == null) {
                // With no focused view, a new View stands in so the call still has a view to take
                // a window token from.
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            // Any failure is printed and swallowed, so hiding the keyboard never throws to the
            // caller.
            e.printStackTrace();
        }
    }

    /**
     * For callers that already hold the view owning the keyboard; a null context or view returns
     * without doing anything.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null)
            return;

        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null)
                return;

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 檢查是否已套用深色模式
     *
     * @return true 深色模式、false 普通模式
     */
    public static boolean isUseDarkMode(Context context) {

        // An explicit app-wide night mode wins, and every other mode (follow-system, auto-battery,
        // unspecified) defers to the current configuration.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                return false;
            case AppCompatDelegate.MODE_NIGHT_YES:
                return true;
            default:
                return isSystemDarkMode(context);
        }

    }

    public static boolean isSystemDarkMode(Context context) {
        // Masks uiMode down to its night bits, so UI_MODE_NIGHT_UNDEFINED counts as light.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
