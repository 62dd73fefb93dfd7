package com.velveza.aidata.plus.sharefolder.data;

import unnamed.ApiResponse;
import unnamed.StringKey;

/**
 * Holds the separate result groups of one index-content reply, one ApiResponse per key; any of
 * them stays null when the reply omits that key.
 */
public final class IndexContentData {
    public static final int $stable = 8;
    @StringKey("cifsResult")
    private ApiResponse cifsResult;
    @StringKey("externalShareResult")
    private ApiResponse externalShareResult;
    @StringKey("favoriteResult")
    private ApiResponse favoriteResult;
    @StringKey("shareResult")
    private ApiResponse shareResult;
    @StringKey("virtualShareResult")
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
