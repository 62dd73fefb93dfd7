/*
 * Wraps a font callback so that a retrieved typeface is first applied to the stored TextPaint
 * through the FontApplier before the inner callback is told. Failures are passed straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends TextFontCallback {
    public final Context context;
    public final TextPaint textPaint;
    public final TextFontCallback fontCallback;
    public final FontApplier fontApplier;

    public FontCallbackWrapper(FontApplier fontApplier, Context context, TextPaint textPaint, TextFontCallback fontCallback) {
        this.fontApplier = fontApplier;
        this.context = context;
        this.textPaint = textPaint;
        this.fontCallback = fontCallback;
    }

    @Override // unnamed.TextFontCallback
    public final void onFontRetrievalFailed(int reason) {
        this.fontCallback.onFontRetrievalFailed(reason);
    }

    @Override // unnamed.TextFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        // The paint is updated before forwarding, so the inner callback already sees the applied
        // typeface.
        this.fontApplier.apply(this.context, this.textPaint, typeface);
        this.fontCallback.onFontRetrieved(typeface, fromCache);
    }
}
