// Stand-in for the P2P SDK's APIResponse JSON helpers: reading fields of a device's answer.
package com.zenvivio.liborbwebiot;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class APIResponse {
    public static String jsongetString(String key, JSONObject obj) {
        return obj == null ? "" : obj.optString(key, "");
    }

    public static int jsongetInt(String key, JSONObject obj) {
        return obj == null ? 0 : obj.optInt(key, 0);
    }

    public static JSONArray jsongetJSONArray(String key, JSONObject obj) {
        JSONArray array = obj == null ? null : obj.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    /** True when the field's text equals the given value, ignoring case. */
    public static boolean jsongetBoolByString(String key, JSONObject obj, String trueValue) {
        return obj != null && obj.optString(key, "").equalsIgnoreCase(trueValue);
    }

    /** Adds each text of the array under key to the list. */
    public static void jsoninsertJSONArray(String key, JSONObject obj, List<String> list) {
        JSONArray array = jsongetJSONArray(key, obj);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
    }
}
