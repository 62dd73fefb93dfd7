/*
 * Holds the JSON key names shared by the login code: ConnectionTask uses them to send the identify
 * parameter and to read the ping and login replies, including success, error_code, sid, passport,
 * the ADM flags, netif and the nested identify object.
 */
package com.velveza.libraryasustorlogin.login;

public class JSONDefine {

    public static final String API_RESPONSE_ERROR = "apiResponseError";

    public static final String ENABLED = "enabled";

    /**
     * Used both as the parameter name sent to checkNas and as the key of the nested object in the
     * login reply.
     */
    public static final String IDENTIFY = "identify";

    public static final String CLOUD_ID = "cloud_id";
    
    public static final String DEV = "dev";

    public static final String DEVICE_ID = "device_id";

    public static final String USER_NAME = "username";

    // LAN
    public static final String NEED_VERIFY_CODE = "need-verify-code";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";

    public static final String SID = "sid";
    // Network
    public static final String NETIF = "netif";
    public static final String HTTPS_ENABLE = "https_enable";
    public static final String HTTP_PORT = "http_port";
    public static final String HTTPS_PORT = "https_port";
    public static final String IP = "ip";
    // ADM info
    public static final String IS_ADMINISTRATORS = "isadministrators";
    public static final String IS_ADMIN_GROUP = "isAdminGroup";
    public static final String CAN_WOW = "canwow";
    /**
     * ping reads this with optBoolean, while login reads it with getString and compares it as
     * text.
     */
    public static final String SUCCESS = "success";
    public static final String PASSPORT = "passport";
    public static final String VERSION = "version";
    public static final String SERIAL = "serial";
    public static final String MODEL = "model";
    public static final String HOST_ID = "hostid";
    public static final String PLATFORM = "platform";
    public static final String OSBIT = "osbit";
    public static final String HOST_NAME = "hostname";
    public static final String CHASSIS = "chassis";

    public static final String HAS_LCM = "haslcm";
    public static final String HAS_LAST_STATE = "haslaststate";
    public static final String HAS_MY_ARCHIVE = "hasmyarchive";
    public static final String HAS_OT_BACKUP = "hasotbackup";
    public static final String HAS_HDMI = "hashdmi";
    public static final String SATA_PORT = "sataport";
    public static final String SATA_BAY = "satabay";
    public static final String LAN_PORT = "lanport";
    public static final String CAN_SUSPEND = "cansuspend";
    public static final String CAN_HOT_PLUG = "canhotplug";
    public static final String IS_FROM_LOCAL = "isfromlocal";

    /**
     * Read inside the nested identify object; result is also read at the top level of a ping
     * reply.
     */
    public static final String IDENTIFY_MESSAGE = "message";
    public static final String IDENTIFY_RESULT = "result";

    /**
     * When this key is absent, callers supply their own default code.
     */
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";
    public static final String ITEMS = "items";
}
