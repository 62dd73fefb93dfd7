// Stand-in for the P2P SDK's LogPackage: one connection report of its usage log, with the
// device facts sent alongside.
package com.zenvivio.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LogPackage {
    public static String BLE_Version;
    public static boolean EnableBLE;
    public static boolean HasNFC;
    public static boolean HasTelephone;
    public static String Carrier;

    public String app_id;
    public String cid;
    public int error_code;
    public int p2pType;
    public int p2pMode;
    public long connect_time;
    public int spend_time;
    public int speedTime;
    public String tag;
    public String ip;
    public boolean HasWifi;
    public String appVersion;
    public String appVersionCode;

    public static JSONObject getDeviceJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("BLE_Version", BLE_Version);
        json.put("EnableBLE", EnableBLE);
        json.put("HasNFC", HasNFC);
        json.put("HasTelephone", HasTelephone);
        json.put("Carrier", Carrier);
        return json;
    }

    public JSONObject getM2MJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_id", app_id);
        json.put("cid", cid);
        json.put("error_code", error_code);
        json.put("p2pType", p2pType);
        json.put("p2pMode", p2pMode);
        json.put("connect_time", connect_time);
        json.put("spend_time", spend_time);
        json.put("speedTime", speedTime);
        json.put("tag", tag);
        json.put("ip", ip);
        json.put("HasWifi", HasWifi);
        json.put("appVersion", appVersion);
        json.put("appVersionCode", appVersionCode);
        return json;
    }
}
