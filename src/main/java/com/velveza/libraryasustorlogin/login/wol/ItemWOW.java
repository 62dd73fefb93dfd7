/*
 * Holds the fields of one JSON object and fills them in its constructor, then exposes them through
 * plain getters and setters. The string fields are read with optString, so a missing key gives an
 * empty string. state is read with optInt, so it becomes 0 when the key is missing or not numeric.
 * The two array fields stay null unless the JSON has an array under that key. metadata is never
 * filled from JSON; only its setter changes it. The getters return the same arrays the object
 * holds, so a caller's changes to them show through.
 */
package com.velveza.libraryasustorlogin.login.wol;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemWOW {
    String lan;
    String power;
    String plan;
    /**
     * Null until the constructor finds a "services" array.
     */
    String[] services = null;
    String expired;
    String wan;
    String upToDate;
    String[] capabilities = null;
    /**
     * 0 when the JSON lacks "state" or holds a value optInt cannot turn into a number.
     */
    int state;
    String version;
    String pk;
    String display;
    /**
     * Filled only by setMetadata.
     */
    String[] metadata = null;
    String wow_alive;
    String wow_pattern;

    /**
     * mJson must not be null. The key "up_to_date" fills upToDate, and "wow_alive" and
     * "wow_pattern" fill their fields.
     */
    public ItemWOW(JSONObject mJson) {
        setLan(mJson.optString("lan"));
        setPower(mJson.optString("power"));
        setPlan(mJson.optString("plan"));

        setExpired(mJson.optString("expired"));
        setWan(mJson.optString("wan"));
        setUpToDate(mJson.optString("up_to_date"));
        setState(mJson.optInt("state"));
        setVersion(mJson.optString("version"));
        setPk(mJson.optString("pk"));
        setDisplay(mJson.optString("display"));
        setWowAlive(mJson.optString("wow_alive"));
        setWowPattern(mJson.optString("wow_pattern"));

        // optJSONArray gives null for a missing key or a non-array value, and then the field stays
        // null rather than becoming an empty array.
        JSONArray servicesJson = mJson.optJSONArray("services");
        if(servicesJson!=null){
            String []services = new String[servicesJson.length()];
            for(int i = 0 ; i < servicesJson.length() ; i++){
                // optString converts elements that are not strings to their string form, so
                // numbers in the array are kept as text.
                services[i] = servicesJson.optString(i);
            }
            setServices(services);
        }

        JSONArray capabilitiesJson = mJson.optJSONArray("capabilities");
        if(capabilitiesJson!=null){
            String []capabilities = new String[capabilitiesJson.length()];
            for(int i = 0 ; i < capabilitiesJson.length() ; i++){
                capabilities[i] = capabilitiesJson.optString(i);
            }
            setCapabilities(capabilities);
        }

    }

    public void setWowAlive(final String wow_alive) {
        this.wow_alive = wow_alive;
    }

    public void setWowPattern(final String wow_pattern) {
        this.wow_pattern = wow_pattern;
    }

    public String getWowAlive() {
        return wow_alive;
    }

    public String getWowPattern() {
        return wow_pattern;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public String[] getServices() {
        return services;
    }

    public void setServices(String[] services) {
        this.services = services;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getWan() {
        return wan;
    }

    public void setWan(String wan) {
        this.wan = wan;
    }

    public String getUpToDate() {
        return upToDate;
    }

    public void setUpToDate(String upToDate) {
        this.upToDate = upToDate;
    }

    public String[] getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String[] capabilities) {
        this.capabilities = capabilities;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String[] getMetadata() {
        return metadata;
    }

    public void setMetadata(String[] metadata) {
        this.metadata = metadata;
    }


}
