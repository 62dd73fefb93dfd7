/*
 * JSON key names read from each server reply by the parser strategies.
 */
package com.velveza.connection;

public class BaseJsonDefine {
    public static final String SUCCESS = "success";

    public static final String ERROR_CODE = "error_code";

    public static final String ERROR_MSG = "error_msg";
}
