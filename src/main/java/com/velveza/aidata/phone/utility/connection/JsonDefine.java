/*
 * Holds the JSON key strings for file paths, link URLs, expiry dates, ids and connection kinds, in
 * addition to the keys inherited from the base definition class.
 */
package com.velveza.aidata.phone.utility.connection;

import com.velveza.connection.BaseJsonDefine;

public class JsonDefine extends BaseJsonDefine {
    public static final String FILE_PATH = "file_path";
    public static final String URL_LINK = "url_link";
    public static final String EXPIRATION_DATE = "expiration_date";

    public static final String PID = "pid";

    public static final String DATA = "data";
    public static final String EZ_CONNECT = "ezconnect";
    public static final String WAN = "WAN";
    public static final String DDNS = "ddns";

}
