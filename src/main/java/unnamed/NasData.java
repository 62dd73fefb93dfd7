package unnamed;

import org.json.JSONObject;

/**
 * What a NAS told about itself at login that the login screen acts on: the API version of its
 * answer and, from version 2 on, the state of the account's password expiry (1 none to tell,
 * 2 expires in expiryDays, 3 expired) with its day count.
 */
public final class NasData {
    public int apiVersion;
    public String expiryState;
    public String expiryDays;

    /** Read from the login answer's JSON text; null when there is none or it is no JSON. */
    public static NasData parse(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject(json);
            NasData data = new NasData();
            data.apiVersion = answer.optInt("api_version", 0);
            data.expiryState = answer.has("pwd_expire_state") ? answer.optString("pwd_expire_state") : null;
            data.expiryDays = answer.has("pwd_expire_days") ? answer.optString("pwd_expire_days") : null;
            return data;
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
