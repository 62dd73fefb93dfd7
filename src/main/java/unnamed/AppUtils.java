/*
 * Static helpers that map the package name and the default locale to display and language strings,
 * turn numeric error codes into localized messages for a confirmation dialog, hide the soft
 * keyboard, check IPv6 text, read the dark-mode setting and compare dotted version names. The
 * methods keep no state and read what they need from the Context, Activity or arguments passed in.
 * showErrorDialog resolves its code through getErrorMessage before handing the text to DialogTool.
 * Four methods catch every exception, print it and return a fallback or do nothing instead of
 * throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper;
import com.velveza.libraryasustorlogin.utilities.DialogTool;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class AppUtils {

    /**
     * Compares the package name case-insensitively against a fixed list, checked top to bottom.
     * Some labels are shared by more than one package, and any unmatched name falls through to the
     * same default as the first entry.
     */
    public static String getProductName(Context context) {
        String str = context.getPackageName();
        if (str.equalsIgnoreCase("as.arc.aicontrol")) {
            return "ADM";
        }
        if (str.equalsIgnoreCase("com.velveza.aidownload")) {
            return "Download Center";
        }
        if (str.equalsIgnoreCase("com.velveza.aidata.plus")) {
            return "ADM";
        }
        if (str.equalsIgnoreCase("com.velveza.aifoto")) {
            return "Photo Gallery";
        }
        if (str.equalsIgnoreCase("com.velveza.aimusics")) {
            return "SoundsGood";
        }
        if (str.equalsIgnoreCase("com.velveza.aisecure.plus")) {
            return "Surveillance Center";
        }
        if (str.equalsIgnoreCase("com.velveza.aivideo") || str.equalsIgnoreCase("com.velveza.aivideostv")) {
            return "Looksgood";
        }
        if (str.equalsIgnoreCase("com.velveza.aifoto.plus")) {
            return "Photo Gallery";
        }
        if (str.equalsIgnoreCase("com.velveza.airemote")) {
            return "Nimbus Portal";
        }
        return "ADM";
    }

    /**
     * Prefers the localized label resource. A labelRes of 0 means no resource was given, so the
     * literal nonLocalizedLabel is used instead. If that is null, toString throws and the catch
     * returns the fixed fallback label, as it does for any failure of getString.
     */
    public static String getAppLabel(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int labelRes = applicationInfo.labelRes;
            if (labelRes == 0) {
                return applicationInfo.nonLocalizedLabel.toString();
            }
            return context.getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return "Nimbus";
        }
    }

    /**
     * Resolves codes through nested switches, where each inner switch is reached only when the
     * outer one had no matching case. A code matched nowhere goes to LoginErrorHandleHelper, and
     * its result is returned as is. Several codes share a message: 5000 and 9238; 9233 and 9237;
     * and 5013, 5401, 50131 and 50132.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        String string;
        switch (errorCode) {
            case 5000:
                string = context.getString(R.string.lib_velveza_login_error_session_expired_pls_login_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 5013:
            case 5401:
                string = context.getString(R.string.try_later);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            default:
                switch (errorCode) {
                    case 5603:
                    case 56031:
                        string = context.getString(R.string.lib_velveza_login_error_password_invalid_history_limit);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        return string;
                    default:
                        switch (errorCode) {
                            case 9227:
                                string = context.getString(R.string.lib_velveza_login_error_pwd_miss_match);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9228:
                                // The new-password label is looked up first and substituted into
                                // the empty-password template as its format argument.
                                string = context.getString(R.string.lib_velveza_login_error_pwd_cannot_be_empty, context.getString(R.string.lib_velveza_login_label_new_password));
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9229:
                                string = context.getString(R.string.INCORRECT_PARAMETER);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9230:
                                // Two format arguments are passed, a colon and the literal
                                // character list, and both are inserted into the explanation
                                // template as written.
                                String validCharMessage = context.getString(R.string.lib_velveza_login_error_valid_char_explain, ":", "'0-9', 'a-z', 'A-Z', ~', '!', '@', '#', '$', '%', '^', '&', '*', '`', '(', ')', '-', '_', '+', '=', '[', ']', '{', '}', ':', ';', '\"', ''', '<', '>', ',', '?', '/', '|', '\\', '.', ' '");
                                Intrinsics.checkNotNull(validCharMessage);
                                return validCharMessage;
                            case 9231:
                                // The number is only a format argument, so the shown text comes
                                // from the resource with 6 filled in. Code 9232 does the same with
                                // 32.
                                string = context.getString(R.string.lib_velveza_login_error_pwd_length_too_short, 6);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9232:
                                string = context.getString(R.string.lib_velveza_login_error_pwd_length_too_long, 32);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9233:
                                string = context.getString(R.string.lib_velveza_login_error_pwd_consecutive_or_match_account);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9234:
                                string = context.getString(R.string.lib_velveza_login_error_password_must_number_or_letter);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9235:
                                string = context.getString(R.string.lib_velveza_login_error_password_must_upper_or_lower);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9236:
                                string = context.getString(R.string.lib_velveza_login_error_password_must_symbols);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9237:
                                string = context.getString(R.string.lib_velveza_login_error_pwd_consecutive_or_match_account);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9238:
                                string = context.getString(R.string.lib_velveza_login_error_session_expired_pls_login_again);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            case 9239:
                                string = context.getString(R.string.lib_velveza_login_error_password_too_common);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            default:
                                switch (errorCode) {
                                    case 50131:
                                    case 50132:
                                        string = context.getString(R.string.try_later);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        return string;
                                    default:
                                        // Handles every code not listed above. showErrorDialog
                                        // treats an empty result here as no message and keeps its
                                        // own text.
                                        string = LoginErrorHandleHelper.getErrorMessage(context, errorCode);
                                        Intrinsics.checkNotNullExpressionValue(string, "getErrorMessage(...)");
                                        return string;
                                }
                        }
                }
        }
    }

    /**
     * Maps the default locale to a short language tag by prefix. Locale.toString gives forms like
     * "de_DE", which is lowercased to "de_de" and mapped to "ger". A locale with no region, such
     * as "de", has no underscore and so falls to "en", as does any unlisted language.
     */
    public static String getLanguageCode() {
        String lowerCase = Locale.getDefault().toString().toLowerCase();
        String localeName = lowerCase.toLowerCase();
        if (!localeName.startsWith("zh_")) {
            return localeName.startsWith("en_") ? "en" : localeName.startsWith("cs_") ? "cs" : localeName.startsWith("es_") ? "es" : localeName.startsWith("de_") ? "ger" : localeName.startsWith("ko_") ? "kor" : localeName.startsWith("fr_") ? "fre" : localeName.startsWith("it_") ? "ita" : localeName.startsWith("tr_") ? "tr" : localeName.startsWith("ja_") ? "jpn" : localeName.startsWith("nl_") ? "dut" : localeName.startsWith("ru_") ? "rus" : "en";
        }
        // Taiwan, Hong Kong and Macau all map to "zh_tw", mainland China maps to "zh_cn", and any
        // other Chinese region, such as "zh_sg", maps to "en".
        if (localeName.startsWith("zh_tw")) {
            return "zh_tw";
        }
        return (localeName.startsWith("zh_hk") || localeName.startsWith("zh_mo")) ? "zh_tw" : localeName.startsWith("zh_cn") ? "zh_cn" : "en";
    }

    /**
     * Hides the soft keyboard through the window token of the focused view. When nothing has
     * focus, a new View created here supplies the token instead. A null activity or a missing
     * input service returns quietly, and any exception is printed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            if (activity == null) {
                return;
            }
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager == null) {
                return;
            }
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like hideKeyboard but uses the given view's window token, so the view need not hold
     * focus. Null arguments return before the try block.
     */
    public static void hideKeyboardFromView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any string with more than seven colons is rejected before pattern matching. Exactly seven
     * colons are valid in full form or with a single "::" anywhere, like "::1:2:3:4:5:6". Fewer
     * colons must contain a single "::". A null str throws.
     */
    public static boolean isValidIpv6(String str) {
        Pattern fullPattern = Pattern.compile("^(?:[0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$");
        // Accepts optional colon-separated groups, then "::", then optional groups. For example,
        // "fe80::1" matches with "fe80" before and "1" after, and "::" alone matches with both
        // sides empty. A second "::", as in "1::2::3", cannot match.
        Pattern compressedPattern = Pattern.compile("^((?:[0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4})*)?)::((?:([0-9A-Fa-f]{1,4}:)*[0-9A-Fa-f]{1,4})?)$");
        Pattern sevenColonPattern = Pattern.compile("^(::(?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5})|((?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5}::)$");
        int colonCount = 0;
        for (int index = 0; index < str.length(); index++) {
            if (str.charAt(index) == ':') {
                colonCount++;
            }
        }
        if (colonCount > 7) {
            return false;
        }
        if (fullPattern.matcher(str).matches()) {
            return true;
        }
        // A seven-colon string that fails the full form is tried against the leading-or-trailing
        // "::" pattern first, then the general compressed pattern.
        return colonCount == 7 ? (sevenColonPattern.matcher(str).matches() || compressedPattern.matcher(str).matches()) : compressedPattern.matcher(str).matches();
    }

    public static boolean isDarkMode(Context context) {
        // Mode 1 is never dark and mode 2 always is; other modes follow the configuration's night flag.
        int nightMode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
        if (nightMode != 1) {
            // Bits 0x30 of uiMode are Configuration's night mask and 32 (0x20) is its night-yes
            // value, so the system night setting decides whenever the app sets no explicit mode.
            return nightMode == 2 || (context.getResources().getConfiguration().uiMode & 0x30) == 32;
        }
        return false;
    }

    public static boolean isNewerVersion(String currentVersionName, String versionName) {
        if (versionName != null) {
            // A null currentVersionName, a name without a dot, a non-numeric part, fewer than
            // three parts when they are reached, or a name shorter than three characters all throw
            // inside this try and end in false.
            try {
                String newPrefix = versionName.substring(0, versionName.lastIndexOf(".")).replace(".", ",");
                String currentPrefix = currentVersionName.substring(0, currentVersionName.lastIndexOf(".")).replace(".", ",");
                String newSuffix = versionName.substring(versionName.length() - 3);
                String currentSuffix = currentVersionName.substring(currentVersionName.length() - 3);
                String[] newParts = newPrefix.split(",");
                String[] currentParts = currentPrefix.split(",");
                // Each level returns false when the new value is smaller and moves on when it is
                // equal. When it is larger, the nested ifs are skipped and control reaches the
                // final return true.
                if (Integer.parseInt(newParts[0]) <= Integer.parseInt(currentParts[0])) {
                    if (Integer.parseInt(newParts[0]) != Integer.parseInt(currentParts[0])) {
                        return false;
                    }
                    if (Integer.parseInt(newParts[1]) <= Integer.parseInt(currentParts[1])) {
                        if (Integer.parseInt(newParts[1]) != Integer.parseInt(currentParts[1])) {
                            return false;
                        }
                        if (Integer.parseInt(newParts[2]) <= Integer.parseInt(currentParts[2])) {
                            if (Integer.parseInt(newParts[2]) != Integer.parseInt(currentParts[2])) {
                                return false;
                            }
                            if (newSuffix.charAt(0) <= currentSuffix.charAt(0)) {
                                if (newSuffix.charAt(0) != currentSuffix.charAt(0)) {
                                    return false;
                                }
                                if (newSuffix.charAt(1) <= currentSuffix.charAt(1)) {
                                    if (newSuffix.charAt(1) != currentSuffix.charAt(1)) {
                                        return false;
                                    }
                                    if (newSuffix.charAt(2) <= currentSuffix.charAt(2)) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Shows the error in a confirmation dialog with an OK button. When bit 16 of defaultsMask is
     * set, the button gets a null callback; otherwise callback2 is passed on. The message resolved
     * from errorCode replaces the given message unless it is empty, so message is shown only when
     * the code maps to empty text.
     */
    public static void showErrorDialog(Activity activity, int errorCode, String message, DialogInterface.OnClickListener callback2, int defaultsMask) {
        String string = activity.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        DialogInterface.OnClickListener dialogCallback = ((defaultsMask & 16) == 0) ? callback2 : null;
        String errorMessage = getErrorMessage(activity, errorCode);
        if (errorMessage.length() != 0) {
            message = errorMessage;
        }
        DialogTool.showDialog(activity, activity.getString(R.string.confirmation), message, string, dialogCallback);
    }
}
