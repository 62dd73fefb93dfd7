/*
 * Central constants: separators, storage volume labels, strings used as preference names and keys,
 * transfer limits, integer type codes, transfer mode tags and file type tags. Nothing here runs
 * logic, so other classes match against these exact values, and changing one changes what they
 * compare or store. The two StringDef annotations let lint check String parameters against a fixed
 * list of these constants.
 */
package com.velveza.aidata.utilities;

import androidx.annotation.StringDef;

public class Define {

    public static final String ZERO = "0";
    public static final String SPACE = " ";
    public static final String HYPHEN_HALF_WIDTH = "-";
    public static final String COLON_HALF_WIDTH = ":";
    /**
     * Built from SPACE and COLON_HALF_WIDTH, so the result is three characters: space, colon,
     * space.
     */
    public static final String COLON = SPACE + COLON_HALF_WIDTH + SPACE;
    public static final String SLASH = "/";
    /**
     * Three slashes joined into one string, "///".
     */
    public static final String PATH_DIVIDE = SLASH + SLASH + SLASH;

    public static final String VOLUME_INTERNAL_STORAGE = "Internal Storage";
    public static final String VOLUME_SDCARD_STORAGE = "SD Card";

    public static final String PREFS_NAME_SHARE_LINK = "SHARE_LINK";
    public static final String PREFS_NAME_APP_STATE = "AiData_State";
    public static final String PREF_NAME_VIDEO_SETTING = "PREF_NAME_VIDEO_SETTING";
    public static final String PREF_NAME_AUDIO_SETTING = "PREF_NAME_AUDIO_SETTING";
    public static final String PREF_KEY_VOLUME = "PREF_KEY_VOLUME";
    public static final String PREF_KEY_ONLY_SETTING = "ONLY_SETTING";
    public static final String PREF_KEY_SORT_TYPE = "SortType";
    public static final String KEY_SHARE_RETURN = "share_return";

    public static final long DELAY_TIME_3000_MILLISECOND = 3000;

    /**
     * Integer.MAX_VALUE is 2147483647 bytes, one byte under 2 GiB; ErrorHandleHelper passes this
     * value, as a decimal string, to the size formatter for the 9010 message.
     */
    public static final long LIMIT_RECEIVER_SIZE = Integer.MAX_VALUE;//The size is 2GByte.
    /**
     * Also shown in the 9010 message, next to the size limit.
     */
    public static final int LIMIT_RECEIVER_COUNT = 200;

    /**
     * Plain int codes 0, 1 and 2 with no annotation, so code that takes them gets no lint check
     * for values outside this range.
     */
    public static final int DATE_TYPE_EXPIRATION_TIMER      = 0;
    public static final int DATE_TYPE_EXPIRATION_DATE       = 1;
    public static final int DATE_TYPE_EXPIRATION_FOREVER    = 2;

    public static final String HTTPS = "https";
    public static final String EZ_CONNECT_URL = ".ezconnect.to";
    public static final String CLOUD_TYPE_VELVEZA = "Velveza";
    public static final String CLOUD_TYPE_EZSYNC = "EZSYNC";
    public static final String TYPE_CIFS = "cifs";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_CANCEL = "cancel";
    public static final int ACTION_SHARE = 1234;

    public static final String FILE_TYPE_EZ_SYNC = "ezsync/";


    @StringDef({FILE_TYPE_DIRECTORY, FILE_TYPE_IMAGE, FILE_TYPE_AUDIO, FILE_TYPE_VIDEO, FILE_TYPE_TEXT, FILE_TYPE_COMPRESS, FILE_TYPE_HTML, FILE_TYPE_GRAPH, FILE_TYPE_OTHER, FILE_TYPE_DOCUMENT, FILE_TYPE_APK, FILE_TYPE_V_CARD})
    public @interface FileType{}
    /**
     * Each value is the same text as its constant's name.
     */
    public static final String FILE_TYPE_DIRECTORY = "FILE_TYPE_DIRECTORY";
    public static final String FILE_TYPE_IMAGE = "FILE_TYPE_IMAGE";
    public static final String FILE_TYPE_AUDIO = "FILE_TYPE_AUDIO";
    public static final String FILE_TYPE_VIDEO = "FILE_TYPE_VIDEO";
    public static final String FILE_TYPE_TEXT = "FILE_TYPE_TEXT";
    public static final String FILE_TYPE_COMPRESS = "FILE_TYPE_COMPRESS";
    public static final String FILE_TYPE_HTML = "FILE_TYPE_HTML";
    public static final String FILE_TYPE_DOCUMENT = "FILE_TYPE_DOCUMENT";
    public static final String FILE_TYPE_GRAPH = "FILE_TYPE_GRAPH";
    public static final String FILE_TYPE_APK = "FILE_TYPE_APK";
    public static final String FILE_TYPE_V_CARD = "FILE_TYPE_V_CARD";
    public static final String FILE_TYPE_OTHER = "FILE_TYPE_OTHER";
    
    //Linked type
    public static final int LINK_TYPE_EZ_CONNECT        = 0;
    public static final int LINK_TYPE_DDNS              = 1;
    public static final int LINK_TYPE_LAN               = 2;
    public static final int LINK_TYPE_WAN               = 3;

    //transfer type
    public static final String MODE_UPLOAD           = "TYPE_UPLOAD";
    /**
     * The value starts with "TYPE_", not "MODE_", so compare against the constant and not a
     * hand-written literal.
     */
    public static final String MODE_DOWNLOAD        = "TYPE_DOWNLOAD";

    /**
     * The only allowed value is PREF_KEY_SORT_TYPE, that is "SortType".
     */
    @StringDef({PREF_KEY_SORT_TYPE})
    public @interface ListMode{}

    /**
     * Not final, so this isn't a compile-time constant: it can't be used as a switch case label,
     * and one value is shared by all callers.
     */
    public static int REQUEST_CODE_STORAGE_PERMISSION   = 21517;
}
