package com.velveza.aidata.plus.sharelink.data;

import java.util.List;

import unnamed.bx4;
import unnamed.ni2;

/**
 * Share-link response object. Fields are filled by name from the JSON keys given in the
 * annotations. Only success, expiration and data are set in the constructor and never change; the
 * four link fields and internetOption start null and are set later through their setters.
 */
public final class ShareLinkResult {
    public static final int $stable = 8;

    @bx4("data")
    private final List<Data> data;
    @bx4("ddnsLink")
    private String ddnsLink;
    @bx4("expiration")
    private final String expiration;
    @bx4("ezConnectLink")
    private String ezConnectLink;
    @bx4("internetOption")
    private InternetOption internetOption;
    @bx4("lanLink")
    private String lanLink;
    @bx4("success")
    private final boolean success;
    @bx4("wanLink")
    private String wanLink;

    /**
     * expiration and data must not be null; the checks run before any field is assigned, so a
     * failed check leaves no object behind.
     */
    public ShareLinkResult(boolean success, String expiration, List<Data> data) {
        ni2.f(expiration, "expiration");
        ni2.f(data, "data");
        this.success = success;
        this.expiration = expiration;
        this.data = data;
    }

    public final List<Data> getData() {
        return this.data;
    }

    public final String getDdnsLink() {
        return this.ddnsLink;
    }

    public final String getExpiration() {
        return this.expiration;
    }

    public final String getEzConnectLink() {
        return this.ezConnectLink;
    }

    public final InternetOption getInternetOption() {
        return this.internetOption;
    }

    public final String getLanLink() {
        return this.lanLink;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getWanLink() {
        return this.wanLink;
    }

    public final void setDdnsLink(String ddnsLink) {
        this.ddnsLink = ddnsLink;
    }

    public final void setEzConnectLink(String ezConnectLink) {
        this.ezConnectLink = ezConnectLink;
    }

    public final void setInternetOption(InternetOption internetOption) {
        this.internetOption = internetOption;
    }

    public final void setLanLink(String lanLink) {
        this.lanLink = lanLink;
    }

    public final void setWanLink(String wanLink) {
        this.wanLink = wanLink;
    }
}
