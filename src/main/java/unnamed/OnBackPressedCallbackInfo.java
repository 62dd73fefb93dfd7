/*
 * Pairs a required back-press callback with an optional owner and gives the pair value semantics.
 * Two infos are equal when both callback and owner are equal, and hashCode and toString use the
 * same two fields.
 */
package unnamed;

public final class OnBackPressedCallbackInfo {
    public final CallbackOwner owner;
    public final BackPressedCallback callback;

    public OnBackPressedCallbackInfo(CallbackOwner owner, BackPressedCallback callback) {
        // The callback is checked before either field is set.
        Intrinsics.f(callback, "callback");
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo that = (OnBackPressedCallbackInfo) other;
        if (!Intrinsics.areEqual(this.callback, that.callback)) {
            return false;
        }
        return Intrinsics.areEqual(this.owner, that.owner);
    }

    @Override
    public final int hashCode() {
        // Callback hash times 31 plus owner hash; a null owner adds 0, so a callback-only info
        // hashes to callback.hashCode() * 31.
        int result = this.callback.hashCode() * 31;
        CallbackOwner currentOwner = this.owner;
        return result + (currentOwner == null ? 0 : currentOwner.hashCode());
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
