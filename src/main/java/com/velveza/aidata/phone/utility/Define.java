/*
 * Shared constants: receiver limits on count and total size, keys and type strings for sharing,
 * expiration and link kinds, and the separator strings used to build and split paths and links.
 */
package com.velveza.aidata.phone.utility;

public class Define {
    // 2 GB - 1 Byte = 2147483647
    public static final long LIMIT_RECEIVER_SIZE = 2147483647;
    /**
     * Both receiver limits are formatted into the over-limit message that ErrorHandleHelper shows
     * for code 9010.
     */
    public static final int LIMIT_RECEIVER_COUNT = 200;
    public static final int ACTION_SHARE = 1234;
    public static final String KEY_SHARE_RETURN = "share_return";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_CANCEL = "cancel";
    public static final String EZ_CONNECT_URL = ".ezconnect.to";
    public static final String FILE_TYPE_EZ_SYNC = "ezsync/";
    public static final String HTTPS = "https";
    public final static int DATE_TYPE_EXPIRATION_TIMER = 0;
    public final static int DATE_TYPE_EXPIRATION_DATE = 1;
    public final static int DATE_TYPE_EXPIRATION_FOREVER = 2;
    public final static int LINK_TYPE_EZ_CONNECT = 0;
    public final static int LINK_TYPE_DDNS = 1;
    public final static int LINK_TYPE_LAN = 2;
    public final static int LINK_TYPE_WAN = 3;
    public final static String SLASH = "/";
    public final static String PATH_DIVIDE = "///";
    public final static String HYPHEN_HALF_WIDTH = "-";
    /**
     * Joined with two SLASH values into "://", which VelvezaTool.getHostByLink searches for.
     */
    public final static String COLON_HALF_WIDTH = ":";
    public static final String COLON = " : ";
    public static final String ZERO = "0";
    public static final String SPACE = " ";

}
