/*
 * Carries the outcome of building a share link: whether the WAN, DDNS and EZ-Connect routes
 * passed, whether HTTPS is used, the host for each route including the LAN, the expiration text
 * and a map of links. It is a plain mutable holder. Each field has a getter and a setter, and
 * nothing here is computed or checked.
 */
package com.velveza.aidata.phone.share.beans;

import java.util.Map;

public class ShareLinkResult {
    //all pass?
    private boolean isWanPass =false;
    private boolean isDDNSPass =false;
    private boolean isEzConnectPass=false;
    /**
     * isHttps starts false like the pass flags, so a result that is never filled in reports no
     * route passed and not HTTPS.
     */
    private boolean isHttps =false;

    /**
     * Defaults to 0 until it is set. No constants for its values are defined here.
     */
    private int currentLinkType;
    //share link url
    private String lanHost;
    /**
     * The host strings stay null until set, and nothing here checks them against the pass flags.
     */
    private String DDNSHost;
    private String EzConnectHost;
    private String wanHost;

    //expiration
    private String expirationDate;

    //link map
    private Map<String,String > linkMap;

    public boolean isWanPass() {
        return isWanPass;
    }

    public void setWanPass(boolean wanPass) {
        isWanPass = wanPass;
    }

    public boolean isDDNSPass() {
        return isDDNSPass;
    }

    public void setDDNSPass(boolean DDNSPass) {
        isDDNSPass = DDNSPass;
    }

    public boolean isEzConnectPass() {
        return isEzConnectPass;
    }

    public void setEzConnectPass(boolean ezConnectPass) {
        isEzConnectPass = ezConnectPass;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    public int getCurrentLinkType() {
        return currentLinkType;
    }

    public void setCurrentLinkType(int currentLinkType) {
        this.currentLinkType = currentLinkType;
    }

    public String getLanHost() {
        return lanHost;
    }

    public void setLanHost(String lanHost) {
        this.lanHost = lanHost;
    }

    public String getDDNSHost() {
        return DDNSHost;
    }

    public void setDDNSHost(String DDNSHost) {
        this.DDNSHost = DDNSHost;
    }

    public String getEzConnectHost() {
        return EzConnectHost;
    }

    public void setEzConnectHost(String ezConnectHost) {
        EzConnectHost = ezConnectHost;
    }

    public String getWanHost() {
        return wanHost;
    }

    public void setWanHost(String wanHost) {
        this.wanHost = wanHost;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Map<String, String> getLinkMap() {
        return linkMap;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through getLinkMap.
     */
    public void setLinkMap(Map<String, String> linkMap) {
        this.linkMap = linkMap;
    }
}
