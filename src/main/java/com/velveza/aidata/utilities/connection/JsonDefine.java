/*
 * String constants naming JSON keys: a success flag, an error code, the data payload, paging
 * counts and device info.
 */
package com.velveza.aidata.utilities.connection;

public class JsonDefine {
    public static final String SUCCESS = "success";
    public static final String ERROR_CODE = "error_code";
    public static final String DATA = "data";
    public static final String TOTAL_COUNT = "total_count";
    public static final String HAS_MORE = "has_more";
    public static final String DEVICE_INFO = "device_info";
}
