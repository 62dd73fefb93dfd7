/*
 * Holds a share-link response whose fields map to JSON keys through Gson's @SerializedName. The
 * constructor fixes success, expiration and data. The four link strings and internetOption have
 * setters and stay null after construction until they are set or filled by Gson.
 */
package com.velveza.aidata.plus.sharelink.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkResult {
    public static final int $stable = 8;

    @SerializedName("data")
    private final List<Data> data;
    @SerializedName("ddnsLink")
    private String ddnsLink;
    @SerializedName("expiration")
    private final String expiration;
    @SerializedName("ezConnectLink")
    private String ezConnectLink;
    @SerializedName("internetOption")
    private InternetOption internetOption;
    @SerializedName("lanLink")
    private String lanLink;
    @SerializedName("success")
    private final boolean success;
    @SerializedName("wanLink")
    private String wanLink;

    /**
     * checkNotNullParameter throws if expiration or data is null. success is a primitive, so it
     * needs no check, and the optional link fields are not taken here.
     */
    public ShareLinkResult(boolean success, String expiration, List<Data> data) {
        Intrinsics.checkNotNullParameter(expiration, "expiration");
        Intrinsics.checkNotNullParameter(data, "data");
        this.success = success;
        this.expiration = expiration;
        this.data = data;
    }

    /**
     * Returns the list the constructor received, not a copy.
     */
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
