package com.velveza.aidata.plus.sharefolder.data;

import unnamed.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the separate result groups of one index-content reply, one ApiResponse per key; any of
 * them stays null when the reply omits that key.
 */
public final class IndexContentData {
    public static final int $stable = 8;
    @SerializedName("cifsResult")
    private ApiResponse cifsResult;
    @SerializedName("externalShareResult")
    private ApiResponse externalShareResult;
    @SerializedName("favoriteResult")
    private ApiResponse favoriteResult;
    @SerializedName("shareResult")
    private ApiResponse shareResult;
    @SerializedName("virtualShareResult")
    private ApiResponse virtualShareResult;

    public final ApiResponse getCifsResult() {
        return this.cifsResult;
    }

    public final ApiResponse getExternalShareResult() {
        return this.externalShareResult;
    }

    public final ApiResponse getFavoriteResult() {
        return this.favoriteResult;
    }

    public final ApiResponse getShareResult() {
        return this.shareResult;
    }

    public final ApiResponse getVirtualShareResult() {
        return this.virtualShareResult;
    }

    /**
     * Setters take null as well, so callers must null-check every getter result.
     */
    public final void setCifsResult(ApiResponse apiResponse) {
        this.cifsResult = apiResponse;
    }

    public final void setExternalShareResult(ApiResponse apiResponse) {
        this.externalShareResult = apiResponse;
    }

    public final void setFavoriteResult(ApiResponse apiResponse) {
        this.favoriteResult = apiResponse;
    }

    public final void setShareResult(ApiResponse apiResponse) {
        this.shareResult = apiResponse;
    }

    public final void setVirtualShareResult(ApiResponse apiResponse) {
        this.virtualShareResult = apiResponse;
    }
}
