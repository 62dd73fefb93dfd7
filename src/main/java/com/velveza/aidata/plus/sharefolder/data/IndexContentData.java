/*
 * Gives one reply's five keyed ActionResult groups (CIFS, external share, favorite, share and
 * virtual share) their own fields, which Gson fills by matching each SerializedName key. Each
 * group is read and replaced on its own through a getter and setter pair. No method touches more
 * than one field, so there is no call order to keep and no state shared between the groups.
 */
package com.velveza.aidata.plus.sharefolder.data;

import unnamed.ActionResult;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the separate result groups of one index-content reply, one ActionResult per key; any of
 * them stays null when the reply omits that key.
 */
public final class IndexContentData {
    public static final int $stable = 8;
    @SerializedName("cifsResult")
    private ActionResult cifsResult;
    @SerializedName("externalShareResult")
    private ActionResult externalShareResult;
    @SerializedName("favoriteResult")
    private ActionResult favoriteResult;
    @SerializedName("shareResult")
    private ActionResult shareResult;
    @SerializedName("virtualShareResult")
    private ActionResult virtualShareResult;

    public final ActionResult getCifsResult() {
        return this.cifsResult;
    }

    public final ActionResult getExternalShareResult() {
        return this.externalShareResult;
    }

    public final ActionResult getFavoriteResult() {
        return this.favoriteResult;
    }

    public final ActionResult getShareResult() {
        return this.shareResult;
    }

    public final ActionResult getVirtualShareResult() {
        return this.virtualShareResult;
    }

    /**
     * Accepts null, after which getCifsResult reports the group as absent, just as if the reply
     * had left the key out; the other four setters behave the same way.
     */
    public final void setCifsResult(ActionResult apiResponse) {
        this.cifsResult = apiResponse;
    }

    public final void setExternalShareResult(ActionResult apiResponse) {
        this.externalShareResult = apiResponse;
    }

    public final void setFavoriteResult(ActionResult apiResponse) {
        this.favoriteResult = apiResponse;
    }

    public final void setShareResult(ActionResult apiResponse) {
        this.shareResult = apiResponse;
    }

    public final void setVirtualShareResult(ActionResult apiResponse) {
        this.virtualShareResult = apiResponse;
    }
}
